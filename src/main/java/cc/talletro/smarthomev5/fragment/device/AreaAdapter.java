/*
 * Binds each area row's name and wires its three controls. The delete button calls the fragment's
 * showDeleteDialog with the row's position, and the edit and toggle icons get listeners that hold
 * this adapter and the area.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.adapter.BaseDataAdapter;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;

/**
 * The rows of AreaEditFragment: an area's name, its rename icon, and its delete icon that shows or
 * hides the button that asks to delete it.
 */
class AreaAdapter extends BaseDataAdapter<DeviceAreaEntity> {
    final AreaEditFragment fragment;

    AreaAdapter(AreaEditFragment fragment, Context context) {
        super(context, null);
        this.fragment = fragment;
    }

    @Override
    protected View newView(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
        return inflater.inflate(R.layout.device_area_edit_item, parent, false);
    }

    @Override
    protected void bindView(Context context, View view, final int position, DeviceAreaEntity entity) {
        ((TextView) view.findViewById(R.id.area_edit_item_name)).setText(entity.getName());
        Button deleteButton = (Button) view.findViewById(R.id.area_edit_item_delete);
        // Every bind hides the delete button again, so a recycled row never keeps a button that a
        // previous row showed.
        deleteButton.setVisibility(View.INVISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one from the latest bind, captured as final for this listener.
                fragment.showDeleteDialog(position);
            }
        });
        view.findViewById(R.id.area_edit_item_edit).setOnClickListener(new EditAreaListener(this, entity, position));
        // The toggle listener receives this row's own delete button, so it acts only on this row.
        view.findViewById(R.id.area_edit_item_delete_toggle).setOnClickListener(new DeleteToggleListener(this, entity, deleteButton));
    }
}

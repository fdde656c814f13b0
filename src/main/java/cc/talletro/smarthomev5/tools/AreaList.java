/*
 * Shows the areas from AreaDataHolder as a list of names in a popup that drops down below an
 * anchor view. Each row's position is the index into the same areas list, so a tap hands the
 * listener the area entry at that index. The popup is focusable and closes on a touch outside it.
 */
package cc.talletro.smarthomev5.tools;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cc.talletro.ihome.wan.entity.RoomInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;
import cc.talletro.smarthomev5.fragment.device.AreaDataHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of the gateway's areas to pick one from.
 */
public class AreaList {

    public interface OnAreaListItemClickListener {
        void onAreaListItemClicked(AreaList sender, int itemPosition, RoomInfo itemData);
    }

    private final PopupWindow popupWindow;
    private final List<DeviceAreaEntity> areas;
    private OnAreaListItemClickListener listener;

    /** The rooms, and with withDefaultArea also the default area of the devices in no room. */
    public AreaList(BaseActivity activity, boolean withDefaultArea) {
        // The names list is built from this list in the same order, which is what lets the click
        // position index straight back into it.
        areas = AreaDataHolder.getInstance().getAreas();
        if (!withDefaultArea) {
            // Takes off the last entry, so the list needs at least one entry when withDefaultArea
            // is false; with an empty list remove(-1) throws.
            areas.remove(areas.size() - 1);
        }
        List<String> names = new ArrayList<String>();
        for (DeviceAreaEntity area : areas) {
            names.add(area.getName());
        }
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap before a listener is set is ignored and leaves the popup open.
                if (listener != null) {
                    listener.onAreaListItemClicked(AreaList.this, position, areas.get(position));
                }
            }
        });
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is given a background drawable, here a fully transparent one, so that outside
        // touches can close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnAreaListItemClickListener(OnAreaListItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}

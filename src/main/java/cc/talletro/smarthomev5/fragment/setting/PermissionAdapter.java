/*
 * Turns permission entities into items named by user name and shows each in the platform's
 * two-line list row. setPermissions builds a fresh item list and swaps it in whole, so each call
 * replaces the previous data.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.adapter.BaseDataAdapter;
import cc.talletro.smarthomev5.entity.PermissionEntity;
import cc.talletro.smarthomev5.fragment.house.PermissionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The binding requests: the user's name and the request's status.
 */
class PermissionAdapter extends BaseDataAdapter<PermissionItem> {

    PermissionAdapter(Context context) {
        // No initial data is passed; the rows come from setPermissions.
        super(context, null);
    }

    void setPermissions(List<PermissionEntity> permissions) {
        List<PermissionItem> items = new ArrayList<PermissionItem>();
        for (PermissionEntity permission : permissions) {
            items.add(new PermissionItem(permission.getUserName(), permission));
        }
        swapData(items);
    }

    @Override
    protected View newView(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
        // Inflated against the parent without attaching, because the list attaches the row itself.
        return inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
    }

    @Override
    protected void bindView(Context context, View view, int position, PermissionItem item) {
        ((TextView) view.findViewById(android.R.id.text1)).setText(item.name);
        // Status "1" shows the binding text, "2" the unbinding text, and anything else, null
        // included, the please text; for example, status "3" reads as the please text.
        String status = item.permissionEntity.getStatus();
        ((TextView) view.findViewById(android.R.id.text2)).setText("1".equals(status)
                ? R.string.set_account_manager_permission_binding_status
                : "2".equals(status) ? R.string.set_account_manager_permission_unbinding_status
                : R.string.set_account_manager_permission_please_status);
    }
}

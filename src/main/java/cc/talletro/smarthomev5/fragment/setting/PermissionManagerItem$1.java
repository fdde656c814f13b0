package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class PermissionManagerItem$1 implements View.OnClickListener {
    final PermissionManagerItem item;

    PermissionManagerItem$1(PermissionManagerItem permissionManagerItem) {
        item = permissionManagerItem;
    }

    public void onClick(View view) {
        item.openPermissionManager();
    }
}

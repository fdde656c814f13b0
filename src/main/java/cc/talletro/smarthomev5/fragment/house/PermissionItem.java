/*
 * Pairs a display name with a PermissionEntity; both public fields stay null when the no-argument
 * constructor is used.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.smarthomev5.entity.PermissionEntity;

public class PermissionItem {
    public String name;
    public PermissionEntity permissionEntity;

    public PermissionItem() {
    }

    public PermissionItem(String name, PermissionEntity permissionEntity) {
        this.name = name;
        this.permissionEntity = permissionEntity;
    }
}

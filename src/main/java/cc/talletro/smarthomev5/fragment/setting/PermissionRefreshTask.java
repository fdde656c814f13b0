/*
 * First half of a permission refresh. It empties the fragment's list, replaces it with a fresh
 * query, and then posts PermissionRefreshFinishTask to the fragment's handler to update the
 * screen.
 */
package cc.talletro.smarthomev5.fragment.setting;

class PermissionRefreshTask
    implements Runnable
{

    public void run()
    {
        fragment.permissionList.clear();
        fragment.permissionList = fragment.queryPermissions();
        fragment.handler.post(new PermissionRefreshFinishTask(this));
    }

    final PermissionManagerFragment fragment;

    PermissionRefreshTask(PermissionManagerFragment permissionManagerFragment)
    {
        fragment = permissionManagerFragment;
    }
}

/*
 * Second half of a permission refresh, which PermissionRefreshTask posts to the fragment's
 * handler. It dismisses the "permission_key" dialog, passes the fragment's new permission list to
 * the adapter and redraws the views.
 */
package cc.talletro.smarthomev5.fragment.setting;

class PermissionRefreshFinishTask
    implements Runnable
{

    PermissionRefreshFinishTask(PermissionRefreshTask permissionRefreshTask)
    {
        refreshTask = permissionRefreshTask;
    }

    public void run()
    {
        refreshTask.fragment.mDialogManager.dimissDialog("permission_key", 0);
        refreshTask.fragment.permissionAdapter.setPermissions(refreshTask.fragment.permissionList);
        refreshTask.fragment.refreshViews();
    }

    final PermissionRefreshTask refreshTask;
}

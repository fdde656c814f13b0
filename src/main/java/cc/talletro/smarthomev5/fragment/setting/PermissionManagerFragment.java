/*
 * Sets up the action bar on create. On view creation it shows a progress dialog under
 * permission_key and starts PermissionRefreshTask on the task executor. queryPermissions turns
 * each row the gateway returns into an entity, and refreshViews toggles the empty hint from
 * permissionList.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.util.TaskExecutor;
import cc.talletro.smarthomev5.entity.PermissionEntity;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The users that asked to bind to the gateway, read from the gateway in the background.
 */
public class PermissionManagerFragment extends TalletroFragment {
    /**
     * Starts empty, so refreshViews called before any data arrives shows the empty hint.
     */
    List<PermissionEntity> permissionList = new ArrayList<PermissionEntity>();
    PermissionAdapter permissionAdapter;
    /**
     * Bound to the thread that creates the fragment, so runnables posted through it run there.
     */
    final Handler handler = new Handler();
    private View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionAdapter = new PermissionAdapter(mActivity);
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.set_account_manager_permission));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_permission_manager, container, false);
        ((ListView) view.findViewById(R.id.setting_permission_lv)).setAdapter(permissionAdapter);
        emptyView = view.findViewById(R.id.setting_permission_empty_tv);
        // Shown before the background task starts; whatever closes it must use the same
        // permission_key.
        mDialogManager.showDialog("permission_key", mActivity, null, null);
        TaskExecutor.getInstance().execute(new PermissionRefreshTask(this));
        return view;
    }

    List<PermissionEntity> queryPermissions() {
        List<PermissionEntity> permissions = new ArrayList<PermissionEntity>();
        // Each row must hold at least three strings, read in order 0, 1 and 2 into the entity's
        // constructor; a shorter row throws.
        for (String[] permission : NetSDK.queryPermissions(mAccountManger.mCurrentInfo.getGwID())) {
            permissions.add(new PermissionEntity(permission[0], permission[1], permission[2]));
        }
        return permissions;
    }

    void refreshViews() {
        emptyView.setVisibility(permissionList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Reuses SettingActivity's layout and container, but always shows PermissionManagerFragment and
 * ignores any "fragment" extra.
 */
package cc.talletro.smarthomev5.activity;

import android.support.v4.app.Fragment;

import cc.talletro.smarthomev5.fragment.setting.PermissionManagerFragment;

/**
 * The gateway's binding requests (PermissionManagerFragment).
 */
public class PermissionManagerActivity extends SettingActivity {

    @Override
    protected Fragment newFragment() {
        return new PermissionManagerFragment();
    }
}

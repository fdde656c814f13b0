/*
 * A screen showing the setting_activity layout with an up button and the router-settings title;
 * everything it shows comes from that layout.
 */
package cc.talletro.smarthomev5.fragment.setting.router;

import android.os.Bundle;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.BaseActivity;

/**
 * The gateway's router settings, opened from the settings tab.
 */
public class RouterSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        getCompatActionBar().setDisplayHomeAsUpEnabled(true);
        getCompatActionBar().setTitle(getString(R.string.gateway_router_setting));
    }
}

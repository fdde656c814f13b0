package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

import cc.talletro.smarthomev5.activity.SettingActivity;

/**
 * The zone row: opens the zone list; on its return the fragment asks the gateway again.
 */
class SettingTimeZoneFragment$2 implements View.OnClickListener {
    final SettingTimeZoneFragment fragment;

    SettingTimeZoneFragment$2(SettingTimeZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(SettingActivity.intent(fragment.mActivity, SelectTimeZomeFragment.class), 0);
    }
}

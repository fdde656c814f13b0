/*
 * Runs on every change of the switch, including changes made in code. The preference is written
 * first, and only turning the switch on sends the gateway a time-zone message.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.widget.CompoundButton;

import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.Preference;
import cc.talletro.smarthomev5.tools.SendMessage;

/**
 * The auto-sync switch: kept as P_KEY_TIME_ZONE_AUTO_SYNCHRONOUS; switched on, it sets the
 * gateway to this phone's time zone.
 */
class AutoSyncSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingTimeZoneFragment fragment;

    AutoSyncSwitchListener(SettingTimeZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Preference.getPreferences().putBoolean("P_KEY_TIME_ZONE_AUTO_SYNCHRONOUS", isChecked);
        if (isChecked) {
            // Sends the fragment's current GMT offset string with no callback, so the reply is not
            // handled here.
            SendMessage.sendSetTimeZoneConfigMsg(AccountManager.getAccountManger().mCurrentInfo.getGwID(),
                    fragment.getGmtOffsetString(), null);
        }
    }
}

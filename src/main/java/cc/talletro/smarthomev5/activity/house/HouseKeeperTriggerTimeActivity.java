package cc.talletro.smarthomev5.activity.house;

import android.support.v4.app.Fragment;

import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.fragment.house.HouseKeeperTriggerTimeFragment;

/**
 * Holds the time picker of a trigger, a condition or a scene's timing.
 */
public class HouseKeeperTriggerTimeActivity extends SettingActivity {

    @Override
    protected Fragment newFragment() {
        return new HouseKeeperTriggerTimeFragment();
    }
}

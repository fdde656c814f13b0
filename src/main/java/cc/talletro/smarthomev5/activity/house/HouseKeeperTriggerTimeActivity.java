package cc.talletro.smarthomev5.activity.house;

import cc.talletro.smarthomev5.fragment.house.HouseKeeperTriggerTimeFragment;

/**
 * Holds the time picker of a trigger, a condition or a scene's timing.
 */
public class HouseKeeperTriggerTimeActivity extends HouseKeeperActivity {

    @Override
    protected String getFragmentName() {
        return HouseKeeperTriggerTimeFragment.class.getName();
    }
}

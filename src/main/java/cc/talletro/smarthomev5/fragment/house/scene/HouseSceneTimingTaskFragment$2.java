package cc.talletro.smarthomev5.fragment.house.scene;

import android.os.Bundle;
import android.view.View;

import cc.talletro.smarthomev5.activity.house.HouseKeeperTriggerTimeActivity;
import cc.talletro.smarthomev5.fragment.house.HouseKeeperTriggerTimeFragment;

/**
 * Adds a time to the scene's timing: the time screen's choice comes back through TaskTriggerCallback.
 */
class HouseSceneTimingTaskFragment$2 implements View.OnClickListener {
    final HouseSceneTimingTaskFragment fragment;

    HouseSceneTimingTaskFragment$2(HouseSceneTimingTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HouseKeeperTriggerTimeFragment.setTimeTriggerListener(new TaskTriggerCallback(this));
        Bundle bundle = new Bundle();
        bundle.putString("trigger_or_condition", "scene");
        fragment.mActivity.JumpTo(HouseKeeperTriggerTimeActivity.class, bundle);
    }
}

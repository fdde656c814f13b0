package cc.talletro.smarthomev5.fragment.house;

import android.os.Bundle;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.smarthomev5.activity.house.HouseKeeperTriggerTimeActivity;

/**
 * Opens the picker of the tapped kind. A trigger is one scene, a time or a device's value; a
 * condition is some scenes, a time span or a device's value.
 */
class HouseKeeperConditionFragment$1 implements View.OnClickListener {
    final HouseKeeperConditionFragment fragment;

    HouseKeeperConditionFragment$1(HouseKeeperConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.house_condition_scene) {
            if (fragment.trigger) {
                ConditionPicker.showScenes(fragment.mActivity, new DeviceConditionListener(this), null);
            } else {
                ConditionPicker.showScenes(fragment.mActivity, null, new SceneConditionListener(this));
            }
        } else if (v.getId() == R.id.house_condition_time) {
            Bundle bundle = new Bundle();
            bundle.putString("trigger_or_condition", fragment.trigger ? "trigger" : "condition");
            if (fragment.trigger) {
                HouseKeeperTriggerTimeFragment.setTimeTriggerListener(new ConditionValueListener(this));
            } else {
                HouseKeeperTriggerTimeFragment.setConditionInputCallback(new ConditionInputListener(this));
            }
            fragment.mActivity.JumpTo(HouseKeeperTriggerTimeActivity.class, bundle);
        } else if (v.getId() == R.id.house_condition_device) {
            fragment.deviceList.setVisibility(View.VISIBLE);
        } else {
            ConditionPicker.showDevice(fragment.mActivity, (TalletroDevice) v.getTag(), new AutoConditionInfo(),
                    new ConditionRangeListener(this));
        }
    }
}

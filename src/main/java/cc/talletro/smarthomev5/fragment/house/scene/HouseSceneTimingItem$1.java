package cc.talletro.smarthomev5.fragment.house.scene;

import android.os.Bundle;
import android.view.View;

import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.smarthomev5.activity.house.HouseKeeperTriggerTimeActivity;
import cc.talletro.smarthomev5.fragment.house.HouseKeeperTriggerTimeFragment;

/**
 * Edit-tap handler for one timing row. It keeps the row and its original condition so the callback
 * can later replace that condition.
 */
class HouseSceneTimingItem$1 implements View.OnClickListener {
	final HouseSceneTimingItem timingItem;
	final AutoConditionInfo conditionInfo;

	HouseSceneTimingItem$1(HouseSceneTimingItem houseScenetimingItem, AutoConditionInfo autoconditioninfo) {
		timingItem = houseScenetimingItem;
		conditionInfo = autoconditioninfo;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = new Bundle();
		timingItem.sourceType = "scene";
		// Registered before the jump so the time screen reports its result back through this row's
		// callback.
		HouseKeeperTriggerTimeFragment.setTimeTriggerListener(new TimingItemTriggerCallback(this));
		bundle.putString("trigger_or_condition", timingItem.sourceType);
		bundle.putSerializable("trigger_info_time_serial", conditionInfo);
		timingItem.activity.JumpTo(HouseKeeperTriggerTimeActivity.class, bundle);
	}
}

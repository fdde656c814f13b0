package cc.talletro.smarthomev5.fragment.house;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.smarthomev5.activity.house.HouseKeeperTriggerTimeActivity;
import cc.talletro.smarthomev5.tools.AccountManager;

import com.yuantuo.customview.ui.WLDialog;

/**
 * Tapping a trigger row opens the picker of its kind, started from the trigger; the choice
 * replaces it in the rule, and the rule's screen shows it.
 */
class HouseKeeperTriggerItem$1 implements View.OnClickListener {
    final TriggerConditionItem item;
    final AutoConditionInfo conditionInfo;

    HouseKeeperTriggerItem$1(TriggerConditionItem item, AutoConditionInfo conditionInfo) {
        this.item = item;
        this.conditionInfo = conditionInfo;
    }

    @Override
    public void onClick(View v) {
        WLDialog dialog = null;
        if ("0".equals(conditionInfo.getType())) {
            dialog = ConditionPicker.showScenes(item.activity, new SceneTriggerHandler(this), null);
        } else if ("1".equals(conditionInfo.getType())) {
            HouseKeeperTriggerTimeFragment.setTimeTriggerListener(new TimeTriggerHandler(this));
            Bundle bundle = new Bundle();
            bundle.putString("trigger_or_condition", "trigger");
            bundle.putSerializable("trigger_info_time_serial", conditionInfo);
            item.activity.JumpTo(HouseKeeperTriggerTimeActivity.class, bundle);
        } else {
            TalletroDevice device = DeviceCache.getInstance(item.activity).getDeviceByID(item.activity,
                    AccountManager.getAccountManger().mCurrentInfo.getGwID(), conditionInfo.getObject().split(">")[0]);
            if (device != null) {
                dialog = ConditionPicker.showDevice(item.activity, device, new AutoConditionInfo(conditionInfo),
                        new DeviceTriggerHandler(this));
            }
        }
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    ((HouseKeeperAddRulesFragment) item.activity.getSupportFragmentManager()
                            .findFragmentById(R.id.activity_content)).bindRule();
                }
            });
        }
    }
}

package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.entity.AutoConditionInfo;

/**
 * Replaces the row's condition with a type "1" condition. The first callback argument becomes the
 * object, the second the expression and the third the description.
 */
class TimeTriggerHandler implements TimeTriggerListener {
    TimeTriggerHandler(TriggerConditionItem.IconClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onTimeTriggerSelected(String object, String exp, String time) {
        // Nothing is written unless both values are non-null.
        if (object != null && exp != null) {
            AutoConditionInfo autoConditionInfo = new AutoConditionInfo();
            autoConditionInfo.setType("1");
            autoConditionInfo.setObject(object);
            autoConditionInfo.setExp(exp);
            autoConditionInfo.setDes(time);
            HouseKeeperAddRulesFragment.autoTaskInfo.updateTrigger(this.itemListener.conditionInfo, autoConditionInfo);
            HouseKeeperAddRulesFragment.ruleChanged = true;
        }

    }

    final TriggerConditionItem.IconClickListener itemListener;
}

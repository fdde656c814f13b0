/*
 * When a device condition picker returns both an object and an expression, this replaces the
 * tapped row's trigger in the rule being edited with a new type "2" condition and marks the rule
 * as changed. The description argument is not stored, and a null object or expression leaves the
 * rule untouched.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.entity.AutoConditionInfo;

class DeviceTriggerHandler implements ConditionRangeCallback {
    DeviceTriggerHandler(TriggerConditionItem.IconClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onSelected(String object, String exp, String des) {
        if (object != null && exp != null) {
            AutoConditionInfo autoConditionInfo = new AutoConditionInfo();
            autoConditionInfo.setType("2");
            autoConditionInfo.setObject(object);
            autoConditionInfo.setExp(exp);
            HouseKeeperAddRulesFragment.autoTaskInfo.updateTrigger(this.itemListener.conditionInfo, autoConditionInfo);
            HouseKeeperAddRulesFragment.ruleChanged = true;
        }

    }

    final TriggerConditionItem.IconClickListener itemListener;
}

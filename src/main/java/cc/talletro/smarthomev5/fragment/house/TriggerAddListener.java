/*
 * Wraps a chosen condition in an AutoConditionInfo and appends it as a trigger to the static task.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.entity.AutoConditionInfo;

class TriggerAddListener implements ConditionListener {
    final HouseKeeperAddRulesFragment.AddConditionClickListener outer;

    TriggerAddListener(HouseKeeperAddRulesFragment.AddConditionClickListener clickListener) {
        outer = clickListener;
    }

    @Override
    public void onConditionSelected(String type, String object, String exp, String des) {
        // The description is not checked and may be null. Any other missing value adds nothing.
        if (type != null && object != null && exp != null) {
            AutoConditionInfo conditionInfo = new AutoConditionInfo();
            conditionInfo.setType(type);
            conditionInfo.setObject(object);
            conditionInfo.setExp(exp);
            conditionInfo.setDes(des);
            HouseKeeperAddRulesFragment.autoTaskInfo.addTrigger(conditionInfo);

        }
    }
}

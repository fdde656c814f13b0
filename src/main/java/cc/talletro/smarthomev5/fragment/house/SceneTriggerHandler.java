/*
 * When a scene picker returns both a scene ID and an expression, this replaces the tapped row's
 * trigger in the rule being edited with a type "0" condition naming that scene and marks the rule
 * as changed. The scene name is not stored, and a null ID or expression leaves the rule untouched.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.entity.AutoConditionInfo;

class SceneTriggerHandler implements ConditionSelectListener {
    SceneTriggerHandler(TriggerConditionItem.IconClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onSelected(String sceneId, String exp, String sceneName) {
        if (sceneId != null && exp != null) {
            AutoConditionInfo autoConditionInfo = new AutoConditionInfo();
            autoConditionInfo.setType("0");
            autoConditionInfo.setObject(sceneId);
            autoConditionInfo.setExp(exp);
            HouseKeeperAddRulesFragment.autoTaskInfo.updateTrigger(this.itemListener.conditionInfo, autoConditionInfo);
            HouseKeeperAddRulesFragment.ruleChanged = true;
        }

    }

    final TriggerConditionItem.IconClickListener itemListener;
}

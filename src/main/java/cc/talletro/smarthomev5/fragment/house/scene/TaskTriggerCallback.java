/*
 * Takes the time chosen on the trigger-time screen while a new timed trigger is added. It wraps
 * that time in a fresh type "1" condition and appends it to the shared static timing program.
 */
package cc.talletro.smarthomev5.fragment.house.scene;

import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.smarthomev5.fragment.house.TimeTriggerListener;

class TaskTriggerCallback implements TimeTriggerListener
{

    final HouseSceneTimingTaskFragment.AddTimeClickListener owner;

    TaskTriggerCallback(HouseSceneTimingTaskFragment.AddTimeClickListener listener)
    {
        owner = listener;
    }

    @Override
    public void onTimeTriggerSelected(String object, String exp, String des)
    {
        // Nothing is added when the object or the expression is null, but a null description is
        // still stored.
        if (object != null && exp != null)
        {
            AutoConditionInfo conditionInfo = new AutoConditionInfo();
            conditionInfo.setType("1");
            conditionInfo.setObject(object);
            conditionInfo.setExp(exp);
            conditionInfo.setDes(des);
            HouseSceneTimingTaskFragment.timingProgram.addTrigger(conditionInfo);
        }
    }
}

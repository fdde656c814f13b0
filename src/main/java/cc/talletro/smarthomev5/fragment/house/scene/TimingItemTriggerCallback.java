/*
 * Takes the time chosen on the trigger-time screen while an existing row is edited. It replaces
 * that row's condition in the shared timing program with a new type "1" condition.
 */
package cc.talletro.smarthomev5.fragment.house.scene;

import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.smarthomev5.fragment.house.TimeTriggerListener;

class TimingItemTriggerCallback implements TimeTriggerListener
{

    final HouseSceneTimingItem.EditClickListener owner;

    TimingItemTriggerCallback(HouseSceneTimingItem.EditClickListener clickListener)
    {
        owner = clickListener;
    }

    @Override
    public void onTimeTriggerSelected(String object, String exp, String des)
    {
        // A null object or expression leaves the program unchanged.
        if (object != null && exp != null)
        {
            AutoConditionInfo conditionInfo = new AutoConditionInfo();
            conditionInfo.setType("1");
            conditionInfo.setObject(object);
            conditionInfo.setExp(exp);
            conditionInfo.setDes(des);
            // The condition being replaced is the one the edit listener captured when the row was
            // built.
            HouseSceneTimingTaskFragment.timingProgram.updateTrigger(owner.conditionInfo, conditionInfo);
        }
    }
}

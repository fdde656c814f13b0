package cc.talletro.smarthomev5.fragment.house;

import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.SettingActivity;

/**
 * Adds a trigger or a condition: opens the picker, whose choice is added to the rule as a trigger
 * or joined to its condition tree.
 */
class HouseKeeperAddRulesFragment$7 implements View.OnClickListener {
    final HouseKeeperAddRulesFragment fragment;

    HouseKeeperAddRulesFragment$7(HouseKeeperAddRulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean trigger = v.getId() == R.id.house_rule_add_trigger;
        HouseKeeperConditionFragment.conditionListener = trigger ? new TriggerAddListener(this) : new ConditionTreeListener(this);
        HouseKeeperAddRulesFragment.ruleChanged = true;
        fragment.startActivity(SettingActivity.intent(fragment.mActivity, HouseKeeperConditionFragment.class)
                .putExtra("trigger_or_condition", trigger ? "trigger" : "condition"));
    }
}

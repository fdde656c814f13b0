/*
 * Turns a chosen condition into an expression string and adds it to the static task's condition
 * tree, joined by the fragment's relation.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.util.StringUtil;

class ConditionTreeListener implements ConditionListener {
    final HouseKeeperAddRulesFragment.AddConditionClickListener outer;

    ConditionTreeListener(HouseKeeperAddRulesFragment.AddConditionClickListener clickListener) {
        outer = clickListener;
    }

    @Override
    public void onConditionSelected(String type, String object, String exp, String des) {
        // A missing type, object or expression adds nothing.
        if (type == null || object == null || exp == null) {

        } else {
            // For example, type "0" with object "s1,s2" gives "0.CURSCENE in (s1,s2)". Type "1"
            // with object "X" and exp ">30" gives "1.X >30". Any other type, such as "2", splits
            // the first character off as the operator and gives "2.X > 30".
            String condition = "";
            if (StringUtil.equals(type, "0")) {
                condition = (new StringBuilder()).append(type).append(".").append("CURSCENE").append(" in ").append(
                        "(").append(object).append(")").toString();
            } else if (StringUtil.equals(type, "1")) {
                condition = (new StringBuilder()).append(type).append(".").append(object).append(" ").append(exp)
                        .toString();
            } else {
                condition = (new StringBuilder()).append(type).append(".").append(object).append(" ").append(
                        exp.substring(0, 1)).append(" ").append(exp.substring(1)).toString();
            }
            // The relation changes only while the button is enabled. A selected button gives "or"
            // and an unselected one gives "and". Otherwise the fragment's previous relation is
            // used.
            if (outer.fragment.relationButton.isEnabled()) {
                if (outer.fragment.relationButton.isSelected())
                    outer.fragment.relation = "or";
                else
                    outer.fragment.relation = "and";
            }
            HouseKeeperAddRulesFragment.autoTaskInfo.addConditionTree(outer.fragment.relation, condition);
        }
    }
}

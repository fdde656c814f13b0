/*
 * Sends a chosen range condition to the fragment's static condition listener with type "2",
 * closing the hosting activity first.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.util.StringUtil;

class ConditionRangeListener implements ConditionRangeCallback {
    final HouseKeeperConditionFragment.PickerClickListener outer;

    ConditionRangeListener(HouseKeeperConditionFragment.PickerClickListener clickListener) {
        outer = clickListener;
    }

    @Override
    public void onSelected(String object, String exp, String des) {
        // Uses isNullOrEmpty, so an empty object or expression is dropped just like a null one.
        if (HouseKeeperConditionFragment.conditionListener == null || StringUtil.isNullOrEmpty(object) || StringUtil.isNullOrEmpty(exp)) {

        } else {
            outer.fragment.mActivity.finish();
            HouseKeeperConditionFragment.conditionListener.onConditionSelected("2", object, exp, des);
        }
    }
}

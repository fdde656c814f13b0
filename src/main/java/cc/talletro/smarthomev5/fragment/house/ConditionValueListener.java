/*
 * Sends a chosen time trigger to the fragment's static condition listener as type "1", closing the
 * hosting activity first.
 */
package cc.talletro.smarthomev5.fragment.house;

class ConditionValueListener implements TimeTriggerListener {
    final HouseKeeperConditionFragment.PickerClickListener outer;

    ConditionValueListener(HouseKeeperConditionFragment.PickerClickListener clickListener) {
        outer = clickListener;
    }

    @Override
    public void onTimeTriggerSelected(String object, String exp, String des) {
        // Incomplete input, or having no listener, drops the selection and leaves the activity
        // open.
        if (HouseKeeperConditionFragment.conditionListener == null || object == null || exp == null) {

        } else {
            outer.fragment.mActivity.finish();
            HouseKeeperConditionFragment.conditionListener.onConditionSelected("1", object, exp, des);
        }
    }
}

/*
 * Sends a chosen scene condition to the fragment's static condition listener as type "0", closing
 * the hosting activity first.
 */
package cc.talletro.smarthomev5.fragment.house;

class SceneConditionListener implements ConditionChoiceListener {
    final HouseKeeperConditionFragment.PickerClickListener outer;

    SceneConditionListener(HouseKeeperConditionFragment.PickerClickListener clickListener) {
        outer = clickListener;
    }

    @Override
    public void onSelected(String object, String exp, String des) {
        // Incomplete input, or having no listener, drops the selection and leaves the activity
        // open.
        if (HouseKeeperConditionFragment.conditionListener == null || object == null || exp == null) {

        } else {
            outer.fragment.mActivity.finish();
            HouseKeeperConditionFragment.conditionListener.onConditionSelected("0", object, exp, des);
        }
    }
}

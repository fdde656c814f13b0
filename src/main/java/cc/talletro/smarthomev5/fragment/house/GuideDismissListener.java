/*
 * When the guide is dismissed, stores true under the add-rule guide preference key through the
 * fragment's preference object.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.smarthomev5.utils.GuideDismissCallback;

class GuideDismissListener implements GuideDismissCallback {
    final HouseKeeperAddRulesFragment fragment;

    GuideDismissListener(HouseKeeperAddRulesFragment houseKeeperAddRulesFragment) {
        fragment = houseKeeperAddRulesFragment;
    }

    @Override
    public void onDismiss() {
        fragment.preference.putBoolean("P_KEY_HOUSE_ADD_RULE_GUIDE", true);
    }
}

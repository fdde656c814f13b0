/*
 * Sets the fragment's static inputFocused flag when the view gains focus. Losing focus leaves the
 * flag as it was.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.view.View;

class RulesFocusListener implements View.OnFocusChangeListener {
    final HouseKeeperAddRulesFragment fragment;

    RulesFocusListener(HouseKeeperAddRulesFragment houseKeeperAddRulesFragment) {
        fragment = houseKeeperAddRulesFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            HouseKeeperAddRulesFragment.inputFocused = true;
    }
}

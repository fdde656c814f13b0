/*
 * Opens the category filter menu anchored on the tapped view, reaching it through the fragment's
 * static helper.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;

class SearchFunctionClickListener implements View.OnClickListener {

    final DeviceFunctionFragment fragment;
    
    SearchFunctionClickListener(DeviceFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DeviceFunctionFragment.callShowMoreMenu(fragment, view);
    }
}

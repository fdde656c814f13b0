/*
 * Closes a device search popup: it first hides the soft keyboard for the popup's edit text, using
 * the popup's activity, then dismisses the popup.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;

import cc.talletro.smarthomev5.utils.KeyboardUtil;
import cc.talletro.smarthomev5.view.WLEditText;

class SearchCloseClickListener implements View.OnClickListener {

    final DeviceSearchPopup popup;
    final WLEditText editText;
    
    SearchCloseClickListener(DeviceSearchPopup popup, WLEditText editText) {
        this.popup = popup;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hideKeyboard(popup.activity, editText);
        popup.dismiss();
    }

}

/*
 * Starts a fresh search on the popup each time the text changes, reacting only after the change is
 * applied.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the popup's devices again for each change of the search text.
 */
class SearchTextChangeListener implements TextWatcher {
    final DeviceSearchPopup popup;

    SearchTextChangeListener(DeviceSearchPopup popup) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is searched each time, with -1 passed as the room.
        popup.searchDevices(s.toString(), -1);
    }
}

/*
 * When the popup it is attached to closes, it clears the selected state of the fragment's
 * searchFunctionIcon.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.widget.PopupWindow;

class FilterDismissListener implements PopupWindow.OnDismissListener {
    final DeviceFunctionFragment fragment;
    
    FilterDismissListener(DeviceFunctionFragment fragment){
        this.fragment = fragment;
    }
    public void onDismiss() {
        fragment.searchFunctionIcon.setSelected(false);
    
    }
    
}

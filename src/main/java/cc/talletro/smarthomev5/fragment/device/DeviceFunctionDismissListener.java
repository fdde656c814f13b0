/*
 * When the popup closes, it rebuilds the fragment's action bar and shows its main layout again. It
 * reaches the fragment through the SearchEditClickListener it was given.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.widget.PopupWindow;

class DeviceFunctionDismissListener implements PopupWindow.OnDismissListener {
    final SearchEditClickListener listener;
    
    DeviceFunctionDismissListener(SearchEditClickListener listener){
        this.listener = listener;
    }
    public void onDismiss() {
        listener.fragment.setupActionBar();
        listener.fragment.showGlobalLayout();
    }
}

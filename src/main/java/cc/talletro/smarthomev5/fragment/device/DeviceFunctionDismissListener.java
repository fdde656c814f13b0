package cc.talletro.smarthomev5.fragment.device;

import android.widget.PopupWindow;

class DeviceFunctionDismissListener implements android.widget.PopupWindow.OnDismissListener {
    final SearchEditClickListener fragment;
    
    DeviceFunctionDismissListener(SearchEditClickListener parent){
        fragment = parent;
    }
    /**
     * On dismiss, restores the fragment's action bar first and then shows its global layout.
     */
    public void onDismiss() {
        fragment.fragment.setupActionBar();
        fragment.fragment.showGlobalLayout();
    }
}

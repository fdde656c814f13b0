package cc.talletro.smarthomev5.fragment.device;

import android.view.View;

class SearchEditClickListener implements View.OnClickListener {

    final DeviceFunctionFragment fragment;
    final View anchor;
    
    SearchEditClickListener(DeviceFunctionFragment fragment, View view) {
        this.fragment = fragment;
        anchor = view;
    }

    @Override
    public void onClick(View v) {
        // Hides the global layout and the action bar, then shows the search popup over the devices
        // currently in the adapter, anchored on the root view.
        fragment.hideGlobalLayout();
        DeviceSearchPopup popup = new DeviceSearchPopup(fragment.mActivity);
        popup.setDevices(fragment.deviceAdapter.getData());
        popup.setOnDismissListener(new DeviceFunctionDismissListener(this));
        popup.show(anchor);
        fragment.getSupportActionBar().hide();
    }
}

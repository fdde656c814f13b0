/*
 * Shows the add-device menu, got from AddDeviceMenu.getInstance for the fragment's activity,
 * anchored on the view tapped in the action bar's right menu.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;

import cc.talletro.smarthomev5.tools.ActionBarCompat.OnRightMenuClickListener;

class DeviceAddMenuClickListener implements OnRightMenuClickListener {

    final DeviceFunctionFragment fragment;
    
    DeviceAddMenuClickListener(DeviceFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AddDeviceMenu.getInstance(fragment.mActivity).show(v);
    }
}

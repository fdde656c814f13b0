package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.smarthomev5.view.DeviceListRefreshCallback;

class DeviceListRefreshListener implements DeviceListRefreshCallback {
    final DeviceFunctionFragment fragment;
    
    DeviceListRefreshListener(DeviceFunctionFragment fragment){
        this.fragment = fragment;
    }
    
    /**
     * Every refresh request is forwarded to the fragment's refreshDevices.
     */
    @Override
    public void onRefresh() {
    
        fragment.refreshDevices();
    
    }
    
}

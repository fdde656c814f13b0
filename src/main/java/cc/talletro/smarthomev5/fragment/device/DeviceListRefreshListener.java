/*
 * Lets the DropDownListView's refresh gesture drive the fragment's RSSI refresh.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.smarthomev5.view.DropDownListView.OnRefreshListener;

class DeviceListRefreshListener implements OnRefreshListener {
    final DeviceFunctionFragment fragment;
    
    DeviceListRefreshListener(DeviceFunctionFragment fragment){
        this.fragment = fragment;
    }
    
    /**
     * Every refresh request is forwarded to the fragment's refreshDeviceRssi.
     */
    @Override
    public void onRefresh() {
    
        fragment.refreshDeviceRssi();
    
    }
    
}

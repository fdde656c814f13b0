package cc.talletro.smarthomev5.fragment.device;

import android.view.View;
import android.widget.AdapterView;

import cc.talletro.app.model.device.TalletroDevice;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceFunctionFragment fragment;
    
    DeviceItemClickListener(DeviceFunctionFragment fragment){
        this.fragment = fragment;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    
        // The item is fetched from the adapter by position. The adapter must therefore hold
        // TalletroDevice items, or the cast fails.
        TalletroDevice device = (TalletroDevice) parent.getAdapter().getItem(position);
        fragment.openDeviceDetails(device);
    
    }
    
}

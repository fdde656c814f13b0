/*
 * Background half of a device load. It fetches the current gateway's devices filtered by the
 * fragment's category and updates the letter index from them.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.app.model.device.TalletroDevice;

import java.util.List;

class DeviceLoadTask implements Runnable {
    final DeviceFunctionFragment fragment;
    
    DeviceLoadTask(DeviceFunctionFragment fragment){
        this.fragment = fragment;
    }
    
    public void run() {
        final List<TalletroDevice> result = fragment.getDevicesByCategory(fragment.mAccountManger.mCurrentInfo.getGwID(), fragment.category);
        final boolean isSearching = fragment.updateLetterIndex(result);
        // The view update is posted to the UI thread as a DeviceLoadResultTask instead of being
        // applied from this task.
        fragment.mActivity.runOnUiThread(new DeviceLoadResultTask(this, result, isSearching));
    }
    
}

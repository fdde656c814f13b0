/*
 * Calls fragment.getSortedDevices in doInBackground and, in onPostExecute, swaps the returned list
 * into fragment.deviceAdapter.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.util.TaskExecutor;

import java.util.List;

/**
 * Loads the sorted devices of the fragment's area and shows them.
 */
class LoadDevicesTask extends TaskExecutor.Task<Void, Void, List<TalletroDevice>> {
    final AreaDevicesFragement fragment;

    LoadDevicesTask(AreaDevicesFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    protected List<TalletroDevice> doInBackground(Void... params) {
        // The sorting and area filtering happen inside the fragment's method; this task only moves
        // that work into doInBackground.
        return fragment.getSortedDevices();
    }

    @Override
    protected void onPostExecute(List<TalletroDevice> devices) {
        fragment.deviceAdapter.swapData(devices);
    }
}

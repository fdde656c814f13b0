/*
 * In doInBackground, walks popup.devices and adds every device whose shown name contains the
 * keyword to the list handed in by the caller. Both the name and the keyword are lowercased with
 * Locale.ROOT. onPostExecute then swaps that list into popup.adapter and makes popup.listView
 * visible.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.util.TaskExecutor;
import cc.talletro.smarthomev5.tools.DeviceTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the popup's devices whose name holds the keyword, in any case, and lists them in the
 * popup.
 */
class DeviceSearchTask extends TaskExecutor.Task<Void, Void, List<TalletroDevice>> {
    final DeviceSearchPopup popup;
    final String keyword;
    final ArrayList<TalletroDevice> results;

    DeviceSearchTask(DeviceSearchPopup popup, String keyword, int roomID, ArrayList<TalletroDevice> results) {
        this.popup = popup;
        // The keyword is lowercased once, here. Locale.ROOT keeps the case mapping the same
        // whatever the phone's language.
        this.keyword = keyword.toLowerCase(Locale.ROOT);
        this.results = results;
    }

    @Override
    protected List<TalletroDevice> doInBackground(Void... params) {
        for (Object o : popup.devices) {
            TalletroDevice device = (TalletroDevice) o;
            String name = DeviceTool.getDeviceShowName(device);
            // Devices without a shown name are skipped. An empty keyword matches every device that
            // has a name.
            if (name != null && name.toLowerCase(Locale.ROOT).contains(keyword)) {
                // Matches are appended to the list passed in, so anything it already held stays in
                // the results.
                results.add(device);
            }
        }
        return results;
    }

    @Override
    protected void onPostExecute(List<TalletroDevice> devices) {
        // The same list object built in doInBackground becomes the adapter's data.
        popup.adapter.swapData(devices);
        popup.listView.setVisibility(View.VISIBLE);
    }
}

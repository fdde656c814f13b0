/*
 * Opens the detail of the device at the clicked position, read from the fragment's deviceAdapter
 * at click time.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;
import android.widget.AdapterView;

class AreaDeviceItemClickListener implements AdapterView.OnItemClickListener {
    final AreaDevicesFragement fragment;

    AreaDeviceItemClickListener(AreaDevicesFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.openDeviceDetail(fragment.deviceAdapter.getItem(position));
    }
}

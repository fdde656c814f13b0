/*
 * Opens the device search popup when the search box is tapped. The fragment's global layout slides
 * up, the popup gets the adapter's current devices, it is shown anchored on the fragment's root
 * view, and the action bar is hidden.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;
import android.widget.AdapterView;

import cc.talletro.smarthomev5.tools.DeviceTool;

class SearchEditClickListener implements View.OnClickListener {

    final DeviceFunctionFragment fragment;
    final View anchor;
    
    SearchEditClickListener(DeviceFunctionFragment fragment, View view) {
        this.fragment = fragment;
        anchor = view;
    }

    @Override
    public void onClick(View v) {
        fragment.hideGlobalLayout();
        final DeviceSearchPopup popup = new DeviceSearchPopup(fragment.mActivity);
        popup.setDevices(fragment.deviceAdapter.getData());
        // A tapped result closes the popup and is located in the fragment's list.
        popup.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                // The display name of the tapped row is what locateSearchResult looks up in the
                // fragment's adapter to scroll the list.
                fragment.locateSearchResult(DeviceTool.getDeviceShowName(popup.adapter.getItem(position)));
            }
        });
        popup.setOnDismissListener(new DeviceFunctionDismissListener(this));
        popup.show(anchor);
        fragment.getSupportActionBar().hide();
    }
}

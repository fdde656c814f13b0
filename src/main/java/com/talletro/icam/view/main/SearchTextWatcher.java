/*
 * Filters the fragment's devices as the search text changes: afterTextChanged refills deviceList
 * with each device whose nickname contains the typed text, then refreshes the wrapped adapter and
 * the count label.
 */
package com.talletro.icam.view.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.HeaderViewListAdapter;

import com.talletro.icam.adpter.DeviceAdapter;
import com.talletro.icam.model.Device;

import java.util.List;

class SearchTextWatcher implements TextWatcher {

	final DeviceFragment deviceFragment;
	
	SearchTextWatcher(DeviceFragment fragment){
		deviceFragment = fragment;
	}
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	public void afterTextChanged(Editable s) {
		// With no adapter yet, the list is not set up, so nothing is filtered.
		if (deviceFragment.listView.getAdapter() == null) {
			return;
		}
		String searchKeyword = s.toString();
		if(deviceFragment.devices!= null && deviceFragment.deviceList != null){
			deviceFragment.deviceList.clear();
			
			for(Device device:(List<Device>) deviceFragment.devices){
				// Matching is a case-sensitive substring test; an empty keyword matches every
				// device and restores the full list.
				if(device.getDevice_nick().contains(searchKeyword)){
					deviceFragment.deviceList.add(device);
				}
			}
		}
		((DeviceAdapter) ((HeaderViewListAdapter) deviceFragment.listView
				.getAdapter()).getWrappedAdapter()).notifyDataSetChanged();

		deviceFragment.deviceSizeText.setText(deviceFragment.deviceList.size()
				+ "");
	}
}

/*
 * Sends a pull-to-refresh gesture on to the fragment's device list request, but not while the
 * fragment's loading flag is set.
 */
package com.talletro.icam.view.main;

import com.talletro.icam.widget.PullListView;

class DeviceRefreshListener implements PullListView.OnRefreshListener {
	
	final DeviceFragment deviceFragment;

	DeviceRefreshListener(DeviceFragment fragment){
		deviceFragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		if (!deviceFragment.loading) {
			deviceFragment.requestDeviceList(false);
		}
	}
}

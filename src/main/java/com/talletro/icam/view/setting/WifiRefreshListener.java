/*
 * On pull-to-refresh, marks the scan in WifiSettingActivity as unfinished and starts a new Wi-Fi
 * scan.
 */
package com.talletro.icam.view.setting;

import com.talletro.icam.widget.PullListView;

class WifiRefreshListener implements PullListView.OnRefreshListener {
	final WifiSettingActivity activity;

	WifiRefreshListener(WifiSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.isScanFinished = false;
		activity.wifiAdmin.startScan();
	}
}

/*
 * Responds to a tap on a scanned network by showing its SSID and switching the form between its
 * open and secured layouts, hiding the password field for open networks.
 */
package com.talletro.icam.view.setting;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import com.talletro.icam.model.WiFiScanResult;

class WifiItemClickListener implements AdapterView.OnItemClickListener {
	final WifiSettingActivity activity;

	WifiItemClickListener(WifiSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
		// 列表带有头部，位置需减一
		int position = pos - 1;
		WiFiScanResult result = (WiFiScanResult) activity.wifiList.get(position);
		activity.ssidText.setText(result.getSsid());
		// Security type is looked up by SSID; 0 means an open network, which hides the
		// password field.
		if (activity.wifiAdmin.getSecurityType(result.getSsid()) == 0) {
			activity.pwdLayout.setVisibility(View.GONE);
			// On API 16 and above the Api16 variants of the view updates are used; older versions
			// use the plain ones.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				activity.updateViewsForOpenWifiApi16();
			} else {
				activity.updateViewsForOpenWifi();
			}
		} else {
			activity.pwdLayout.setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				activity.updateViewsForSecureWifiApi16();
			} else {
				activity.updateViewsForSecureWifi();
			}
		}
	}
}

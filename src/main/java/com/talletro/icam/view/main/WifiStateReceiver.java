/*
 * Watches Wi-Fi network state broadcasts for the main activity; after the first one, a connected
 * network whose name is not a camera hotspot clears lanAccounts and asks the app to refresh the
 * account.
 */
package com.talletro.icam.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.talletro.icam.utils.CommonUtils;

class WifiStateReceiver extends BroadcastReceiver {

	final MainActivity1 activity;
	
	WifiStateReceiver(MainActivity1 activity){
		this.activity = activity;
	}
	public void onReceive(Context context, Intent intent) {
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			// active is a one-shot flag: this broadcast is sticky and arrives on registration, so
			// the first delivery only clears the flag.
			if (activity.active) {
				activity.active = false;
				CommonUtils.log("消耗首次广播");
			} else {
				NetworkInfo networkInfo = intent
						.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				if (networkInfo.isConnected() && networkInfo.isAvailable()) {
					WifiInfo wifiInfo = intent
							.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
					
					// getSSID returns the name in double quotes when it is valid UTF-8, so they
					// are stripped before matching.
					String ssid = wifiInfo.getSSID().replace("\"", "");
					
					// Only an SSID other than Talletro_Camera_ plus four word characters clears
					// lanAccounts and forces a registration. Talletro_Camera_AB12, for example, is
					// left alone.
					if (!ssid.matches("Talletro_Camera_\\w{4}")) {
						activity.lanAccounts = null;
						CommonUtils.log("网络变化为" + ssid + ",强制注册一次账号");
						activity.app.refreshAccount();
					}

				}
			}
		}
	}
}

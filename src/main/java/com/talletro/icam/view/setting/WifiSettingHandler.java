/*
 * Runs WifiSettingActivity's Wi-Fi setup steps by message code: timeout, progress ticks,
 * reconnecting to the device's network, a link check, and two device requests. Every case reads or
 * writes the activity's own flags, dialog, progress bar or handler.
 */
package com.talletro.icam.view.setting;

import android.os.Handler;
import android.os.Message;

import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

class WifiSettingHandler extends Handler {
	final WifiSettingActivity activity;

	WifiSettingHandler(WifiSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			CommonUtils.log("120秒配置超时，超时后，不再拥有重试的机会");
			// isConfigTimeout is set whether or not the dialog is showing; the toast appears only
			// when an open dialog is dismissed.
			activity.isConfigTimeout = true;
			if (activity.configDialog != null && activity.configDialog.isShowing()) {
				activity.configDialog.dismiss();
				CustomToast.show(activity, StringResourceIds.confit_timeout);
			}
			break;
		case 5:
			// Reposts itself every second and adds one per tick; once maxProgress is reached, the
			// reposting stops and the bar resets to 0.
			if (activity.progressBar.getProgress() < WifiSettingActivity.maxProgress) {
				activity.progressBar.setProgress(activity.progressBar.getProgress() + 1);
				activity.handler.sendEmptyMessageDelayed(5, 1000);
			} else {
				activity.handler.removeMessages(5);
				activity.progressBar.setProgress(0);
			}
			break;
		case 2:
			CommonUtils.log("开始重新连接设备wifi");
			if (activity.configDialog != null && !activity.configDialog.isShowing())
				activity.configDialog.show();

			// Clears isConfigFinished, then connects using a config built from the device's SSID
			// and password with 3 as the last argument.
			activity.isConfigFinished = false;
			activity.wifiAdmin.connectNetwork(
					activity.wifiAdmin.createWifiConfig(activity.deviceSsid, activity.devicePwd, 3));
			break;
		case 1:
			CommonUtils.log("检测连接情况");
			if (!activity.isDeviceLinked)
				CustomToast.show(activity, StringResourceIds.device_link_longtime);
			break;
		case 4:
			CommonUtils.log("延迟时间到，真正地开始验证wifi配置的正确性.");
			// This request sends the device host, the phone MAC and the device sign; code 9 sends
			// only the phone MAC.
			activity.sendRequest(RouteCommand.getWirelessWifiConnectInformationForDevice,
					RequestBuilder.wifiConnectInfo(activity.deviceHost, activity.phoneMac,
							activity.deviceSign), false);
			break;
		case 9:
			CommonUtils.log("获取设备信息");
			activity.sendRequest(RouteCommand.getCurrentDeviceInformation,
					RequestBuilder.getCurrentDeviceInformation(activity.phoneMac), false);
			break;
		case 0:
			activity.finish();
		}
	}
}

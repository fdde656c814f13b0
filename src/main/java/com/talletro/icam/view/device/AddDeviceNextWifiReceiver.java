/*
 * Reacts to Wi-Fi state broadcasts during the hotspot step of adding a camera, and drives
 * AddDeviceNextActivity through its shared fields and its timeout handler. Joining targetSsid for
 * the first time marks the hotspot as reached and schedules message 1 to query the device. Joining
 * it again checks the Wi-Fi info at once. Joining originSsid means the phone fell back to its own
 * network: this posts up to two reconnects (message 3), and after that removes the hotspot network
 * and closes the screen.
 */
package com.talletro.icam.view.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.lanlibrary.TalletroLANApi;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

class AddDeviceNextWifiReceiver extends BroadcastReceiver {
  final AddDeviceNextActivity activity;

  AddDeviceNextWifiReceiver(AddDeviceNextActivity activity)
  {
    super();
    this.activity = activity;
  }

  public void onReceive(Context context, Intent intent) {
    if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
      NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
      CommonUtils.logInfo("NETWORK_STATE_CHANGED_ACTION " + networkInfo.getState() + " " + networkInfo.getExtraInfo());
      // The first STATE_CHANGE after stopped is set is only consumed: it clears the flag and is
      // otherwise ignored.
      if (this.activity.stopped) {
        this.activity .stopped = false;
        CommonUtils.logInfo("消耗首次广播");
      }else
      {
        NetworkInfo currentNetworkInfo = intent.getParcelableExtra("networkInfo");
        // wifiConnecting limits handling to one connected and available event per connect. It is
        // set here and cleared by handler message 3 before the next reconnect.
        if ((currentNetworkInfo.isConnected()) && (currentNetworkInfo.isAvailable()) && (!this.activity.wifiConnecting)) {
          this.activity .wifiConnecting = true;
          // WifiInfo SSIDs can come wrapped in quotes, so the quotes are stripped before comparing
          // with targetSsid and originSsid.
          WifiInfo wifiInfo = intent.getParcelableExtra("wifiInfo");

          // 连接上了设备上的热点
          if (

            (wifiInfo.getSSID() != null) && (this.activity .targetSsid.equals(wifiInfo.getSSID().replace("\"", ""))))
          {
        	 
            if (!this.activity .hotspotConnected) {
              this.activity.hotspotConnected = true;
              CommonUtils.logInfo("连接上摄像头热点，之前没有连接过");

              this.activity.descText.setText(this.activity.getResources().getString(StringResourceIds.has_finish));
              CommonUtils.logInfo("Next 已经连接上摄像头设备" + wifiInfo.getSSID() + ",开始搜寻设备获取远程ip");
              // Points the LAN library at the phone's address on the hotspot before message 1,
              // sent 2 seconds later, queries the device.
              TalletroLANApi.setLocalIpV4(this.activity.wifiHelper.getIpAddress());
              this.activity.timeoutHandler.sendEmptyMessageDelayed(1, 2000L);
            } else {
              CommonUtils.logInfo("连接上摄像头热点，但是之前已经连接过，这里算是自动恢复连接,直接验证wifi有效性");

              this.activity.sendRequest(RouteCommand.getWirelessWifiConnectInformationForDevice,
                      RequestBuilder.wifiConnectInfo(this.activity.remoteIp, this.activity.macAddress, this.activity.deviceUid), false);
            }
          }else if(

            (wifiInfo.getSSID() != null) && (this.activity.originSsid != null) && (this.activity.originSsid.equals(wifiInfo.getSSID().replace("\"", ""))))
          {
            this.activity.progressDialog.dismiss();
            CommonUtils.logInfo("Next (自动、手动)还原为原网络:" + this.activity.originSsid);
            // While hotspotConnected is false, up to 2 retries each post message 3 after 1 second:
            // reconnectCount goes 0, 1, 2. The next return removes the targetSsid network and
            // finishes after 200 ms.
            if ((this.activity.reconnectCount < 2) && (!this.activity.hotspotConnected)) {
              this.activity.reconnectCount += 1;
              CommonUtils.logInfo("连接设备，重试" + this.activity.reconnectCount);

              this.activity.descText.setText(this.activity.getResources().getString(StringResourceIds.has_finish));
              this.activity.timeoutHandler.sendEmptyMessageDelayed(3, 1000L);
            } else {
              // Drops the saved targetSsid network, then message 0 finishes the activity 200 ms
              // later.
              this.activity .wifiHelper.removeNetwork(this.activity.targetSsid);
              this.activity.timeoutHandler.sendEmptyMessageDelayed(0, 200L);
            }
          }
        }
      }
    }
  }
}

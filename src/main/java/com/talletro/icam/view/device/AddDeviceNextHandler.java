/*
 * Runs delayed steps of the hotspot pairing flow for AddDeviceNextActivity on this handler's
 * looper, chosen by message code. Code 0 closes the screen, 1 asks the camera for its device
 * information, 2 checks the camera's Wi-Fi connection info, and 3 rejoins targetSsid. Any other
 * code is ignored.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

import com.talletro.icam.utils.CommonUtils;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

class AddDeviceNextHandler extends Handler {

  final AddDeviceNextActivity activity;

  AddDeviceNextHandler(AddDeviceNextActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
	public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 0:
      this.activity.finish();
      return;
    case 1:
        this.activity.sendRequest(RouteCommand.getCurrentDeviceInformation,
                RequestBuilder.getCurrentDeviceInformation(this.activity.macAddress), false);
      return;
    case 2:
      CommonUtils.logInfo("延迟验证wifi配置的正确性.");
      this.activity.sendRequest(RouteCommand.getWirelessWifiConnectInformationForDevice,
              RequestBuilder.wifiConnectInfo(this.activity.remoteIp, this.activity.macAddress, this.activity.deviceUid), false);
      return;
    case 3:
      // Clearing wifiConnecting first lets AddDeviceNextWifiReceiver handle the next connected
      // broadcast that this reconnect produces.
      this.activity .wifiConnecting = false;
      this.activity.wifiHelper.connectNetwork(this.activity.wifiHelper.createWifiConfig(this.activity.targetSsid, this.activity.targetPassword, 3));
    }
  }
}

/*
 * Runs deferred actions of DeviceSettingActivity1 on this handler's looper, chosen by the message
 * codes listed on handleMessage. Unknown codes are ignored.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

import com.talletro.icam.utils.CommonUtils;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

class DeviceSettingHandler extends Handler  {
  final DeviceSettingActivity1 activity;

  /**
   * No looper is passed, so the handler binds to the looper of the thread that constructs it.
   */
  DeviceSettingHandler(DeviceSettingActivity1 activity){
    this.activity = activity;
  }

  /**
   * 2 deletes the device. 1 closes the page. 9 requests device info. 3 notifies the activity. 4
   * closes settings. 11 reconnects to deviceSsid.
   */
  public void handleMessage(Message msg)
  {
    switch (msg.what){
    default:
      return;
    case 2:
      this.activity.deleteDevice();
      return;
    case 1:
      /*通知关闭配置页面*/
      this.activity.finish();
      return;
    case 9:
    this.activity.sendRequest(RouteCommand.getCurrentDeviceInformation,
            RequestBuilder.getCurrentDeviceInformation(this.activity.macAddress), false);
    return;
    case 3:
      CommonUtils.notifyActivity(this.activity);
      return;
    case 4:
      this.activity.closeSettings();
      return;
    case 11:
      // wifiConnectHandled is reset before joining deviceSsid, in the same way that
      // AddDeviceNextHandler clears wifiConnecting before its own reconnect.
      this.activity.wifiConnectHandled = false;
      this.activity.wifiHelper.connectNetwork(this.activity.wifiHelper.createWifiConfig(this.activity.deviceSsid, this.activity.targetPassword, 3));
      return;
    }
  }
}

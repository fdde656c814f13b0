/*
 * Manages the configuration run of V2DeviceInfoSettingActivity. Message 1 stops and discards the
 * simple config session, clears the global server URL and access token, and restarts configuration
 * at step 2. Message 2 polls the config status every 6 seconds.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

import com.talletro.icam.config.AppState;

class V2DeviceStreamControlHandler extends Handler {
  final V2DeviceInfoSettingActivity activity;

  V2DeviceStreamControlHandler(V2DeviceInfoSettingActivity activity)
  {
    super();
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      return;
    case 1:
      this.activity.simpleConfig.rtk_sc_stop();
      this.activity.simpleConfig.rtk_sc_exit();
      AppState.serverUrl = null;
      AppState.accessToken = null;
      this.activity.simpleConfig = null;
      this.activity.configRunning = false;
      this.activity.configStep = 2;
      this.activity.startConfig();
      return;
    // Case 2 falls through to the status check below, which reposts message 2.
    case 2:
    }
    this.activity.checkConfigStatus();
    this.activity.configHandler.sendEmptyMessageDelayed(2, 6000L);
  }
}

/*
 * Handles no messages: every code falls to the default case and returns, so messages sent here
 * have no effect.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

class V2DeviceEmptyHandler extends Handler {
  final V2DeviceInfoSettingActivity activity;

  V2DeviceEmptyHandler(V2DeviceInfoSettingActivity activity)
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
    }
  }
}

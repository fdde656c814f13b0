package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

class V2DeviceEmptyHandler extends Handler {
  final V2DeviceInfoSettingActivity activity;

  V2DeviceEmptyHandler(V2DeviceInfoSettingActivity paramV2DeviceInfoSettingActivity)
  {
    super();
    this.activity = paramV2DeviceInfoSettingActivity;
  }

  /**
   * The switch has only a default branch, so every message is ignored.
   */
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    }
  }
}

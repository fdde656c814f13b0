/*
 * Drives one-second countdowns on V2DeviceInfoSettingActivity, showing the remaining seconds and
 * counting up the shared elapsedSeconds. Each message reposts itself until it reaches its limit.
 * Message 1 counts 30 seconds and then sends message 1 to configHandler. Message 2 counts 60
 * seconds when adding a device and 30 otherwise. Message 3 counts 20. Messages 2 and 3 report
 * failure through onConfigResult(false) at the limit.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

class V2DeviceCountdownHandler extends Handler {
  final V2DeviceInfoSettingActivity activity;

  V2DeviceCountdownHandler(V2DeviceInfoSettingActivity activity)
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
      // The text shows the remaining time before the increment. With elapsedSeconds at 0 it shows
      // 30, and at 29 it shows 1; the count then reaches 30 and stops.
      this.activity.configCountdownText.setText(30 - this.activity.elapsedSeconds+"");
      this.activity.elapsedSeconds += 1;
      if (this.activity.elapsedSeconds >= 30)
      {
        this.activity.configHandler.sendEmptyMessage(1);

        return;
      }
      this.activity.countdownHandler.sendEmptyMessageDelayed(1, 1000L);
      return;
    case 2:
      if (this.activity.configInfo.isAddDevice())
      {
        this.activity.addCountdownText.setText(60 - this.activity.elapsedSeconds+"");
        this.activity.elapsedSeconds += 1;
        if (this.activity.elapsedSeconds >= 60)
        {
          this.activity.onConfigResult(false);
          return;
        }
        this.activity.countdownHandler.sendEmptyMessageDelayed(2, 1000L);
        return;
      }

      this.activity.connectCountdownText.setText(30 - this.activity.elapsedSeconds+"");
      this.activity.elapsedSeconds += 1;
      if (this.activity.elapsedSeconds >= 30)
      {
        this.activity.onConfigResult(false);
        return;
      }
      this.activity.countdownHandler.sendEmptyMessageDelayed(2, 1000L);
      return;
    case 3:
      this.activity.connectCountdownText.setText(20 - this.activity.elapsedSeconds+"");
      this.activity.elapsedSeconds += 1;
      if (this.activity.elapsedSeconds >= 20)
      {
        this.activity.onConfigResult(false);
        return;
      }
      this.activity.countdownHandler.sendEmptyMessageDelayed(3, 1000L);
      return;
    }
  }
}

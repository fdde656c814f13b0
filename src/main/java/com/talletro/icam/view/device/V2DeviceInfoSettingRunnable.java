/*
 * Applies the activity's deviceInfo through updateDeviceInfo, reading the field at run time.
 */
package com.talletro.icam.view.device;

class V2DeviceInfoSettingRunnable implements Runnable {

  final V2DeviceInfoSettingActivity activity;

  V2DeviceInfoSettingRunnable(V2DeviceInfoSettingActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    this.activity.updateDeviceInfo(this.activity.deviceInfo);
  }
}

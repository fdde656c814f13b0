/*
 * Saves the video invert switch for each device as a boolean preference named deviceId plus
 * "_video_invert", written synchronously with commit.
 */
package com.talletro.icam.view.device;

import android.widget.CompoundButton;

class VideoInvertCheckListener implements CompoundButton.OnCheckedChangeListener {
  final DeviceSettingActivity1 activity;

  VideoInvertCheckListener(DeviceSettingActivity1 activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.activity.preferences.edit().putBoolean(this.activity.deviceId + "_video_invert", isChecked).commit();
  }
}

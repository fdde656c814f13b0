package com.talletro.icam.view.device;

import android.widget.CompoundButton;

class VideoInvertCheckListener implements CompoundButton.OnCheckedChangeListener {
  final DeviceSettingActivity1 activity;

  VideoInvertCheckListener(DeviceSettingActivity1 paramDeviceSettingActivity1)
  {
    this.activity = paramDeviceSettingActivity1;
  }

  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // Stored per device as deviceId + "_video_invert", e.g. "42_video_invert". commit writes
    // synchronously on the calling thread.
    this.activity.preferences.edit().putBoolean(new StringBuilder(String.valueOf(this.activity.deviceId)).append("_video_invert").toString(), paramBoolean).commit();
  }
}

package com.talletro.icam.view.device;

import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
  final V2WiFiSettingActivity activity;

  PasswordVisibilityListener(V2WiFiSettingActivity paramV2WiFiSettingActivity)
  {
    this.activity = paramV2WiFiSettingActivity;
  }

  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // Checked sets input type 0x90. Unchecked restores 0x81, text class with the password
    // variation, which masks the characters.
    if (paramBoolean)
    {
      this.activity.passwordEditText.setInputType(0x90);
      return;
    }
    this.activity.passwordEditText.setInputType(0x81);
  }
}

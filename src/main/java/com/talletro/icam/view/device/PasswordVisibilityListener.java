package com.talletro.icam.view.device;

import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
  final V2WiFiSettingActivity activity;

  PasswordVisibilityListener(V2WiFiSettingActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // Checked sets input type 0x90. Unchecked restores 0x81, text class with the password
    // variation, which masks the characters.
    if (isChecked)
    {
      this.activity.passwordEditText.setInputType(0x90);
      return;
    }
    this.activity.passwordEditText.setInputType(0x81);
  }
}

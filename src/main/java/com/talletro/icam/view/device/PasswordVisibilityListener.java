package com.talletro.icam.view.device;

import android.text.InputType;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
  final V2WiFiSettingActivity activity;

  PasswordVisibilityListener(V2WiFiSettingActivity activity)
  {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    // Checked sets the visible password variation. Unchecked restores the text class with the
    // password variation, which masks the characters.
    if (isChecked)
    {
      this.activity.passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      return;
    }
    this.activity.passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
  }
}

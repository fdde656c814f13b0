package com.talletro.icam.view.device;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

class CompoundDrawablesHandler extends Handler {
  final DeviceSettingActivity1 activity;
  private final EditText editText;

  CompoundDrawablesHandler(DeviceSettingActivity1 paramDeviceSettingActivity1, EditText paramEditText)
  {
    super();
    this.activity = paramDeviceSettingActivity1;
    this.editText = paramEditText;
  }

  /**
   * Overrides dispatchMessage without calling super, so handleMessage and posted Runnables never
   * run. Every message only removes the right-hand drawable.
   */
  public void dispatchMessage(Message paramMessage)
  {
    Drawable[] arrayOfDrawable = this.editText.getCompoundDrawables();
    this.editText.setCompoundDrawables(arrayOfDrawable[0], arrayOfDrawable[1], null, arrayOfDrawable[3]);
  }
}

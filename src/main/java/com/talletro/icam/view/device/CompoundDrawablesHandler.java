/*
 * Removes the right-hand compound drawable from one EditText whenever any message reaches this
 * handler, and keeps the other three.
 */
package com.talletro.icam.view.device;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

class CompoundDrawablesHandler extends Handler {
  final DeviceSettingActivity1 activity;
  private final EditText editText;

  CompoundDrawablesHandler(DeviceSettingActivity1 activity, EditText editText)
  {
    super();
    this.activity = activity;
    this.editText = editText;
  }

  /**
   * Overriding dispatchMessage means every message runs this, whatever its what value, and
   * handleMessage and posted callbacks are never called.
   */
  public void dispatchMessage(Message msg)
  {
    Drawable[] drawables = this.editText.getCompoundDrawables();
    this.editText.setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
  }
}

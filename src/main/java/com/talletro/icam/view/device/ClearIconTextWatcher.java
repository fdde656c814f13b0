/*
 * Shows or hides the right-hand compound drawable of one EditText in DeviceSettingActivity1 as its
 * text changes. It uses the four drawables captured at construction, in left, top, right, bottom
 * order.
 */
package com.talletro.icam.view.device;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class ClearIconTextWatcher implements TextWatcher{
  final DeviceSettingActivity1 activity;
  private final Drawable[] drawables;
  private final EditText editText;

  ClearIconTextWatcher(DeviceSettingActivity1 activity, EditText editText, Drawable[] drawables)
  {
    this.activity = activity;
    this.editText = editText;
    this.drawables = drawables;
  }

  public void afterTextChanged(Editable s){
    // hide the right-hand icon while the text equals the saved description
    if (s.toString().equals(this.activity.device.getDevice_desc())) {
      this.editText.setCompoundDrawables(this.drawables[0], this.drawables[1], null, this.drawables[3]);
      return;
    }
    // Any other text, including an empty one, puts back the right-hand drawable from the saved
    // array.
    this.editText.setCompoundDrawables(this.drawables[0], this.drawables[1], this.drawables[2], this.drawables[3]);
  }

  /**
   * Only the final text matters, so this callback and onTextChanged do nothing.
   */
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
  }
}

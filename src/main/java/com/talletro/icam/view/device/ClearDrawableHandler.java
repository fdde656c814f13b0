/*
 * Clears the right-hand compound drawable of one EditText whenever this handler receives a
 * message, and keeps the left, top and bottom drawables the field currently has.
 */
package com.talletro.icam.view.device;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

class ClearDrawableHandler extends Handler {
    final DeviceSettingActivity1 activity;
    private final EditText editText;

    ClearDrawableHandler(final DeviceSettingActivity1 activity,
            final EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void dispatchMessage(final Message msg) {
        final Drawable[] compoundDrawables = editText.getCompoundDrawables();
        editText.setCompoundDrawables(compoundDrawables[0],
                compoundDrawables[1], null, compoundDrawables[3]);
    }
}

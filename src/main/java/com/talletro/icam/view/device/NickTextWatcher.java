/*
 * Keeps the clear icon in the nickname field's right-hand slot in step with the text. The icon
 * shows only while the field is non-empty and differs from the device's saved nickname, and is
 * hidden otherwise. The other three slots come from an array captured once at construction.
 */
package com.talletro.icam.view.device;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class NickTextWatcher implements TextWatcher {
    final DeviceSettingActivity1 activity;
    private final EditText editText;
    private final Drawable clearDrawable;
    /**
     * These drawables are captured when the watcher is built, and slots 0, 1 and 3 are reapplied
     * on every change so that only the right-hand slot varies.
     */
    private final Drawable[] compoundDrawables;

    NickTextWatcher(final DeviceSettingActivity1 activity,
            final EditText editText, final Drawable[] compoundDrawables,
            final Drawable clearDrawable) {
        this.activity = activity;
        this.editText = editText;
        this.compoundDrawables = compoundDrawables;
        this.clearDrawable = clearDrawable;

    }

    @Override
    public void afterTextChanged(final Editable editable) {
        if (editable.length() > 0) {
            if (editable.toString().equals(activity.device.getDevice_nick())) {
                // Text equal to the saved nickname has nothing to clear, so the icon is removed.
                editText.setCompoundDrawables(compoundDrawables[0],
                        compoundDrawables[1], null, compoundDrawables[3]);
            } else {
                // setCompoundDrawables uses each drawable's existing bounds, so clearDrawable must
                // already have its bounds set before it is passed in.
                editText.setCompoundDrawables(compoundDrawables[0],
                        compoundDrawables[1], clearDrawable,
                        compoundDrawables[3]);
            }
        } else {
            editText.setCompoundDrawables(compoundDrawables[0],
                    compoundDrawables[1], null, compoundDrawables[3]);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
            final int count, final int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, final int start,
            final int before, final int count) {
    }
}

/*
 * Handles a finger lift over the clear icon at the right of the nickname field. It takes focus off
 * the field if the input method is active. It then posts two delayed messages to nickClearHandler
 * when the field is non-empty and differs from the saved nickname, and otherwise reopens the soft
 * keyboard.
 */
package com.talletro.icam.view.device;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.talletro.icam.utils.CommonUtils;

class NickClearTouchListener implements View.OnTouchListener {

    final DeviceSettingActivity1 activity;
    private final Drawable clearDrawable;
    private final EditText editText;

    NickClearTouchListener(final DeviceSettingActivity1 activity,
            final EditText editText, final Drawable clearDrawable) {
        this.activity = activity;
        this.editText = editText;
        this.clearDrawable = clearDrawable;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // horizontal bounds of the right-hand clear drawable
            final int leftEdgeOfRightDrawable = this.editText.getWidth()
                    - this.editText.getPaddingRight()
                    - this.clearDrawable.getIntrinsicWidth();
            final int rightEdgeOfRightDrawable = this.editText.getWidth()
                    - this.editText.getPaddingRight();
            final int x = (int) event.getX();
            // This uses the same strip test as the description field, strictly between width minus
            // padding minus icon width and width minus padding, for example 349 to 379 for 400, 20
            // and 32.
            if (x > leftEdgeOfRightDrawable && x < rightEdgeOfRightDrawable) {
                CommonUtils.log("right click");
                if (activity.inputMethodManager.isActive()) {
                    editText.clearFocus();
                    activity.focusView.requestFocus();
                }
                // An empty field counts as nothing to clear and opens the keyboard, even if the
                // saved nickname is also empty.
                if (editText.length() > 0
                        && !editText.getText().toString()
                                .equals(activity.device.getDevice_nick())) {
                    activity.nickClearHandler.sendEmptyMessageDelayed(2, 100);
                    // Message 3 fires at 50 ms, ahead of message 2 at 100 ms.
                    activity.nickClearHandler.sendEmptyMessageDelayed(3, 50);
                } else {
                    CommonUtils.showSoftKeyboard(activity, editText);
                }
            }
        }
        // False leaves the touch to the EditText as well.
        return false;
    }

}

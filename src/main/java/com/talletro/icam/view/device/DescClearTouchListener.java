/*
 * Treats a finger lift over the clear icon at the right of the device description field as a tap
 * on that icon. It takes focus off the field if the input method is active. It then posts two
 * delayed messages to descClearHandler when the text differs from the saved description, or
 * reopens the soft keyboard when the text matches.
 */
package com.talletro.icam.view.device;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.talletro.icam.utils.CommonUtils;

class DescClearTouchListener implements View.OnTouchListener {

    final DeviceSettingActivity1 activity;
    private final EditText editText;
    private final Drawable clearDrawable;

    DescClearTouchListener(final DeviceSettingActivity1 activity,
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
            // Only x is tested and both edges are excluded, so a width of 400, right padding of 20
            // and a 32-pixel icon accept x from 349 to 379.
            if (x > leftEdgeOfRightDrawable && x < rightEdgeOfRightDrawable) {
                CommonUtils.log("right click");
                if (activity.inputMethodManager.isActive()) {
                    editText.clearFocus();
                    activity.focusView.requestFocus();
                }
                if (!editText.getText().toString()
                        .equals(activity.device.getDevice_desc())) {
                    // Message 3 is due at 50 ms, before message 2 at 100 ms.
                    activity.descClearHandler.sendEmptyMessageDelayed(2, 100);
                    activity.descClearHandler.sendEmptyMessageDelayed(3, 50);
                } else {
                    CommonUtils.showSoftKeyboard(activity, editText);
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

}

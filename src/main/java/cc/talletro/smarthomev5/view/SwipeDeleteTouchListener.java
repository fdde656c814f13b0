/*
 * Watches the row's touches and compares the x position at the down with the one at the up. A move
 * of more than 30 pixels to the left shows the delete button, and one to the right hides it; both
 * consume the up. Shorter moves go to the row itself, so taps still reach it.
 */
package cc.talletro.smarthomev5.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Swiping a row to the left shows its delete button; swiping it to the right hides it again.
 */
public class SwipeDeleteTouchListener implements View.OnTouchListener {
    private static final int MIN_SWIPE = 30;
    private final View rowView;
    private final Button deleteButton;
    private float downX;

    public SwipeDeleteTouchListener(View rowView, Button deleteButton) {
        this.rowView = rowView;
        this.deleteButton = deleteButton;
        deleteButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // For example, a down at 200 and an up at 150 give -50, which shows the button; an up
            // at 185 gives -15 and counts as a tap.
            float distance = event.getX() - downX;
            if (distance < -MIN_SWIPE) {
                deleteButton.setVisibility(View.VISIBLE);
                return true;
            } else if (distance > MIN_SWIPE) {
                deleteButton.setVisibility(View.GONE);
                return true;
            }
        }
        // The event goes to the stored row, not to v.
        return rowView.onTouchEvent(event);
    }
}

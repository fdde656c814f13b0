/*
 * Returns true for every touch event, so the view it is set on consumes each touch and its own
 * touch handling never runs.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.MotionEvent;
import android.view.View;

class TouchConsumeListener implements View.OnTouchListener {

    final DeviceDetailsFragment fragment;
    
    TouchConsumeListener(DeviceDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}

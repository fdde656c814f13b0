/*
 * Forwards every scroll change of the custom horizontal scroll view to updateAngleMeter with that
 * view; the x and y offsets this callback receives are not used.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.widget.HorizontalScrollView;

import com.talletro.icam.widget.MyHorizontalScrollView;

class ScrollChangedListener implements MyHorizontalScrollView.OnScrollChangedListener {

    final PlayVideoActivity activity;

    ScrollChangedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        activity.updateAngleMeter(scrollView);
    }
}

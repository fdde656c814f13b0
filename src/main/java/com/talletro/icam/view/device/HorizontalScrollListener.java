/*
 * Forwards scroll changes from the custom horizontal scroll view to the activity's
 * handleScrollChanged.
 */
package com.talletro.icam.view.device;

import android.widget.HorizontalScrollView;

import com.talletro.icam.widget.MyHorizontalScrollView;

class HorizontalScrollListener implements MyHorizontalScrollView.OnScrollChangedListener {
    final PlayVideoActivity activity;

    HorizontalScrollListener(final PlayVideoActivity este) {
        this.activity = este;
    }

    @Override
    public void onScrollChanged(final HorizontalScrollView view, final int i,
            final int j, final int i2, final int j2) {
        // Only the view is passed on and i, j, i2 and j2 are dropped, so the activity has to read
        // the scroll position from the view.
        activity.handleScrollChanged(view);
    }
}

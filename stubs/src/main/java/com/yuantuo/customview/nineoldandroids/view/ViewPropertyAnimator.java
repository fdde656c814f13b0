/*
 * Stand-in for the nineoldandroids port in the yuantuo custom-view library (not served by any
 * registry): it hands on to Android's own View.animate().
 */
package com.yuantuo.customview.nineoldandroids.view;

import android.view.View;

public final class ViewPropertyAnimator {

    private ViewPropertyAnimator() {
    }

    public static android.view.ViewPropertyAnimator animate(View view) {
        return view.animate();
    }
}

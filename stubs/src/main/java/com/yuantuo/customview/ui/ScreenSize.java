/*
 * Stand-in for the yuantuo custom-view library's screen size holder (not served by any registry):
 * the display's size in pixels.
 */
package com.yuantuo.customview.ui;

import android.content.res.Resources;

public final class ScreenSize {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    private ScreenSize() {
    }
}

/*
 * Stand-in for xUtils' LogUtils (not served by any registry): debug lines to Android's log.
 */
package com.lidroid.xutils.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String message) {
        Log.d("xUtils", message);
    }
}

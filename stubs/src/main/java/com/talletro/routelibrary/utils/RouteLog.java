/*
 * Stand-in for the camera cloud library's log (outside code that no registry serves).
 */
package com.talletro.routelibrary.utils;

import android.util.Log;

public final class RouteLog {
    private RouteLog() {
    }

    public static void log(String msg) {
        Log.d("RouteLog", msg);
    }
}

/*
 * Stand-in for the SIP library's log (outside code that no registry serves): writes to Android's log.
 */
package com.talletro.siplibrary.utils;

import android.util.Log;

public final class SipLog {
    private SipLog() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}

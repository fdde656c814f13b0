/*
 * Stand-in for the gateway SDK's log (the SDK is not served by any registry).
 */
package cc.talletro.ihome.wan.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void debug(String message) {
        Log.d("ihome", message);
    }
}

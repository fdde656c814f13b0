/*
 * Stand-in for the HTML5+ runtime's JavaScript helpers (outside code that no registry serves):
 * values a feature returns to the page are written as JavaScript literals, and a callback goes to
 * the web view that made the call.
 */
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

public final class JSUtil {
    public static final int OK = 1;
    public static final int ERROR = 2;

    private JSUtil() {
    }

    public static String wrapJsVar(String value) {
        return value == null ? "null" : JSONObject.quote(value);
    }

    public static String wrapJsVar(boolean value) {
        return String.valueOf(value);
    }

    public static String wrapJsVar(JSONObject value) {
        return value.toString();
    }

    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        webview.onCallback(callbackId, message, status, keepCallback);
    }
}

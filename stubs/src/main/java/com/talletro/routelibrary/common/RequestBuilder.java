/*
 * Stand-in for the camera cloud library's request builders (outside code that no registry
 * serves): each gives the parameters of one command as JSON text.
 */
package com.talletro.routelibrary.common;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestBuilder {
    private RequestBuilder() {
    }

    public static String buildV5LoginParams(String username, String password) {
        return params("username", username, "password", password);
    }

    public static String buildDeviceListParams(String prefix, String auth) {
        return params("prefix", prefix, "auth", auth);
    }

    /** Whether a camera is bound, and to whom; context names the asking app. */
    public static String bindingCheck(Context context, String deviceId) {
        return params("device_id", deviceId, "app", context.getPackageName());
    }

    public static String buildDeviceFlagParams(String type, String deviceId) {
        return params("type", type, "device_id", deviceId);
    }

    public static String allDeviceInformation(String phoneMac) {
        return params("mac", phoneMac);
    }

    /** How a call's video went: result 1/0, the NAT status and the route (1111, 2222, 3333 or 0). */
    public static String buildP2pLog(String remoteContact, int result, int natStatus, int route) {
        return params("remote", remoteContact, "result", String.valueOf(result),
                "nat", String.valueOf(natStatus), "route", String.valueOf(route));
    }

    private static String params(String... keysAndValues) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put(keysAndValues[i], keysAndValues[i + 1]);
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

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

    public static String buildUserPasswordParams(String type, String oldPassword, String username, String newPassword) {
        return params("type", type, "old_password", oldPassword, "username", username, "password", newPassword);
    }

    /** Whether a camera is bound, and to whom; context names the asking app. */
    public static String bindingCheck(Context context, String deviceId) {
        return params("device_id", deviceId, "app", context.getPackageName());
    }

    /** Binds the camera to the account, with the seed that the binding check gave. */
    public static String buildBind(String auth, String deviceId, String seed) {
        return params("auth", auth, "device_id", deviceId, "seed", seed);
    }

    public static String deviceOnline(String deviceId, String auth) {
        return params("device_id", deviceId, "auth", auth);
    }

    /** Asks the camera's owner for access, with a message. */
    public static String bindingAuthRequest(String deviceId, String message, String auth) {
        return params("device_id", deviceId, "msg", message, "auth", auth);
    }

    /** Records an access step ("request") for the camera; user is the other side, if any. */
    public static String bindingAuthUpload(String deviceId, String type, String user, String auth) {
        return params("device_id", deviceId, "type", type, "user", user, "auth", auth);
    }

    /** The access requests that others made on the account's cameras. */
    public static String bindingAuthList(String auth) {
        return params("auth", auth);
    }

    /** The owner's answer to a user's access request: 3 accepts, 4 declines. */
    public static String bindingAuthResponse(String deviceId, String user, int action, String auth) {
        return params("device_id", deviceId, "user", user, "action", String.valueOf(action), "auth", auth);
    }

    public static String buildDeviceEdit(String auth, String deviceId, String nick, String desc) {
        return params("auth", auth, "device_id", deviceId, "device_nick", nick, "device_desc", desc);
    }

    public static String buildUnbind(String auth, String deviceId) {
        return params("auth", auth, "device_id", deviceId);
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

    /** The camera whose network the phone is on: its address and SIP account. */
    public static String getCurrentDeviceInformation(String phoneMac) {
        return params("mac", phoneMac);
    }

    /** The router that the camera at ip is on. */
    public static String wifiConnectInfo(String ip, String phoneMac, String sign) {
        return params("ip", ip, "mac", phoneMac, "sign", sign);
    }

    /** Tells the camera at ip which router to join. */
    public static String setWirelessWifiForDevice(String ip, String phoneMac, String uid, String ssid,
            int security, String password) {
        return params("ip", ip, "mac", phoneMac, "uid", uid, "ssid", ssid,
                "security", String.valueOf(security), "password", password);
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

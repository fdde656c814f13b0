/*
 * Stand-in for the camera cloud library's request builders (outside code that no registry
 * serves): each gives the parameters of one command as JSON text.
 */
package com.talletro.routelibrary.common;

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

    public static String buildDeviceEdit(String auth, String deviceId, String nick, String desc) {
        return params("auth", auth, "device_id", deviceId, "device_nick", nick, "device_desc", desc);
    }

    public static String buildUnbind(String auth, String deviceId) {
        return params("auth", auth, "device_id", deviceId);
    }

    public static String allDeviceInformation(String phoneMac) {
        return params("mac", phoneMac);
    }

    /** Asks the camera whose access point the phone is on about itself. */
    public static String buildDeviceInformationRequest(String phoneMac) {
        return params("mac", phoneMac);
    }

    /** Tells the camera at ip the router to join: its SSID, security type (0 open) and password. */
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

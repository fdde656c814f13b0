/*
 * Stand-in for the cameras and the SIP server that they and the app register with (outside code
 * that no registry serves). It keeps the SIP accounts, the registrations, the NAT type that the
 * stack detects and each camera's state in memory. The host (a test, or the start command) sets up
 * which cameras exist and whether they are online or on the phone's LAN; the camera cloud stand-in
 * adds the accounts of the users that it creates.
 */
package com.talletro.siplibrary.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SipServer {
    /** The domain of every account on this server. */
    public static final String DOMAIN = "sip.example";

    /**
     * One camera: its SIP account is its id, as the cloud hands it out. It keeps the motion
     * detection that it is sent and its storage and recording settings, and answers queries from them.
     */
    public static final class Camera {
        public final String id;
        public boolean online;
        public boolean lan;
        public boolean moveDetection;
        public int sensitivity;
        public final List<String> moveAreas = new ArrayList<>();
        public int diskTotal = 8192;
        public int diskFree = 8192;
        public boolean recordOnlyChange;
        public boolean sdOverride = true;
        /** The router that the camera joins, as it was last told through its access point. */
        public String wifiSsid;
        public String wifiPassword;

        Camera(String id) {
            this.id = id;
        }
    }

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Integer> registrations = new HashMap<>();
    private static final Map<String, Camera> cameras = new LinkedHashMap<>();
    private static String natType = "Full Cone";
    private static int natNum = 5;

    private SipServer() {
    }

    /** The host's part: an empty server. */
    public static synchronized void reset() {
        passwords.clear();
        registrations.clear();
        cameras.clear();
        natType = "Full Cone";
        natNum = 5;
    }

    public static synchronized void addAccount(String user, String domain, String password) {
        passwords.put(user + "@" + domain, password);
    }

    /** The host's part: a camera that exists, offline and off the LAN until set otherwise. */
    public static synchronized Camera addCamera(String id) {
        Camera camera = new Camera(id);
        cameras.put(id, camera);
        return camera;
    }

    public static synchronized Camera camera(String id) {
        return cameras.get(id);
    }

    /** The host's part: the NAT that the stack finds the phone behind. */
    public static synchronized void setNat(String type, int num) {
        natType = type;
        natNum = num;
    }

    public static synchronized String natType() {
        return natType;
    }

    public static synchronized int natNum() {
        return natNum;
    }

    /** A REGISTER: accepted when the password matches the account's. */
    public static synchronized boolean register(String user, String domain, String password) {
        String key = user + "@" + domain;
        if (password == null || !password.equals(passwords.get(key))) {
            return false;
        }
        Integer count = registrations.get(key);
        registrations.put(key, count == null ? 1 : count + 1);
        return true;
    }

    public static synchronized boolean unregister(String user, String domain) {
        return registrations.remove(user + "@" + domain) != null;
    }

    public static synchronized boolean isRegistered(String user, String domain) {
        return registrations.containsKey(user + "@" + domain);
    }

    /** How many REGISTERs the account has had accepted since it last unregistered. */
    public static synchronized int registrationCount(String user, String domain) {
        Integer count = registrations.get(user + "@" + domain);
        return count == null ? 0 : count;
    }

    /**
     * A SIP MESSAGE to the account "to" (camera id@domain): the body of the camera's answer, or
     * null when no online camera has that account.
     */
    public static synchronized String message(String to, String body) {
        Camera camera = cameras.get(to.substring(0, to.indexOf('@') < 0 ? to.length() : to.indexOf('@')));
        if (camera == null || !camera.online) {
            return null;
        }
        String cmd = values(body, "cmd").get(0);
        StringBuilder answer = new StringBuilder("<cmd>").append(cmd).append("</cmd><seq>")
                .append(values(body, "seq").get(0)).append("</seq><status>ok</status>");
        if ("CONFIG_MOVEMENT_DETECTION".equals(cmd)) {
            camera.moveDetection = Boolean.parseBoolean(values(body, "enable").get(0));
            camera.sensitivity = Integer.parseInt(values(body, "sensitivity").get(0));
            camera.moveAreas.clear();
            camera.moveAreas.addAll(values(body, "area"));
        } else if ("QUERY_MOVEMENT_DETECTION_INFO".equals(cmd)) {
            answer.append("<enable>").append(camera.moveDetection).append("</enable><sensitivity>")
                    .append(camera.sensitivity).append("</sensitivity>");
            for (String area : camera.moveAreas) {
                answer.append("<area>").append(area).append("</area>");
            }
        } else if ("QUERY_STORAGE_INFO".equals(cmd)) {
            answer.append("<disk_total>").append(camera.diskTotal).append("</disk_total><disk_free>")
                    .append(camera.diskFree).append("</disk_free><record_only_change>")
                    .append(camera.recordOnlyChange).append("</record_only_change><sd_override>")
                    .append(camera.sdOverride).append("</sd_override>");
        } else {
            return answer.toString().replace("<status>ok</status>", "<status>unsupported</status>");
        }
        return answer.toString();
    }

    private static List<String> values(String xml, String tag) {
        List<String> found = new ArrayList<>();
        Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">").matcher(xml);
        while (m.find()) {
            found.add(m.group(1));
        }
        return found;
    }

    /**
     * A LAN command on a camera's own access point "Talletro_Camera_" + the last four characters
     * of its id: its information, or (setWirelessWifiForDevice) keeping the router it is to join.
     */
    public static synchronized String accessPoint(String ssid, String command, String params) {
        try {
            for (Camera camera : cameras.values()) {
                String id = camera.id.toUpperCase(Locale.ENGLISH);
                if (ssid.equals("Talletro_Camera_" + id.substring(id.length() - 4))) {
                    if ("setWirelessWifiForDevice".equals(command)) {
                        JSONObject in = new JSONObject(params);
                        camera.wifiSsid = in.optString("ssid");
                        camera.wifiPassword = in.optString("password");
                        return new JSONObject().put("status", 1).toString();
                    }
                    JSONObject item = new JSONObject().put("ip", "127.0.0.1")
                            .put("item", "sipaccount=" + camera.id + "@" + DOMAIN);
                    return new JSONObject().put("status", 1).put("data", new JSONArray().put(item)).toString();
                }
            }
            return new JSONObject().put("status", 0).put("msg", "no camera answers").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cameras' answer to the LAN broadcast getAllDeviceInformation: one item each. */
    public static synchronized String allDeviceInformation() {
        try {
            JSONArray data = new JSONArray();
            for (Camera camera : cameras.values()) {
                if (camera.lan) {
                    data.put(new JSONObject().put("item", "sipaccount=" + camera.id + "@" + DOMAIN));
                }
            }
            return new JSONObject().put("status", 1).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

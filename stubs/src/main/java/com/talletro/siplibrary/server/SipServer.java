/*
 * Stand-in for the cameras and the SIP server that they and the app register with (outside code
 * that no registry serves). It keeps the SIP accounts, the registrations, the NAT type that the
 * stack detects and each camera's state in memory. The host (a test, or the start command) sets up
 * which cameras exist and whether they are online or on the phone's LAN; the camera cloud stand-in
 * adds the accounts of the users that it creates. Each camera also opens its own access point,
 * answers the LAN commands of a phone that joined it and joins the router it is told to (of those
 * the host set up); messages to users' accounts wait in their inboxes. A camera answers the SIP
 * messages sent to it, keeping the motion detection areas it is sent.
 */
package com.talletro.siplibrary.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SipServer {
    /** The domain of every account on this server. */
    public static final String DOMAIN = "sip.example";
    /** A camera's address as it reports it: this machine, as nothing is reached through it. */
    private static final String CAMERA_IP = "127.0.0.1";

    /** One camera: its SIP account is its id, as the cloud hands it out. */
    public static final class Camera {
        public final String id;
        public boolean online;
        public boolean lan;
        /** The camera's stream: bits it sends a second, unless stalled. */
        public int bitsPerSecond = 400000;
        public boolean stalled;
        /** Whether it holds a call now (the host clears it to drop the call), and how many it answered. */
        public boolean inCall;
        public int callsAnswered;
        /** What the app's SIP messages told it, as "command value" (e.g. "move -1,0"). */
        public final List<String> commands = new ArrayList<>();
        /** The router (SSID) the camera is on; null until it has joined one. */
        public String router;
        /** The motion detection it is sent, and its storage and recording settings. */
        public boolean moveDetection;
        public int sensitivity;
        public final List<String> moveAreas = new ArrayList<>();
        public int diskTotal = 8192;
        public int diskFree = 8192;
        public boolean recordOnlyChange;
        public boolean sdOverride = true;
        /** Reset and waiting to be told a router by provisioning (SimpleConfig). */
        public boolean configuring;

        Camera(String id) {
            this.id = id;
        }
    }

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Integer> registrations = new HashMap<>();
    private static final Map<String, Camera> cameras = new LinkedHashMap<>();
    private static final Map<String, String> routers = new HashMap<>();
    private static final Map<String, List<String>> inboxes = new HashMap<>();
    private static String natType = "Full Cone";
    private static int natNum = 5;

    private SipServer() {
    }

    /** The host's part: an empty server. */
    public static synchronized void reset() {
        passwords.clear();
        registrations.clear();
        cameras.clear();
        routers.clear();
        inboxes.clear();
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

    /** The host's part: a router that the cameras can join, with its password. */
    public static synchronized void addRouter(String ssid, String password) {
        routers.put(ssid, password);
    }

    /** Provisioning in the air: each camera that waits joins the router, on the phone's LAN. */
    public static synchronized void simpleConfig(String ssid, String password) {
        for (Camera camera : cameras.values()) {
            if (camera.configuring && password.equals(routers.get(ssid))) {
                camera.configuring = false;
                camera.router = ssid;
                camera.online = true;
                camera.lan = true;
            }
        }
    }

    /** A SIP MESSAGE to a user's account, kept in its inbox. */
    public static synchronized void deliver(String user, String body) {
        List<String> inbox = inboxes.get(user);
        if (inbox == null) {
            inbox = new ArrayList<>();
            inboxes.put(user, inbox);
        }
        inbox.add(body);
    }

    public static synchronized List<String> inbox(String user) {
        List<String> inbox = inboxes.get(user);
        return inbox == null ? new ArrayList<String>() : new ArrayList<>(inbox);
    }

    /**
     * A SIP MESSAGE to the camera with the account "to" (id@domain): the body of its answer, or
     * null when it is offline. A command with a value (talk, audio, pan/tilt, definition) is kept
     * as "command value" (e.g. "move -1,0").
     */
    public static synchronized String message(String to, String body) {
        Camera camera = cameras.get(to.split("@")[0]);
        if (camera == null || !camera.online) {
            return null;
        }
        Matcher kept = CMD.matcher(body);
        if (kept.find()) {
            camera.commands.add(kept.group(1) + " " + kept.group(2));
            return "<cmd>" + kept.group(1) + "</cmd><status>ok</status>";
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

    /** The name of the access point that a camera opens: "Talletro_Camera_" and its id's last four. */
    public static String accessPoint(String cameraId) {
        return "Talletro_Camera_" + cameraId.substring(cameraId.length() - 4).toUpperCase(Locale.ENGLISH);
    }

    /**
     * A LAN command from a phone on the network phoneSsid: only a camera whose own access point
     * that is hears it. It tells its address and SIP account, the router it is on ("none" before
     * one), and joins the router it is given when the password is right, which brings it online.
     */
    public static synchronized String lan(String command, String params, String phoneSsid) {
        try {
            JSONArray data = new JSONArray();
            JSONObject in = new JSONObject(params);
            Camera camera = null;
            for (Camera c : cameras.values()) {
                if (accessPoint(c.id).equals(phoneSsid)) {
                    camera = c;
                }
            }
            if (camera != null && "getCurrentDeviceInformation".equals(command)) {
                data.put(new JSONObject().put("ip", CAMERA_IP)
                        .put("item", "sipaccount=" + camera.id + "@" + DOMAIN));
            } else if (camera != null && "getWirelessWifiConnectInformationForDevice".equals(command)) {
                data.put(new JSONObject().put("item", new JSONObject()
                        .put("ipaddress", camera.router == null ? "none" : CAMERA_IP)
                        .put("essid", camera.router == null ? "" : camera.router).toString()));
            } else if (camera != null && "setWirelessWifiForDevice".equals(command)) {
                String ssid = in.optString("ssid");
                if (routers.containsKey(ssid) && routers.get(ssid).equals(in.optString("password"))) {
                    camera.router = ssid;
                    camera.online = true;
                }
            }
            return new JSONObject().put("status", camera == null ? 0 : 1).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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

    /** A call to the camera: 200 when it answers, else the SIP code of the refusal. */
    public static synchronized int answer(String cameraId) {
        Camera camera = cameras.get(cameraId);
        if (camera == null) {
            return 404;
        }
        if (!camera.online) {
            return 480;
        }
        if (camera.inCall) {
            return 486;
        }
        camera.inCall = true;
        camera.callsAnswered++;
        return 200;
    }

    private static final Pattern CMD = Pattern.compile("<cmd>(.*?)</cmd>.*<value>(.*?)</value>");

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

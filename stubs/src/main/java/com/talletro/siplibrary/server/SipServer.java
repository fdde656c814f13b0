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
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SipServer {
    /** The domain of every account on this server. */
    public static final String DOMAIN = "sip.example";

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

    /** A SIP MESSAGE to the camera: kept when it is online; false when it can't be reached. */
    public static synchronized boolean message(String cameraId, String body) {
        Camera camera = cameras.get(cameraId);
        Matcher m = CMD.matcher(body == null ? "" : body);
        if (camera == null || !camera.online || !m.find()) {
            return false;
        }
        camera.commands.add(m.group(1) + " " + m.group(2));
        return true;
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

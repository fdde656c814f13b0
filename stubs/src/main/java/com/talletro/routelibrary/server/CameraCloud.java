/*
 * Stand-in for the camera cloud (outside code that no registry serves). It holds the accounts,
 * their logins, the cameras bound to an account and the ones shared with others in memory, and
 * answers each command from them with the JSON keys the app reads; "status": 1 means success.
 * Each account also gets a SIP account, with the same password, on the SIP server stand-in, whose
 * cameras say which ones are online. The host (a test, or the start command) sets the state up.
 */
package com.talletro.routelibrary.server;

import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.siplibrary.server.SipServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CameraCloud {

    private static final class Account {
        final String username;
        final String password;
        final String uuid = UUID.randomUUID().toString();
        String auth;
        long expires;

        Account(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    private static final class Binding {
        final String nick;
        final Account owner;
        final List<Account> shared = new ArrayList<>();
        final boolean historyVideo;

        Binding(String nick, Account owner, boolean historyVideo) {
            this.nick = nick;
            this.owner = owner;
            this.historyVideo = historyVideo;
        }
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, Binding> bindings = new LinkedHashMap<>();
    private static final Map<String, Integer> smartConnect = new LinkedHashMap<>();
    private static long sessionSeconds = 24 * 3600;
    private static boolean reachable = true;
    /** The P2P logs that apps sent (LOG_P2P), oldest first. */
    private static final List<JSONObject> p2pLogs = new ArrayList<>();

    private CameraCloud() {
    }

    /** The host's part: a cloud with no accounts, reachable, whose logins last a day. */
    public static synchronized void reset() {
        accounts.clear();
        bindings.clear();
        smartConnect.clear();
        sessionSeconds = 24 * 3600;
        reachable = true;
        p2pLogs.clear();
    }

    public static synchronized List<JSONObject> p2pLogs() {
        return new ArrayList<>(p2pLogs);
    }

    /** The host's part: a user's account; its SIP user is its uuid. */
    public static synchronized String addAccount(String username, String password) {
        Account account = new Account(username, password);
        accounts.put(username, account);
        SipServer.addAccount(account.uuid, SipServer.DOMAIN, password);
        return account.uuid;
    }

    /** The host's part: a camera bound to its owner's account under a nickname. */
    public static synchronized void bind(String cameraId, String nick, String owner, boolean historyVideo) {
        bindings.put(cameraId, new Binding(nick, accounts.get(owner), historyVideo));
    }

    /** The host's part: the owner shares a bound camera with another account. */
    public static synchronized void share(String cameraId, String username) {
        bindings.get(cameraId).shared.add(accounts.get(username));
    }

    /** The host's part: whether a camera model joins Wi-Fi by smart connect (1) or not (0). */
    public static synchronized void setSmartConnect(String cameraId, int flag) {
        smartConnect.put(cameraId, flag);
    }

    /** The host's part: how long a login's auth lasts, in seconds. */
    public static synchronized void setSessionSeconds(long seconds) {
        sessionSeconds = seconds;
    }

    /** The host's part: whether the phone reaches the cloud at all. */
    public static synchronized void setReachable(boolean isReachable) {
        reachable = isReachable;
    }

    public static synchronized boolean isReachable() {
        return reachable;
    }

    public static synchronized String answer(RouteCommand command, String params) {
        try {
            JSONObject in = new JSONObject(params);
            switch (command) {
            case USER_V5_LOGIN:
                return login(in.optString("username"), in.optString("password"));
            case DEVICE_LIST:
                return deviceList(in.optString("prefix"), in.optString("auth"));
            case BINDING_CHECK:
                Binding binding = bindings.get(in.optString("device_id"));
                return new JSONObject().put("status", 1).put("uuid", binding == null ? "" : binding.owner.uuid)
                        .put("seed", UUID.randomUUID().toString()).toString();
            case V2_APP_DEVICE_FLAG:
                Integer flag = smartConnect.get(in.optString("device_id"));
                return new JSONObject().put("status", 1)
                        .put("flag", flag == null ? "" : new JSONObject().put("smartconnect", flag)).toString();
            case LOG_P2P:
                p2pLogs.add(in);
                return new JSONObject().put("status", 1).toString();
            default:
                return fail("unsupported command " + command);
            }
        } catch (JSONException e) {
            return fail("bad parameters");
        }
    }

    private static String login(String username, String password) throws JSONException {
        Account account = accounts.get(username);
        if (account == null || !account.password.equals(password)) {
            return fail("wrong account or password");
        }
        account.auth = UUID.randomUUID().toString();
        account.expires = System.currentTimeMillis() / 1000 + sessionSeconds;
        return new JSONObject().put("status", 1).put("uuid", account.uuid)
                .put("username", account.username).put("suid", account.uuid)
                .put("sdomain", SipServer.DOMAIN).put("auth", account.auth)
                .put("expires", account.expires).toString();
    }

    private static String deviceList(String prefix, String auth) throws JSONException {
        Account account = null;
        for (Account a : accounts.values()) {
            if (auth.equals(a.auth) && System.currentTimeMillis() / 1000 < a.expires) {
                account = a;
            }
        }
        if (account == null) {
            return fail("login expired");
        }
        JSONArray bound = new JSONArray();
        JSONArray shared = new JSONArray();
        for (Map.Entry<String, Binding> e : bindings.entrySet()) {
            Binding b = e.getValue();
            if (!e.getKey().startsWith(prefix)) {
                continue;
            }
            if (b.owner == account) {
                bound.put(device(e.getKey(), b));
            } else if (b.shared.contains(account)) {
                shared.put(device(e.getKey(), b));
            }
        }
        return new JSONObject().put("status", 1).put("binding_data", bound)
                .put("auth_data", shared).toString();
    }

    private static JSONObject device(String id, Binding b) throws JSONException {
        SipServer.Camera camera = SipServer.camera(id);
        return new JSONObject().put("device_id", id).put("device_nick", b.nick)
                .put("sip_username", camera == null ? "" : id).put("sip_domain", SipServer.DOMAIN)
                .put("is_online", camera != null && camera.online ? 1 : 0)
                .put("is_history_video", b.historyVideo);
    }

    private static String fail(String msg) {
        try {
            return new JSONObject().put("status", 0).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

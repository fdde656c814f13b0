/*
 * Stand-in for the camera cloud (outside code that no registry serves). It holds the accounts,
 * their logins, the cameras bound to an account and the ones shared with others in memory, and
 * answers each command from them with the JSON keys the app reads; "status": 1 means success.
 * Each account also gets a SIP account, with the same password, on the SIP server stand-in, whose
 * cameras say which ones are online. Cameras are bound with the seed of a binding check, and
 * others ask a camera's owner for access. The host (a test, or the start command) sets the state up.
 */
package com.talletro.routelibrary.server;

import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.siplibrary.server.SipServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class CameraCloud {

    private static final class Account {
        final String username;
        String password;
        String phone;
        final String uuid = UUID.randomUUID().toString();
        String auth;
        long expires;

        Account(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    private static final class Binding {
        String nick;
        String desc = "";
        final Account owner;
        final List<Account> shared = new ArrayList<>();
        /** The accounts that asked the owner for access, in order, with their messages and times. */
        final List<String> requests = new ArrayList<>();
        final Map<String, String> messages = new HashMap<>();
        final Map<String, Long> times = new HashMap<>();
        final boolean historyVideo;

        Binding(String nick, Account owner, boolean historyVideo) {
            this.nick = nick;
            this.owner = owner;
            this.historyVideo = historyVideo;
        }
    }

    private static final Map<String, Account> accounts = new LinkedHashMap<>();
    private static final Map<String, Binding> bindings = new LinkedHashMap<>();
    /** The seed that the last binding check gave for an unbound camera; binding needs it. */
    private static final Map<String, String> seeds = new HashMap<>();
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
        seeds.clear();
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

    /** The host's part: the phone number an account was made with. */
    public static synchronized void setPhone(String username, String phone) {
        accounts.get(username).phone = phone;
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

    /** The accounts that asked a bound camera's owner for access; null while it is unbound. */
    public static synchronized List<String> requests(String cameraId) {
        Binding b = bindings.get(cameraId);
        return b == null ? null : new ArrayList<>(b.requests);
    }

    public static synchronized String answer(RouteCommand command, String params) {
        try {
            JSONObject in = new JSONObject(params);
            String id = in.optString("device_id").toLowerCase(Locale.ENGLISH);
            switch (command) {
            case USER_V5_LOGIN:
                return login(in.optString("username"), in.optString("password"));
            case DEVICE_LIST:
                return deviceList(in.optString("prefix"), in.optString("auth"));
            case USER_EDIT_PASSWORD:
                return editPassword(in.optString("username"), in.optString("old_password"), in.optString("password"));
            case LOG_P2P:
                p2pLogs.add(in);
                return new JSONObject().put("status", 1).toString();
            case DEVICE_EDIT:
            case BINDING_UNBIND:
                return changeBinding(command, signedIn(in.optString("auth")), id, in);
            case BINDING_CHECK:
                return bindingCheck(id);
            case BINDING_BIDN:
                return bind(signedIn(in.optString("auth")), id, in.optString("seed"));
            case DEVICE_ONLINE:
                return online(signedIn(in.optString("auth")), id);
            case BINDING_AUTH_REQUEST:
            case BINDING_AUTH_UPLOAD:
                return askOwner(command, signedIn(in.optString("auth")), id, in);
            case BINDING_AUTH_LIST:
                return accessRequests(signedIn(in.optString("auth")));
            case BINDING_AUTH_RESPONSE:
                return answerRequest(signedIn(in.optString("auth")), id, in.optString("user"), in.optString("action"));
            case V2_APP_DEVICE_FLAG:
                Integer flag = smartConnect.get(in.optString("device_id"));
                return new JSONObject().put("status", 1)
                        .put("flag", flag == null ? "" : new JSONObject().put("smartconnect", flag)).toString();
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
                .put("expires", account.expires).put("phone", account.phone).toString();
    }

    /** A new password for the account, which its SIP account takes too; the old one must match. */
    private static String editPassword(String username, String oldPassword, String password) throws JSONException {
        Account account = accounts.get(username);
        if (account == null || !account.password.equals(oldPassword)) {
            return fail("wrong account or password");
        }
        account.password = password;
        SipServer.addAccount(account.uuid, SipServer.DOMAIN, password);
        return new JSONObject().put("status", 1).toString();
    }

    private static Account signedIn(String auth) {
        for (Account a : accounts.values()) {
            if (auth.equals(a.auth) && System.currentTimeMillis() / 1000 < a.expires) {
                return a;
            }
        }
        return null;
    }

    /** The cameras that the account sees: the owner renames or unbinds one, a friend drops a shared one. */
    private static String changeBinding(RouteCommand command, Account account, String id, JSONObject in)
            throws JSONException {
        Binding b = bindings.get(id);
        if (account == null || b == null || (b.owner != account && !b.shared.contains(account))) {
            return fail("no such camera");
        }
        if (command == RouteCommand.BINDING_UNBIND) {
            if (b.owner == account) {
                bindings.remove(id);
            } else {
                b.shared.remove(account);
            }
        } else if (b.owner != account) {
            return fail("only the owner edits a camera");
        } else {
            b.nick = in.optString("device_nick");
            b.desc = in.optString("device_desc");
        }
        return new JSONObject().put("status", 1).toString();
    }

    /** A bound camera gives its owner's uuid; an unbound one an empty uuid and a new seed. */
    private static String bindingCheck(String id) throws JSONException {
        if (SipServer.camera(id) == null) {
            return fail("no such camera");
        }
        Binding b = bindings.get(id);
        if (b != null) {
            return new JSONObject().put("status", 1).put("uuid", b.owner.uuid).toString();
        }
        String seed = UUID.randomUUID().toString();
        seeds.put(id, seed);
        return new JSONObject().put("status", 1).put("uuid", "").put("seed", seed).toString();
    }

    private static String bind(Account account, String id, String seed) throws JSONException {
        if (account == null) {
            return fail("login expired");
        }
        if (bindings.containsKey(id) || !seed.equals(seeds.remove(id))) {
            return fail("camera not free to bind");
        }
        bindings.put(id, new Binding(id, account, false));
        return new JSONObject().put("status", 1).toString();
    }

    private static String online(Account account, String id) throws JSONException {
        SipServer.Camera camera = SipServer.camera(id);
        if (account == null || camera == null) {
            return fail("no such camera");
        }
        return new JSONObject().put("status", 1).put("online", camera.online ? 1 : 0).toString();
    }

    /** An access request gives the owner's SIP account; its upload records it for the owner. */
    private static String askOwner(RouteCommand command, Account account, String id, JSONObject in) throws JSONException {
        Binding b = bindings.get(id);
        if (account == null || b == null) {
            return fail("no such camera");
        }
        if (command == RouteCommand.BINDING_AUTH_UPLOAD) {
            if (!b.requests.contains(account.username)) {
                b.requests.add(account.username);
            }
            b.times.put(account.username, System.currentTimeMillis() / 1000);
            return new JSONObject().put("status", 1).toString();
        }
        b.messages.put(account.username, in.optString("msg"));
        return new JSONObject().put("status", 1).put("sip_username", b.owner.uuid)
                .put("sip_domain", SipServer.DOMAIN).toString();
    }

    /** The access requests on the owner's cameras, oldest first. */
    private static String accessRequests(Account owner) throws JSONException {
        if (owner == null) {
            return fail("login expired");
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, Binding> e : bindings.entrySet()) {
            Binding b = e.getValue();
            for (String username : b.owner == owner ? b.requests : new ArrayList<String>()) {
                Account asker = accounts.get(username);
                data.put(new JSONObject().put("device_id", e.getKey()).put("username", username)
                        .put("phone", asker.phone).put("desc", b.messages.get(username))
                        .put("timestamp", b.times.get(username)));
            }
        }
        return new JSONObject().put("status", 1).put("data", data).toString();
    }

    /** The owner accepts ("3": the camera is shared with the asker) or declines ("4") a request. */
    private static String answerRequest(Account owner, String id, String username, String action) throws JSONException {
        Binding b = bindings.get(id);
        if (owner == null || b == null || b.owner != owner || !b.requests.remove(username)) {
            return fail("no such request");
        }
        if ("3".equals(action)) {
            b.shared.add(accounts.get(username));
        }
        return new JSONObject().put("status", 1).toString();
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
        return new JSONObject().put("device_id", id).put("device_nick", b.nick).put("device_desc", b.desc)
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

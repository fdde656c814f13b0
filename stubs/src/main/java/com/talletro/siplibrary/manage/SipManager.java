/*
 * Stand-in for the SIP library's call and message manager (outside code that no registry serves).
 * Calls go to the cameras of the SIP server stand-in: each change of a call is broadcast as
 * CALL_CHANGED, as the library does; while a call is up its camera's frames are drawn into the
 * call's video view (one a second) and its stream is counted, and the call drops when the camera
 * leaves it. Messages reach the camera, which keeps what they told it.
 * A MESSAGE to a camera of the SIP server stand-in is answered: the library broadcasts the
 * response (200, or 408 when the camera is offline) and then the camera's answering MESSAGE.
 */
package com.talletro.siplibrary.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.talletro.siplibrary.api.SipController;
import com.talletro.siplibrary.server.SipServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.videoengine.ViERenderer;

import java.util.HashMap;
import java.util.Map;

public final class SipManager {
    public static final String ACTION_CALL_CHANGED = "com.talletro.siplibrary.service.CALL_CHANGED";
    public static final String ACTION_MESSAGE_RECEIVED = "com.talletro.siplibrary.service.MESSAGE_RECEIVED";

    private static final SipManager instance = new SipManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** One call of the stack with a camera, and its media. */
    private static final class Call {
        final int id;
        final String camera;
        SurfaceView view;
        long bits;
        boolean enabled = true;
        boolean speakerEnabled = true;
        boolean audioEnabled;
        int rtpSent;

        Call(int id, String camera) {
            this.id = id;
            this.camera = camera;
        }
    }

    private final Map<Integer, Call> calls = new HashMap<>();
    private int lastCallId;
    private boolean speakerOn;
    private boolean recordEnabled;

    private SipManager() {
    }

    public static SipManager getInstance() {
        return instance;
    }

    /** Refreshes the stack's registrations with the server. */
    public void refresh() {
        SipController.getInstance().reconnect();
    }

    /** Calls target ("sip:user@domain") from the account; the outcome comes as CALL_CHANGED. */
    public synchronized void startCall(String target, SipProfile from) {
        String camera = user(target);
        final Call call = new Call(++lastCallId, camera);
        int code = from == null || SipController.getInstance().getAccountStatus(from) != 200
                ? 407 : SipServer.answer(camera);
        if (code != 200) {
            broadcast(new SipCallSession(call.id, SipCallSession.DISCONNECTED,
                    SipCallSession.MEDIA_NONE, code, false, target));
            return;
        }
        calls.put(call.id, call);
        broadcast(new SipCallSession(call.id, SipCallSession.CONFIRMED,
                SipCallSession.MEDIA_ACTIVE, 200, true, target));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (tick(call)) {
                    new Handler(Looper.getMainLooper()).postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    /** One second of a call: the camera's stream, or the drop when the camera has left it. */
    private synchronized boolean tick(Call call) {
        if (calls.get(call.id) != call) {
            return false;
        }
        SipServer.Camera camera = SipServer.camera(call.camera);
        if (camera == null || !camera.online || !camera.inCall) {
            calls.remove(call.id);
            broadcast(new SipCallSession(call.id, SipCallSession.DISCONNECTED,
                    SipCallSession.MEDIA_NONE, 408, false, "sip:" + call.camera));
            return false;
        }
        if (!camera.stalled) {
            call.bits += camera.bitsPerSecond;
            if (call.view != null) {
                ViERenderer.renderFrame(call.view, frame(camera));
            }
        }
        return true;
    }

    /** The camera's picture: its own colour, from its id. */
    private static Bitmap frame(SipServer.Camera camera) {
        Bitmap frame = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF000000 | (camera.id.hashCode() & 0xFFFFFF));
        return frame;
    }

    /** Hangs up; the end comes as CALL_CHANGED. */
    public synchronized void endCall(int callId) {
        Call call = calls.remove(callId);
        if (call == null) {
            return;
        }
        SipServer.Camera camera = SipServer.camera(call.camera);
        if (camera != null) {
            camera.inCall = false;
        }
        broadcast(new SipCallSession(callId, SipCallSession.DISCONNECTED,
                SipCallSession.MEDIA_NONE, 200, false, "sip:" + call.camera));
    }

    /** Hangs up every call. */
    public synchronized void hangUpAll() {
        for (Integer callId : new java.util.ArrayList<Integer>(calls.keySet())) {
            endCall(callId);
        }
    }

    /** Leaves the stack's media: every call ends. */
    public synchronized void release() {
        hangUpAll();
    }

    /** Sets up the call's media; false for a call that is not up. */
    public synchronized boolean prepareCall(int callId) {
        return calls.containsKey(callId);
    }

    /** The view that the call's video is drawn into. */
    public synchronized void setVideoView(int callId, SurfaceView view) {
        Call call = calls.get(callId);
        if (call != null) {
            call.view = view;
        }
    }

    /** The ICE state and addresses of the call's video: direct on the LAN, else through the NAT. */
    public synchronized String getNatInfo(int callId) {
        Call call = calls.get(callId);
        SipServer.Camera camera = call == null ? null : SipServer.camera(call.camera);
        if (camera == null) {
            return "";
        }
        String peer = (camera.lan ? "192.168.1." : "198.51.100.") + (1 + (camera.id.hashCode() & 0x7F)) + ":5000";
        try {
            return new JSONObject().put("video_ICEstate", "Negotiation Success")
                    .put("video_peer", peer).put("audio_peer", peer)
                    .put("video_addr_0_L", camera.lan ? peer : "192.168.1.200:4000")
                    .put("video_addr_0_R", peer).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Bits the call has received so far, or "" for a call that is not up. */
    public synchronized String getTransferredSize(int callId) {
        Call call = calls.get(callId);
        return call == null ? "" : String.valueOf(call.bits);
    }

    /** Keep-alive RTP to the camera. */
    public synchronized void sendRtp(int callId) {
        Call call = calls.get(callId);
        if (call != null) {
            call.rtpSent++;
        }
    }

    /** Whether the phone's own media goes out in the call. */
    public synchronized void setCallEnabled(boolean enabled, int callId) {
        Call call = calls.get(callId);
        if (call != null) {
            call.enabled = enabled;
        }
    }

    /** The camera's sound on the phone's speaker for the call. */
    public synchronized void setSpeakerEnabled(boolean enabled, int callId) {
        Call call = calls.get(callId);
        if (call != null) {
            call.speakerEnabled = enabled;
        }
    }

    /** The phone's microphone sent to the camera in the call. */
    public synchronized void setAudioEnabled(boolean enabled, int callId) {
        Call call = calls.get(callId);
        if (call != null) {
            call.audioEnabled = enabled;
        }
    }

    /** No sound either way in the call. */
    public synchronized void muteAudio(int callId) {
        setSpeakerEnabled(false, callId);
        setAudioEnabled(false, callId);
    }

    /** The host's part: whether the call's camera is heard, and whether the phone's microphone goes to it. */
    public synchronized boolean[] getAudioState(int callId) {
        Call call = calls.get(callId);
        return call == null ? null : new boolean[] {call.speakerEnabled, call.audioEnabled};
    }

    /** Whether the stack records the phone's microphone. */
    public synchronized boolean isRecordEnabled() {
        return recordEnabled;
    }

    public synchronized void setRecordEnabled(boolean enabled) {
        recordEnabled = enabled;
    }

    /** The phone's loudspeaker (true) or its earpiece/headset for call sound. */
    public synchronized boolean isSpeakerOn() {
        return speakerOn;
    }

    public synchronized void setSpeakerOn(boolean on) {
        speakerOn = on;
    }

    public synchronized void setSpeakerMode(boolean on) {
        speakerOn = on;
    }

    /** A MESSAGE to the camera to (its SIP user, or "sip:user@domain"); false when it isn't delivered. */
    public synchronized boolean sendMessage(String to, String body, int callId, SipProfile account) {
        return account != null && SipController.getInstance().getAccountStatus(account) == 200
                && SipServer.message(user(to), body) != null;
    }

    private static String user(String uri) {
        String user = uri.startsWith("sip:") ? uri.substring(4) : uri;
        int at = user.indexOf('@');
        return at < 0 ? user : user.substring(0, at);
    }

    private static void broadcast(SipCallSession session) {
        final Context context = SipController.getInstance().getContext();
        if (context == null) {
            return;
        }
        final Intent intent = new Intent(ACTION_CALL_CHANGED).putExtra("key_found", 0)
                .putExtra("call_info", session);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                context.sendBroadcast(intent);
            }
        });
    }

    /** A SIP MESSAGE from the registered account to the user (or camera) to; false when it can't be sent. */
    public boolean sendMessage(final String to, final String body, SipProfile from) {
        if (from == null || !SipServer.isRegistered(from.user, from.domain)) {
            return false;
        }
        if (SipServer.camera(to.split("@")[0]) == null) {
            SipServer.deliver(to, body);
            return true;
        }
        final Context context = SipController.getInstance().getContext();
        final String sender = from.toString();
        final String answer = SipServer.message(to, body);
        main.post(new Runnable() {
            public void run() {
                context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).putExtra("SipMessage",
                        new SipMessage(2, answer == null ? "408" : "200", sender, to, "text/xml", body)));
                if (answer != null) {
                    context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).putExtra("SipMessage",
                            new SipMessage(1, "200", to, sender, "text/xml", answer)));
                }
            }
        });
        return true;
    }
}

/*
 * Stand-in for the SIP library's call and message manager (outside code that no registry serves).
 * A MESSAGE to a camera of the SIP server stand-in is answered: the library broadcasts the
 * response (200, or 408 when the camera is offline) and then the camera's answering MESSAGE.
 */
package com.talletro.siplibrary.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talletro.siplibrary.api.SipController;
import com.talletro.siplibrary.server.SipServer;

public final class SipManager {
    public static final String ACTION_MESSAGE_RECEIVED = "com.talletro.siplibrary.service.MESSAGE_RECEIVED";

    private static final SipManager instance = new SipManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    private SipManager() {
    }

    public static SipManager getInstance() {
        return instance;
    }

    /** Refreshes the stack's registrations with the server. */
    public void refresh() {
        SipController.getInstance().reconnect();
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

/*
 * Stand-in for the SIP library's call and message manager (outside code that no registry serves).
 * A MESSAGE goes to the camera of the SIP server stand-in; the library then broadcasts the
 * response (200, or 408 when no camera answers) and the camera's own answering MESSAGE.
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

    /** Sends a MESSAGE to the account "to" (user@domain) from the registered account; nothing without a started stack. */
    public void sendMessage(final String to, final String body, final SipProfile profile) {
        final Context context = SipController.getInstance().getContext();
        if (context == null) {
            return;
        }
        final String from = String.valueOf(profile);
        final String answer = profile == null ? null : SipServer.message(to, body);
        main.post(new Runnable() {
            public void run() {
                context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).putExtra("SipMessage",
                        new SipMessage(2, answer == null ? "408" : "200", from, to, "text/xml", body)));
                if (answer != null) {
                    context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).putExtra("SipMessage",
                            new SipMessage(1, "200", to, from, "text/xml", answer)));
                }
            }
        });
    }
}

/*
 * Stand-in for the SIP library's call and message manager (outside code that no registry serves).
 */
package com.talletro.siplibrary.manage;

import com.talletro.siplibrary.api.SipController;
import com.talletro.siplibrary.server.SipServer;

public final class SipManager {
    private static final SipManager instance = new SipManager();

    private SipManager() {
    }

    public static SipManager getInstance() {
        return instance;
    }

    /** Refreshes the stack's registrations with the server. */
    public void refresh() {
        SipController.getInstance().reconnect();
    }

    /** A SIP MESSAGE from the registered account to the user to; false when it can't be sent. */
    public boolean sendMessage(String to, String body, SipProfile from) {
        if (from == null || !SipServer.isRegistered(from.user, from.domain)) {
            return false;
        }
        SipServer.deliver(to, body);
        return true;
    }
}

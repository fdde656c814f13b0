/*
 * Stand-in for the SIP library's call and message manager (outside code that no registry serves).
 */
package com.talletro.siplibrary.manage;

import com.talletro.siplibrary.api.SipController;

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
}

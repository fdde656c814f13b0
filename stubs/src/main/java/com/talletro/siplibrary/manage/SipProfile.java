/*
 * Stand-in for the SIP library's account handle (outside code that no registry serves): the
 * account that SipController registered with the SIP server stand-in.
 */
package com.talletro.siplibrary.manage;

public class SipProfile {
    public final String user;
    public final String domain;
    public final String password;
    /** The name that bindAccount gave the account, if any. */
    public String boundName;

    public SipProfile(String user, String domain, String password) {
        this.user = user;
        this.domain = domain;
        this.password = password;
    }

    @Override
    public String toString() {
        return user + "@" + domain;
    }
}

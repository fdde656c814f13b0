/*
 * Stand-in for the SIP library's stack controller (outside code that no registry serves). It
 * registers the app's accounts with the SIP server stand-in, keeps the ones it registered, and
 * on start broadcasts the NAT type that the stack found, as the library does.
 */
package com.talletro.siplibrary.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.talletro.siplibrary.manage.SipProfile;
import com.talletro.siplibrary.server.SipServer;

import java.util.ArrayList;
import java.util.List;

public final class SipController {
    public static final String ACTION_NAT_TYPE = "com.talletro.siplibrary.service.NAT_TYPE";

    private static final SipController instance = new SipController();
    private Context context;
    private final List<SipProfile> profiles = new ArrayList<>();

    private SipController() {
    }

    public static SipController getInstance() {
        return instance;
    }

    /** Starts the stack; false without a context to run in. */
    public synchronized boolean init(Context ctx, boolean debug) {
        if (ctx == null) {
            return false;
        }
        context = ctx.getApplicationContext();
        final Intent nat = new Intent(ACTION_NAT_TYPE)
                .putExtra("NatType", SipServer.natType())
                .putExtra("NatNum", SipServer.natNum());
        final Context target = context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                target.sendBroadcast(nat);
            }
        });
        return true;
    }

    /** The app's context while the stack runs, else null. */
    public synchronized Context getContext() {
        return context;
    }

    public synchronized void destroy() {
        for (SipProfile profile : profiles) {
            SipServer.unregister(profile.user, profile.domain);
        }
        profiles.clear();
        context = null;
    }

    /** Null when the stack is not started or the server refuses the account. */
    public synchronized SipProfile registerAccount(String user, String domain, String password) {
        if (context == null || !SipServer.register(user, domain, password)) {
            return null;
        }
        SipProfile profile = new SipProfile(user, domain, password);
        profiles.add(profile);
        return profile;
    }

    public synchronized boolean unregisterAccount(SipProfile profile) {
        return profiles.remove(profile) && SipServer.unregister(profile.user, profile.domain);
    }

    public synchronized boolean bindAccount(String name, SipProfile profile) {
        if (!profiles.contains(profile)) {
            return false;
        }
        profile.boundName = name;
        return true;
    }

    /** Registers every account of the stack again, as after a network change. */
    public synchronized void reconnect() {
        for (SipProfile profile : profiles) {
            SipServer.register(profile.user, profile.domain, profile.password);
        }
    }

    /** 200 while the server holds the account's registration, else 408 (no answer). */
    public synchronized int getAccountStatus(SipProfile profile) {
        return profile != null && profiles.contains(profile)
                && SipServer.isRegistered(profile.user, profile.domain) ? 200 : 408;
    }
}

/*
 * Stand-in for the Wi-Fi provisioning library (Realtek SimpleConfig; outside code that no
 * registry serves): while it runs, the phone sends the router's name and password into the air,
 * and the cameras of the SIP server stand-in that wait to be set up take them.
 */
package com.realtek.simpleconfig;

import com.talletro.siplibrary.server.SipServer;

public class SimpleConfig {

    /** Sends the router's name and password; the waiting cameras take them at once. */
    public void rtk_sc_start(String ssid, String password) {
        SipServer.simpleConfig(ssid, password);
    }

    public void rtk_sc_stop() {
    }

    public void rtk_sc_exit() {
    }
}

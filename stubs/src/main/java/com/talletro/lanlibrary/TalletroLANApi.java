/*
 * Stand-in for the camera LAN library (outside code that no registry serves): the phone's IPv4
 * address that LAN commands go out from, and the password of a camera's own access point, which
 * the camera (the SIP server stand-in's) derives from the last four characters of its id.
 */
package com.talletro.lanlibrary;

import java.util.Locale;

public final class TalletroLANApi {
    private static int localIpV4;

    private TalletroLANApi() {
    }

    /** The phone's address on the network it has just joined, as WifiInfo gives it. */
    public static void setLocalIpV4(int ip) {
        localIpV4 = ip;
    }

    /** The access point's password for an id ending in last4 (e.g. "AB12" gives "tcAB1221BA"). */
    public static String getFourStringPassword(String last4) {
        String upper = last4.toUpperCase(Locale.ENGLISH);
        return "tc" + upper + new StringBuilder(upper).reverse();
    }
}

/*
 * Stand-in for the camera LAN library (outside code that no registry serves): the phone's address
 * on the camera's network, and the password of a camera's own access point, which the camera
 * stand-in (SipServer) answers on.
 */
package com.talletro.lanlibrary;

public final class TalletroLANApi {
    private static int localIpV4;

    private TalletroLANApi() {
    }

    /** The phone's IPv4 address on the network it just joined, as WifiInfo gives it. */
    public static void setLocalIpV4(int ip) {
        localIpV4 = ip;
    }

    /** The access point password of the camera whose id ends with the four characters. */
    public static String getFourStringPassword(String lastFour) {
        return lastFour + lastFour;
    }
}

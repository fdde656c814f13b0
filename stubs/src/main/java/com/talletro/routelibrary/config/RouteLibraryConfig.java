/*
 * Stand-in for the camera cloud library's set-up (outside code that no registry serves): keeps the
 * servers that the app names.
 */
package com.talletro.routelibrary.config;

public final class RouteLibraryConfig {
    public static String sipServer;
    public static String ipcServer;
    public static String mode;

    private RouteLibraryConfig() {
    }

    public static void init(String sip, String ipc, String debug) {
        sipServer = sip;
        ipcServer = ipc;
        mode = debug;
    }
}

/*
 * Stand-in for the camera cloud library's request manager (outside code that no registry
 * serves). Cloud commands are answered by the cloud stand-in and LAN commands by the cameras of
 * the SIP server stand-in that the phone's Wi-Fi network reaches; the reply reaches the callback
 * later on the main thread, as a network reply would.
 */
package com.talletro.routelibrary.controller;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;
import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.server.SipServer;

public final class RouteManager {
    private static final RouteManager instance = new RouteManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    private RouteManager() {
    }

    public static RouteManager getInstance() {
        return instance;
    }

    public void request(Context context, final RouteCommand command, final String params,
            final RouteCallback callback) {
        final String network = network(context);
        main.post(new Runnable() {
            public void run() {
                if (command == RouteCommand.getAllDeviceInformation) {
                    callback.OnSuccess(command, SipServer.allDeviceInformation());
                } else if (Character.isLowerCase(command.name().charAt(0))) {
                    callback.OnSuccess(command, SipServer.lan(command.name(), params, network));
                } else if (!CameraCloud.isReachable()) {
                    callback.OnFail(command, new RouteError("cloud unreachable"));
                } else {
                    callback.OnSuccess(command, CameraCloud.answer(command, params));
                }
            }
        });
    }

    /** The Wi-Fi network (SSID) the phone sends LAN commands on, as it is when they are sent. */
    private static String network(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null || info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
    }
}

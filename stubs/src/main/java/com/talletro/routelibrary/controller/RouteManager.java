/*
 * Stand-in for the camera cloud library's request manager (outside code that no registry
 * serves). Cloud commands are answered by the cloud stand-in and LAN commands by the cameras of
 * the SIP server stand-in (the access point's commands by the camera whose access point the
 * phone is on); the reply reaches the callback later on the main thread, as a network reply would.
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
        WifiInfo wifi = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo();
        final String ssid = wifi == null || wifi.getSSID() == null ? "" : wifi.getSSID().replace("\"", "");
        main.post(new Runnable() {
            public void run() {
                if (command == RouteCommand.getAllDeviceInformation) {
                    callback.OnSuccess(command, SipServer.allDeviceInformation());
                } else if (command == RouteCommand.getCurrentDeviceInformation
                        || command == RouteCommand.setWirelessWifiForDevice) {
                    callback.OnSuccess(command, SipServer.accessPoint(ssid, command.name(), params));
                } else if (!CameraCloud.isReachable()) {
                    callback.OnFail(command, new RouteError("cloud unreachable"));
                } else {
                    callback.OnSuccess(command, CameraCloud.answer(command, params));
                }
            }
        });
    }
}

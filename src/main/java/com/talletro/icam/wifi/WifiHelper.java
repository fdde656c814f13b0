package com.talletro.icam.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * initialize must be called before use. Without it, isWifiEnabled gives false and
 * getConnectionInfo gives null.
 */
public class WifiHelper {
    private Context context;
    private WifiInfo connectionInfo;
    private WifiManager wifiManager;

    public final void initialize(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
    public boolean isWifiEnabled(){
        return wifiManager != null ? wifiManager.isWifiEnabled() : false;
    }

    /**
     * Asks WifiManager again on every call, so the result reflects the current connection rather
     * than a cached one.
     */
    public WifiInfo getConnectionInfo() {
        if (this.wifiManager != null) {
            this.connectionInfo = this.wifiManager.getConnectionInfo();
        } else {
            this.connectionInfo = null;
        }
        return this.connectionInfo;
    }

    /**
     * Throws NullPointerException if initialize was never called.
     */
    public final List getScanResults() {
        return this.wifiManager.getScanResults();
    }
}

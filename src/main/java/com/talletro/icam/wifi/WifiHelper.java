package com.talletro.icam.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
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

    public WifiHelper(Context context) {
        initialize(context);
    }

    public final void initialize(Context context) {
        this.context = context;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
    public boolean isWifiEnabled(){
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public void openWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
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

    /** The phone's IPv4 address on the current network, as WifiInfo gives it (0 when none). */
    public int getIpAddress() {
        WifiInfo info = getConnectionInfo();
        return info == null ? 0 : info.getIpAddress();
    }

    public boolean startScan() {
        return wifiManager.startScan();
    }

    /**
     * Throws NullPointerException if initialize was never called.
     */
    public final List getScanResults() {
        return this.wifiManager.getScanResults();
    }

    /** 0 open, 1 WEP, 2 PSK, 3 EAP, from the last scan's entry for ssid (0 when not in range). */
    public int getSecurityType(String ssid) {
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (result.SSID != null && result.SSID.equals(ssid) && result.capabilities != null) {
                    if (result.capabilities.contains("WEP")) {
                        return 1;
                    } else if (result.capabilities.contains("PSK")) {
                        return 2;
                    } else if (result.capabilities.contains("EAP")) {
                        return 3;
                    }
                    return 0;
                }
            }
        }
        return 0;
    }

    /** The phone's saved network named ssid (without quotes), or null. */
    public WifiConfiguration getConfiguration(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (("\"" + ssid + "\"").equals(config.SSID)) {
                    return config;
                }
            }
        }
        return null;
    }

    /** A network to join: type 1 open, 2 WEP, 3 WPA/WPA2 with a pass phrase. */
    public WifiConfiguration createWifiConfig(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == 1) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == 2) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /**
     * Joins the network: a saved one by its id, a new one after adding it. Any earlier entry with
     * the same SSID is replaced. False when the phone refuses it (or config is null).
     */
    public boolean connectNetwork(WifiConfiguration config) {
        if (config == null) {
            return false;
        }
        int networkId = config.networkId;
        if (networkId == -1) {
            removeNetwork(config.SSID.replace("\"", ""));
            networkId = wifiManager.addNetwork(config);
        }
        return networkId != -1 && wifiManager.enableNetwork(networkId, true);
    }

    /** Forgets the saved network named ssid (without quotes). */
    public void removeNetwork(String ssid) {
        WifiConfiguration config = getConfiguration(ssid);
        if (config != null) {
            wifiManager.removeNetwork(config.networkId);
        }
    }

    public boolean reconnect() {
        return wifiManager.reconnect();
    }
}

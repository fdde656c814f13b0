package com.talletro.icam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Pair;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The air around the phone, for the shadowed WifiManager: the networks in range with their
 * passwords, and the phone joining the one that the app enables when its password is right (else
 * it stays where it was), told to the app as Android does (a sticky NETWORK_STATE_CHANGED).
 */
public final class PhoneWifi {
    private final Context context;
    private final WifiManager wifi;
    private final ShadowWifiManager shadow;
    private final List<ScanResult> inRange = new ArrayList<>();
    private final Map<String, String> passwords = new HashMap<>();
    private Pair<Integer, Boolean> lastEnabled;
    private String current;

    public PhoneWifi(Context context) {
        this.context = context;
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadow = shadowOf(wifi);
        wifi.setWifiEnabled(true);
    }

    /** A WPA2 network in range, with its signal (dBm). */
    public PhoneWifi network(String ssid, String password, int level) {
        inRange.add(ShadowScanResult.newInstance(ssid, "00:11:22:33:44:" + String.format("%02x", inRange.size()),
                "[WPA2-PSK-CCMP][ESS]", level, 2412));
        passwords.put(ssid, password);
        shadow.setScanResults(new ArrayList<>(inRange));
        return this;
    }

    /** The phone is on ssid already, a network it has saved. */
    public PhoneWifi on(String ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + passwords.get(ssid) + "\"";
        wifi.addNetwork(config);
        join(ssid);
        lastEnabled = shadow.getLastEnabledNetwork();
        return this;
    }

    public String current() {
        return current;
    }

    /** Runs what is due, joining the networks that the app enables meanwhile. */
    public void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Pair<Integer, Boolean> enabled = shadow.getLastEnabledNetwork();
            // Each enabling is a new pair, even of an id used before.
            if (enabled == null || enabled == lastEnabled) {
                return;
            }
            lastEnabled = enabled;
            WifiConfiguration config = shadow.getWifiConfiguration(enabled.first);
            String ssid = config == null ? null : config.SSID.replace("\"", "");
            String key = config == null || config.preSharedKey == null ? null : config.preSharedKey.replace("\"", "");
            join(passwords.containsKey(ssid) && passwords.get(ssid).equals(key) ? ssid : current);
        }
    }

    /** Lets seconds pass, one at a time, settling each. */
    public void pass(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            settle();
        }
    }

    private void join(String ssid) {
        current = ssid;
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"" + ssid + "\"");
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        try {
            shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 2}));
        } catch (java.net.UnknownHostException e) {
            throw new IllegalStateException(e);
        }
        shadow.setConnectionInfo(info);
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        context.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network)
                .putExtra(WifiManager.EXTRA_WIFI_INFO, info));
    }
}

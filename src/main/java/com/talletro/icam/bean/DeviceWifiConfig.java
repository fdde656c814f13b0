/*
 * Serializable holder for a device's Wi-Fi setup. It keeps the network's SSID, password and
 * security value next to the device's id, IP address, MAC address, nickname and username. copyFrom
 * overwrites all eight fields from another instance.
 */
package com.talletro.icam.bean;

import java.io.Serializable;

public class DeviceWifiConfig implements Serializable {
    private String deviceId;
    private String ipAddress;
    private String ssid;
    private String macAddress;
    private String nickname;
    private String password;
    /**
     * A plain int whose values are not defined in this class. It is 0 until set.
     */
    private int security;
    private String username;

    public String getSsid() {
        return this.ssid;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    /**
     * A null source leaves this object unchanged. Strings are assigned by reference, and since
     * Java strings are immutable the two objects cannot affect each other through them.
     */
    public void copyFrom(DeviceWifiConfig deviceWifiConfig) {
        if (deviceWifiConfig != null) {
            setNickname(deviceWifiConfig.getNickname());
            setSsid(deviceWifiConfig.getSsid());
            setPassword(deviceWifiConfig.getPassword());
            setDeviceId(deviceWifiConfig.getDeviceId());
            setIpAddress(deviceWifiConfig.getIpAddress());
            setMacAddress(deviceWifiConfig.getMacAddress());
            setUsername(deviceWifiConfig.getUsername());
            setSecurity(deviceWifiConfig.getSecurity());
        }
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getSecurity() {
        return this.security;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }
}

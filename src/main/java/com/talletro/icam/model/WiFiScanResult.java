package com.talletro.icam.model;

/**
 * One Wi-Fi network of a scan as the lists show it: security 0 for an open one, the signal level
 * 0 to 3, the phone's MAC when it is the current network (else ""), and its saved network id or -1.
 */
public class WiFiScanResult {

	private String ssid;
	private int security;
	private int signalLevel;
	private String mac_address;
	private int netId;

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public int getSecurity() {
		return security;
	}

	public void setSecurity(int security) {
		this.security = security;
	}

	public int getSignalLevel() {
		return signalLevel;
	}

	public void setSignalLevel(int signalLevel) {
		this.signalLevel = signalLevel;
	}

	public String getMac_address() {
		return mac_address;
	}

	public void setMac_address(String mac_address) {
		this.mac_address = mac_address;
	}

	public void setNetId(int netId) {
		this.netId = netId;
	}
}

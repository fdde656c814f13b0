package com.talletro.icam.wifi.util;

/**
 * Tells a peer-to-peer (ad-hoc, IBSS) network from a scan result's capabilities, e.g.
 * "[WPA2-PSK-CCMP][IBSS]".
 */
public class AdhocDetector {

	public static boolean isAdhoc(String capabilities) {
		return capabilities != null && capabilities.contains("[IBSS]");
	}
}

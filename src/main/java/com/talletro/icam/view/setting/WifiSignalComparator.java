/*
 * Orders scan results by the level WifiSettingActivity.calculateSignalLevel gives each with 4
 * levels, higher first; results with the same level compare equal.
 */
package com.talletro.icam.view.setting;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class WifiSignalComparator implements Comparator<ScanResult> {
	final WifiSettingActivity activity;

	WifiSignalComparator(WifiSettingActivity activity) {
		this.activity = activity;
	}

	public int compareByLevel(ScanResult first, ScanResult second) {
		int level1 = WifiSettingActivity.calculateSignalLevel(first.level, 4);
		int level2 = WifiSettingActivity.calculateSignalLevel(second.level, 4);
		// A higher level returns -1 so it sorts earlier; for example, levels 3 and 1 give -1.
		return level1 != level2 ? (level1 > level2 ? -1 : 1) : 0;
	}

	@Override
	public int compare(ScanResult lhs, ScanResult rhs) {
		return compareByLevel(lhs, rhs);
	}
}

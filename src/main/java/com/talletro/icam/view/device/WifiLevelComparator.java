/*
 * Orders Wi-Fi scan results for AddDeviceActivity by signal strength, strongest first, after
 * mapping each raw level to one of 4 buckets.
 */
package com.talletro.icam.view.device;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class WifiLevelComparator implements Comparator {
  final AddDeviceActivity activity;

  WifiLevelComparator(AddDeviceActivity activity)
  {
    this.activity = activity;
  }

  public int compare(Object first, Object second)
  {
    // This is a raw Comparator, so each element must be a ScanResult or the cast throws
    // ClassCastException.
    return compareLevel((ScanResult)first, (ScanResult)second);
  }

  /**
   * Stronger networks sort first. Levels that calcSignalLevel maps to the same value compare
   * as 0.
   */
  public int compareLevel(ScanResult first, ScanResult second)
  {
    int firstLevel = AddDeviceActivity.calcSignalLevel(first.level, 4);
    int secondLevel = AddDeviceActivity.calcSignalLevel(second.level, 4);
    if (firstLevel == secondLevel)
      return 0;
    if (firstLevel > secondLevel)
      return -1;
    return 1;
  }
}

/*
 * On pull-to-refresh, clears pendingScan and starts a Wi-Fi scan. AddDeviceWifiReceiver then
 * refreshes the list on the first SCAN_RESULTS broadcast that follows.
 */
package com.talletro.icam.view.device;

import com.talletro.icam.widget.PullListView;

class WifiListRefreshListener implements PullListView.OnRefreshListener {
  final AddDeviceActivity activity;

  WifiListRefreshListener(AddDeviceActivity activity)
  {
    this.activity = activity;
  }

  public void onRefresh()
  {
    this.activity.pendingScan = false;
    this.activity.wifiAdmin.startScan();
  }
}

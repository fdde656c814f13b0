package com.talletro.icam.view.device;

import android.view.View;
import android.widget.AdapterView;

import com.talletro.icam.model.WiFiScanResult;

class WifiListItemClickListener implements AdapterView.OnItemClickListener {
  final AddDeviceActivity activity;

  WifiListItemClickListener(AddDeviceActivity paramAddDeviceActivity)
  {
    this.activity = paramAddDeviceActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Position is one more than the list index, so row 1 reads wifiResults.get(0). Position 0
    // has no matching entry.
    WiFiScanResult localWiFiScanResult = (WiFiScanResult)this.activity.wifiResults.get(paramInt - 1);
    this.activity.wifiNameEdit.setText(localWiFiScanResult.getSsid());
  }
}

package com.talletro.icam.view.device;

import android.view.View;
import android.widget.AdapterView;

import com.talletro.icam.model.WiFiScanResult;

class WifiListItemClickListener implements AdapterView.OnItemClickListener {
  final AddDeviceActivity activity;

  WifiListItemClickListener(AddDeviceActivity activity)
  {
    this.activity = activity;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Position is one more than the list index, so row 1 reads wifiResults.get(0). Position 0
    // has no matching entry.
    WiFiScanResult result = (WiFiScanResult)this.activity.wifiResults.get(position - 1);
    this.activity.wifiNameEdit.setText(result.getSsid());
  }
}

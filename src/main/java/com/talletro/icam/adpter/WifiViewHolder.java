/*
 * Holds one Wi-Fi row's views for reuse, along with the adapter that created them.
 */
package com.talletro.icam.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class WifiViewHolder {
    final WifiScanAdapter adapter;
    ImageView selectedIcon;
    ImageView signalIcon;
    TextView ssidText;

    WifiViewHolder(WifiScanAdapter adapter) {
        this.adapter = adapter;
    }
}

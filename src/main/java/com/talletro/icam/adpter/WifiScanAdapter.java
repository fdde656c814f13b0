/*
 * Lists Wi-Fi scan results, one row per WiFiScanResult, showing its SSID and a signal icon chosen
 * by level and lock state. A selected mark appears on the first row when it has a non-empty MAC
 * address. updateResults replaces the whole list and redraws, and rows reuse a WifiViewHolder kept
 * as the view's tag.
 */
package com.talletro.icam.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talletro.icam.R;
import com.talletro.icam.model.WiFiScanResult;

import java.util.ArrayList;
import java.util.List;

public class WifiScanAdapter extends BaseAdapter {

    private Context context;
    private List wifiResults;

    public WifiScanAdapter(Context context) {
        this.context = context;
        // Starts empty, so getCount is 0 until updateResults runs.
        this.wifiResults = new ArrayList();
    }

    public WiFiScanResult getScanResult(int position) {
        return (WiFiScanResult) this.wifiResults.get(position);
    }

    public void updateResults(List results) {
        // Clears before copying, so a null argument empties the adapter. The elements are copied
        // in, and the caller's list itself is not kept.
        this.wifiResults.clear();
        if (results != null) {
            this.wifiResults.addAll(results);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.wifiResults.size();
    }

    @Override
    public Object getItem(int position) {
        return getScanResult(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        WifiViewHolder holder;
        WiFiScanResult result = getScanResult(position);
        if (view == null) {
            // Inflated with a null parent, so the layout root's own layout parameters are not
            // applied.
            view = LayoutInflater.from(this.context).inflate(R.layout.item_wifi_layout, null);
            holder = new WifiViewHolder(this);
            holder.ssidText = (TextView) view.findViewById(R.id.wifi_ssid_tv);
            holder.signalIcon = (ImageView) view.findViewById(R.id.wifi_signal_status_iv);
            holder.selectedIcon = (ImageView) view.findViewById(R.id.wifi_selected_iv);
            view.setTag(holder);
        } else {
            holder = (WifiViewHolder) view.getTag();
        }
        holder.ssidText.setText(result.getSsid());
        // Levels 0 to 3 map to icons 1 to 4, and any non-zero security picks the lock variant. For
        // example, level 2 with security 1 gives ic_wifi_lock_signal_3. A level outside 0 to 3
        // leaves a recycled row's earlier icon in place.
        switch (result.getSignalLevel()) {
            case 0:
                holder.signalIcon.setImageResource(result.getSecurity() != 0 ? R.drawable.ic_wifi_lock_signal_1 : R.drawable.ic_wifi_signal_1);
                break;
            case 1:
                holder.signalIcon.setImageResource(result.getSecurity() != 0 ? R.drawable.ic_wifi_lock_signal_2 : R.drawable.ic_wifi_signal_2);
                break;
            case 2:
                holder.signalIcon.setImageResource(result.getSecurity() != 0 ? R.drawable.ic_wifi_lock_signal_3 : R.drawable.ic_wifi_signal_3);
                break;
            case 3:
                holder.signalIcon.setImageResource(result.getSecurity() != 0 ? R.drawable.ic_wifi_lock_signal_4 : R.drawable.ic_wifi_signal_4);
                break;
        }
        // Row 0 with an empty MAC hides the mark, and row 1 hides it whatever its MAC.
        if (position != 0 || result.getMac_address().equals("")) {
            holder.selectedIcon.setVisibility(View.GONE);
        } else {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        }
        return view;
    }
}

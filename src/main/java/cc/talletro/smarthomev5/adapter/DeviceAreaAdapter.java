/*
 * Shows a given list of devices with the rows of DeviceListAdapter, handing the list over on
 * construction.
 */
package cc.talletro.smarthomev5.adapter;

import android.content.Context;

import cc.talletro.app.model.device.TalletroDevice;

import java.util.List;

/**
 * The devices of one area.
 */
public class DeviceAreaAdapter extends DeviceListAdapter {

    public DeviceAreaAdapter(Context context, List<TalletroDevice> devices) {
        super(context);
        swapData(devices);
    }
}

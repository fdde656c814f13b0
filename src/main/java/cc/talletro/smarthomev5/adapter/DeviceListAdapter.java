/*
 * Shows each device as one row holding its shown name, with the name view enabled only while the
 * device is online.
 */
package cc.talletro.smarthomev5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.smarthomev5.tools.DeviceTool;

/**
 * Rows of devices by name, an offline device greyed.
 */
public class DeviceListAdapter extends BaseDataAdapter<TalletroDevice> {

    public DeviceListAdapter(Context context) {
        // It starts with no list, so getCount gives 0 until swapData supplies devices.
        super(context, null);
    }

    @Override
    protected View newView(Context context, LayoutInflater inflater, ViewGroup parent, int position) {
        return inflater.inflate(R.layout.device_list_item, parent, false);
    }

    @Override
    protected void bindView(Context context, View view, int position, TalletroDevice device) {
        bindDevice(view, device);
    }

    /**
     * Package-visible so DeviceListAdapter2 binds its device rows the same way; the view must come
     * from device_list_item, which holds the name view.
     */
    static void bindDevice(View view, TalletroDevice device) {
        TextView name = (TextView) view.findViewById(R.id.device_list_item_name);
        name.setText(DeviceTool.getDeviceShowName(device));
        name.setEnabled(device.isDeviceOnLine());
    }
}

/*
 * Flattens groups of devices into one list of rows, with each group's head row followed by its
 * device rows, and keeps a second list of only the devices. swapData rebuilds both lists and
 * refreshes the view, and the rows list then drives the count, item lookup, view type and binding.
 * Head rows show their letter in their own layout, while device rows reuse the binding of
 * DeviceListAdapter.
 */
package cc.talletro.smarthomev5.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.smarthomev5.fragment.device.HeadDevice;
import cc.talletro.smarthomev5.tools.DeviceTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices in groups: each group's head row with its letter, then the group's device rows.
 */
public class DeviceListAdapter2 extends BaseAdapter {
    private final Context context;
    /**
     * Both lists start empty, so nothing shows until swapData is called.
     */
    private List<TalletroDevice> rows = new ArrayList<TalletroDevice>();
    private List<TalletroDevice> devices = new ArrayList<TalletroDevice>();

    public DeviceListAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Fresh lists are built rather than cleared, so a list returned earlier by getData is left as
     * it was; two heads with 2 and 1 devices give 5 rows and 3 devices.
     */
    public void swapData(List<HeadDevice> heads) {
        rows = new ArrayList<TalletroDevice>();
        devices = new ArrayList<TalletroDevice>();
        for (HeadDevice head : heads) {
            rows.add(head);
            rows.addAll(head.getDevices());
            devices.addAll(head.getDevices());
        }
        notifyDataSetChanged();
    }

    /** The devices shown, without the heads. */
    public List<TalletroDevice> getData() {
        return devices;
    }

    /** The row of the head of that letter, or of the device of that name; -1 when there is none. */
    public int findPosition(String label) {
        for (int i = 0; i < rows.size(); i++) {
            TalletroDevice row = rows.get(i);
            // Heads match on their letter and devices on their shown name; the first match wins,
            // so for rows [A, Lamp, B] the label Lamp gives 1.
            String text = row instanceof HeadDevice ? ((HeadDevice) row).getLetter() : DeviceTool.getDeviceShowName(row);
            if (label.equals(text)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public TalletroDevice getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Heads are type 0 and devices type 1, so the list hands getView only a convertView made
        // for the same kind of row.
        return rows.get(position) instanceof HeadDevice ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TalletroDevice row = rows.get(position);
        if (row instanceof HeadDevice) {
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.device_list_head_item, parent, false));
            view.setText(((HeadDevice) row).getLetter());
            return view;
        }
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.device_list_item, parent, false);
        DeviceListAdapter.bindDevice(view, row);
        return view;
    }
}

/*
 * Builds one device row for a device chooser. The constructor inflates the row layout without a
 * parent, finds the name and detail views, and fills in the device name. getRootView returns the
 * row for the caller to attach.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.activity.BaseActivity;

public class ChooseDeviceItem {

    protected BaseActivity activity;
    private TextView nameView;
    protected Resources resources;
    protected LayoutInflater inflater;
    protected LinearLayout rootView;
    private LinearLayout detailLayout;
    private TalletroDevice device;

    public ChooseDeviceItem(BaseActivity activity, TalletroDevice device) {
        this.device = device;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.resources = activity.getResources();
        // Inflated with a null parent, so the row is not attached until the caller adds the view
        // returned by getRootView.
        this.rootView = ((LinearLayout) this.inflater.inflate(R.layout.task_manager_choose_device_item, null));
        this.nameView = ((TextView) this.rootView.findViewById(R.id.task_manager_device_name));
        this.detailLayout = ((LinearLayout) this.rootView.findViewById(R.id.task_manager_device_detail_layout));
        bindDeviceName(device);
    }

    /**
     * A null device leaves the layout's own text in place. An empty custom name falls back to the
     * device's default name.
     */
    private void bindDeviceName(TalletroDevice device) {
        if (device != null) {
            if (StringUtil.isNullOrEmpty(device.getDeviceName()))
                this.nameView.setText(device.getDefaultDeviceName());
            else
                this.nameView.setText(device.getDeviceName());
        }
    }

    public View getRootView() {
        return this.rootView;
    }

}

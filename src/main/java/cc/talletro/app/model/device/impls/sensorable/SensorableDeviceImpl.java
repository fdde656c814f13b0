/*
 * Gives a sensor a plain details view: the name of what it measures, above its last value with the
 * unit. initViewStatus fills the value, so it must follow onCreateView, which builds the text
 * views. Subclasses supply the name, the unit and the link-task view. initViewStatus turns data
 * into text through parseDataWithProtocol, so a subclass that overrides that method changes what
 * is shown.
 */
package cc.talletro.app.model.device.impls.sensorable;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.interfaces.AbstractLinkTaskView;
import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.activity.BaseActivity;

/**
 * A sensor: the name of what it measures, its unit and its link-task view.
 */
public abstract class SensorableDeviceImpl extends TalletroDevice implements Sensorable {
    private TextView valueTextView;

    public SensorableDeviceImpl(Context context, String devID) {
        super(context, devID);
    }

    protected String getString(int id) {
        return mContext.getString(id);
    }

    /** The value of that data with its unit, the data taken as the value itself. */
    public CharSequence parseDataWithProtocol(String protocol) {
        // For example, data "25" with a unit of "°C" gives "25 °C". The key passed to unit is
        // null, so the unit can depend only on the data.
        return protocol + " " + unit(null, protocol);
    }

    /** What the sensor measures and its last value. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView nameTextView = new TextView(inflater.getContext());
        nameTextView.setText(unitName());
        valueTextView = new TextView(inflater.getContext());
        valueTextView.setTextSize(32);
        layout.addView(nameTextView);
        layout.addView(valueTextView);
        return layout;
    }

    @Override
    public void initViewStatus() {
        // Null or empty data shows nothing. Without this check, null would show as "null" followed
        // by the unit.
        valueTextView.setText(StringUtil.isNullOrEmpty(getEpData()) ? "" : parseDataWithProtocol(getEpData()));
    }

    /**
     * Shown as the label above the value in onCreateView.
     */
    public abstract String unitName();

    public abstract AbstractLinkTaskView onCreateLinkTaskView(BaseActivity activity, TaskInfo extInfo);
}

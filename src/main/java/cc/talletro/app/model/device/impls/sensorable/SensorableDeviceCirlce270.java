package cc.talletro.app.model.device.impls.sensorable;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.talletro.app.model.device.interfaces.DialogOrActivityHolder;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;

/**
 * A sensor shown on a 270° dial, with its value or grade and its unit under the dial.
 */
public abstract class SensorableDeviceCirlce270 extends SensorableDeviceImpl {
    public static final String FLAG_RATIO_NORMAL = "0";
    public static final String FLAG_RATIO_MID = "1";
    public static final String FLAG_RATIO_ALARM = "2";
    public static final String FLAG_RATIO_BAD = "3";

    /** The device's data, as of the last initViewStatus. */
    protected String epData;
    protected DeviceCircle270View mCustomView;
    protected TextView mNumText;
    protected TextView mUnit;

    public SensorableDeviceCirlce270(Context context, String id) {
        super(context, id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView nameTextView = new TextView(inflater.getContext());
        nameTextView.setText(unitName());
        mCustomView = new DeviceCircle270View(inflater.getContext());
        mNumText = new TextView(inflater.getContext());
        mNumText.setTextSize(24);
        mUnit = new TextView(inflater.getContext());
        layout.addView(nameTextView);
        layout.addView(mCustomView);
        layout.addView(mNumText);
        layout.addView(mUnit);
        return layout;
    }

    /** Takes the device's data and shows the unit; the model shows the value on the dial. */
    @Override
    public void initViewStatus() {
        epData = getEpData();
        mUnit.setText(unit(null, epData));
    }

    /** How far the value is from normal: one of the FLAG_RATIO_ values. */
    public String checkDataRatioFlag() {
        return FLAG_RATIO_NORMAL;
    }

    /** The end of the text from that index on; all of it when the index is before its start. */
    protected String substring(String text, int beginIndex) {
        return text.substring(Math.max(0, beginIndex));
    }

    @Override
    public DialogOrActivityHolder onCreateHouseKeeperSelectSensorDeviceDataView(LayoutInflater inflater,
                                                                                AutoConditionInfo info) {
        return new DialogOrActivityHolder();
    }
}

package cc.talletro.app.model.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.interfaces.DeviceShortCutSelectDataItem;
import cc.talletro.app.model.device.interfaces.DialogOrActivityHolder;
import cc.talletro.app.model.device.interfaces.EditDeviceInfoView;
import cc.talletro.app.model.device.utils.DeviceUtil;
import cc.talletro.ihome.wan.entity.AutoActionInfo;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.tools.SendMessage;

/**
 * A device of the gateway. This plain model serves every device type that has no model class of
 * its own; the model classes extend it and name their types in {@link cc.talletro.app.model.device.category.DeviceClassify}.
 */
public class TalletroDevice {
    protected final Context mContext;
    private final String devID;
    private DeviceInfo deviceInfo;
    private TextView dataTextView;

    public TalletroDevice(Context context, String devID) {
        this.mContext = context;
        this.devID = devID;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getDeviceGwID() {
        return deviceInfo.getGwID();
    }

    public String getDeviceID() {
        return devID;
    }

    public String getDeviceRoomID() {
        return deviceInfo.getRoomID();
    }

    public String getDeviceType() {
        return deviceInfo.getType();
    }

    public String getDeviceName() {
        return deviceInfo.getName();
    }

    /** The name the gateway gives the device, or the word device with its type when it gives none. */
    public String getDefaultDeviceName() {
        String name = getDeviceName();
        return StringUtil.isNullOrEmpty(name) ? mContext.getString(R.string.device) + " " + getDeviceType() : name;
    }

    public String getDeviceCategory() {
        return deviceInfo.getCategory();
    }

    public boolean isDeviceOnLine() {
        return deviceInfo.isOnline();
    }

    /** The device's data as it last told the gateway. */
    protected String getEpData() {
        return deviceInfo.getDevEPInfo().getEpData();
    }

    /** The device's own view in its details screen; a plain device shows its data. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataTextView = new TextView(inflater.getContext());
        dataTextView.setTextSize(24);
        return dataTextView;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Shows the device's last data in its view. */
    public void initViewStatus() {
        dataTextView.setText(getEpData());
    }

    /** Tells the device its new data through the gateway; the new state comes back as a DeviceEvent. */
    public void createControlOrSetDeviceSendData(int ctrlType, String sendData, boolean showDialog) {
        SendMessage.sendControlDevMsg(mContext, getDeviceGwID(), getDeviceID(), getDeviceType(), sendData);
    }

    /** The help page of the device. */
    public String getIntroductionFilePath() {
        return DeviceUtil.getFileURLByLocaleAndCountry(mContext, "wl_" + getDeviceType().toLowerCase() + ".html");
    }

    /** The screen of the device's own settings; null for a device that has none. */
    public Intent getSettingIntent() {
        return null;
    }

    /** Only a thermostat can be closed; its model tells. */
    public boolean isThermostatOpen() {
        return true;
    }

    /** The view that a house-keeper condition on this device picks its value in; null for none. */
    public DialogOrActivityHolder onCreateHouseKeeperSelectSensorDeviceDataView(LayoutInflater inflater,
                                                                                AutoConditionInfo info) {
        return null;
    }

    /** The view the device is renamed in. */
    public EditDeviceInfoView onCreateEditDeviceInfoView(LayoutInflater inflater) {
        return new EditDeviceInfoView(inflater.getContext(), this);
    }

    /** The row of a house-keeper action on this device, the cached one reused. */
    public DeviceShortCutSelectDataItem onCreateShortCutSelectDataView(DeviceShortCutSelectDataItem item,
                                                                       LayoutInflater inflater, AutoActionInfo info) {
        if (item == null) {
            item = new DeviceShortCutSelectDataItem(inflater.getContext());
        }
        item.setDeviceAction(this, info);
        return item;
    }
}

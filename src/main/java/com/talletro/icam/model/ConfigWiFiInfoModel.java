package com.talletro.icam.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a camera's Wi-Fi set-up carries from screen to screen: the camera, the chosen network,
 * whether the camera is being added (or only its Wi-Fi set) and whether to go back to the camera
 * list at the end. Written in the order ConfigWiFiInfoModelCreator reads.
 */
public class ConfigWiFiInfoModel implements Parcelable {
    public static final Parcelable.Creator<ConfigWiFiInfoModel> CREATOR = new ConfigWiFiInfoModelCreator();

    String deviceId;
    String wifiName;
    String wifiPwd;
    String security;
    int isAddDevice;
    int backHome;
    int configWiFiType;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isAddDevice() {
        return isAddDevice == 1;
    }

    public void setAddDevice(boolean addDevice) {
        this.isAddDevice = addDevice ? 1 : 0;
    }

    public void setBackHome(boolean backHome) {
        this.backHome = backHome ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(wifiName);
        dest.writeString(wifiPwd);
        dest.writeString(security);
        dest.writeInt(isAddDevice);
        dest.writeInt(backHome);
        dest.writeInt(configWiFiType);
    }
}

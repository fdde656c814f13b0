/*
 * Rebuilds ConfigWiFiInfoModel objects from a Parcel for Android's Parcelable machinery.
 * createFromParcel and newArray hand off to readFromParcel and createArray.
 */
package com.talletro.icam.model;

import android.os.Parcel;
import android.os.Parcelable;

class ConfigWiFiInfoModelCreator implements Parcelable.Creator<ConfigWiFiInfoModel> {

  @Override public ConfigWiFiInfoModel createFromParcel(Parcel source) {
    return readFromParcel(source);
  }

  @Override public ConfigWiFiInfoModel[] newArray(int size) {
    return createArray(size);
  }

  public ConfigWiFiInfoModel readFromParcel(Parcel source) {
    ConfigWiFiInfoModel model = new ConfigWiFiInfoModel();
    // Parcel reads are positional: four strings then three ints, in exactly the order they were
    // written, or every later field shifts.
    model.deviceId = source.readString();
    model.wifiName = source.readString();
    model.wifiPwd = source.readString();
    model.security = source.readString();
    model.isAddDevice = source.readInt();
    model.backHome = source.readInt();
    model.configWiFiType = source.readInt();

    return model;
  }

  public ConfigWiFiInfoModel[] createArray(int size) {
    return new ConfigWiFiInfoModel[size];
  }
}

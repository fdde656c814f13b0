package com.talletro.icam.utils;

import com.talletro.icam.StringResourceIds;

import java.util.Locale;

/**
 * Camera model, read from the two digits after "cmic" in the id ("cmic01…", or a bare "01…"):
 * 01 the indoor camera, 02 the outdoor one, 03 the simple one, 04 the second indoor one (set up on
 * the phone's own network). Anything else is UNKNOWN, which the add flow does not support.
 */
public enum DeviceType {
    INDOOR("01"), OUTDOOR("02"), SIMPLE("03"), INDOOR2("04"), UNKNOWN(null);

    private final String code;

    DeviceType(String code) {
        this.code = code;
    }

    public static DeviceType fromDeviceId(String deviceId) {
        String id = deviceId == null ? "" : deviceId.toLowerCase(Locale.ENGLISH);
        if (id.startsWith("cmic")) {
            id = id.substring(4);
        }
        for (DeviceType type : values()) {
            if (type.code != null && id.startsWith(type.code)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /** The text shown when the add flow cannot take this type. */
    public int getTipRes() {
        return StringResourceIds.not_support_device;
    }
}

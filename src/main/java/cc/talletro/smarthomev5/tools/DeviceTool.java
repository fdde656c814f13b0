package cc.talletro.smarthomev5.tools;

import android.content.Context;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.smarthomev5.fragment.device.AreaDataHolder;

import java.util.List;

/**
 * Helpers for showing devices and asking the gateway about them.
 */
public final class DeviceTool {

    private DeviceTool() {
    }

    public static String getDeviceShowName(TalletroDevice device) {
        return device.getDeviceName();
    }

    /** The name of the area the device is in, which its alarms tell of. */
    public static String getDeviceAlarmAreaName(TalletroDevice device) {
        return AreaDataHolder.getInstance().getDeviceArea(device.getDeviceGwID(), device.getDeviceRoomID()).getName();
    }

    public static CharSequence getCategoryName(Context context, Category category) {
        return context.getString(category.getName());
    }

    /** Asks the gateway whether each device is online; changes come back as DeviceEvents. */
    public static void queryDevicesOnline(List<TalletroDevice> devices) {
        for (TalletroDevice device : devices) {
            SendMessage.sendQueryDevOnlineMsg(device.getDeviceGwID(), device.getDeviceID());
        }
    }

    /** Asks the gateway for each device's signal strength. */
    public static void queryDevicesRSSIOnly(List<TalletroDevice> devices) {
        for (TalletroDevice device : devices) {
            SendMessage.sendQueryDevRssiMsg(device.getDeviceGwID(), device.getDeviceID(), true);
        }
    }
}

package cc.talletro.smarthomev5.tools;

import android.content.Context;

import cc.boleni.smarthomev5.R;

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

    /** The icon of the area of that name: the other-room icon for the default area, the area icon for a room. */
    public static int getAreaIconByText(Context context, String areaName) {
        return context.getString(R.string.device_config_edit_dev_area_type_other_default).equals(areaName)
                ? R.drawable.area_icon_other_room : R.drawable.device_switch_area;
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

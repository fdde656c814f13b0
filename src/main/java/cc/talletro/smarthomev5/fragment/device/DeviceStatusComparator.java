/*
 * Orders devices with online ones before offline ones and, among devices in the same online state,
 * by device type read with radix 16, ascending.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.util.StringUtil;

import java.util.Comparator;

final class DeviceStatusComparator implements Comparator<TalletroDevice> {
    @Override
    public int compare(TalletroDevice device1, TalletroDevice device2) {
        if (device1.isDeviceOnLine() && !device2.isDeviceOnLine()) {
            return -1;
        } else if (!device1.isDeviceOnLine() && device2.isDeviceOnLine()) {
            return 1;
        } else {
            // For example, types "0A" and "1F" give 10 - 31 = -21, so "0A" comes first.
            int type1 = StringUtil.toInteger(device1.getDeviceType(), 16);
            int type2 = StringUtil.toInteger(device2.getDeviceType(), 16);
            return type1 - type2;
        }
    }
}

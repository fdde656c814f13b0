package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.smarthomev5.tools.DeviceTool;
import cc.talletro.smarthomev5.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups a list sorted by first pinyin letter under one head for each letter, with the letter
 * taken as DeviceNameComparator takes it.
 */
class HeadDeviceConverter {

    List<HeadDevice> convert(List<TalletroDevice> devices) {
        List<HeadDevice> heads = new ArrayList<HeadDevice>();
        HeadDevice head = null;
        for (TalletroDevice device : devices) {
            String name = DeviceTool.getDeviceShowName(device);
            String letter = "#";
            if (name != null && name.trim().length() > 1) {
                letter = PinyinUtil.getPinyin(name.trim()).toUpperCase().trim().substring(0, 1);
            }
            if (head == null || !head.getLetter().equals(letter)) {
                head = new HeadDevice(letter);
                heads.add(head);
            }
            head.getDevices().add(device);
        }
        return heads;
    }
}

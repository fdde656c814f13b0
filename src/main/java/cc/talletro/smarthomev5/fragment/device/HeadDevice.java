package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.app.model.device.TalletroDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The head of a group of the device list: the first pinyin letter of the names of its devices
 * ("#" for names that give none) and the devices.
 */
public class HeadDevice extends TalletroDevice {
    private final String letter;
    private final List<TalletroDevice> devices = new ArrayList<TalletroDevice>();

    HeadDevice(String letter) {
        super(null, null);
        this.letter = letter;
    }

    public String getLetter() {
        return letter;
    }

    public List<TalletroDevice> getDevices() {
        return devices;
    }
}

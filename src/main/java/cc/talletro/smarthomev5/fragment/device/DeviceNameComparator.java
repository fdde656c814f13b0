/*
 * Orders devices by the pinyin form of their shown names, ignoring case, and breaks ties by room
 * ID.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.smarthomev5.tools.DeviceTool;
import cc.talletro.smarthomev5.utils.PinyinUtil;

import java.util.Comparator;

class DeviceNameComparator implements Comparator<TalletroDevice> {
    final DeviceFunctionFragment fragment;
    
    DeviceNameComparator(DeviceFunctionFragment fragment){
        this.fragment = fragment;
    }
    
    public int compare(TalletroDevice device1, TalletroDevice device2) {
                
        // Names are trimmed before conversion, so leading or trailing spaces do not change the
        // order.
        String text1 = DeviceTool.getDeviceShowName(device1);
        String roomID1 = device1.getDeviceRoomID();
        
        String text2 = DeviceTool.getDeviceShowName(device2);
        String roomID2 = device2.getDeviceRoomID();
        
        
        //根据忽略大小写的字母顺序
        int res = PinyinUtil.getPinyin(text1.trim()).toLowerCase().compareTo(PinyinUtil.getPinyin(text2.trim()).toLowerCase());
        if(res == 0){ //首先按名字排，名字相同按区域ID排

            // Room IDs compare as strings, not numbers; for example "10" sorts before "9".
            res = roomID1.compareTo(roomID2);
        } 
        return res;
    }
    
}

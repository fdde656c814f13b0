package cc.talletro.smarthomev5.entity;

import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.ihome.wan.entity.RoomInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An area of the device tab: a room of the gateway with its devices, or the default area of the
 * devices that are in no room, which can be neither renamed nor deleted.
 */
public class DeviceAreaEntity extends RoomInfo {
    private final boolean delete;
    private final List<DeviceInfo> devices = new CopyOnWriteArrayList<DeviceInfo>();

    public DeviceAreaEntity(String roomID, String name, boolean delete) {
        setRoomID(roomID);
        setName(name);
        this.delete = delete;
    }

    /** Whether the user may rename or delete this area. */
    public boolean isDelete() {
        return delete;
    }

    public List<DeviceInfo> getDevices() {
        return devices;
    }
}

package cc.talletro.smarthomev5.fragment.device;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.ihome.wan.entity.RoomInfo;
import cc.talletro.smarthomev5.activity.MainApplication;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The areas of the signed-in gateway: its rooms in the gateway's order, then the default area of
 * the devices that are in no room. Also the area whose devices are being shown.
 */
public class AreaDataHolder {
    private static final AreaDataHolder instance = new AreaDataHolder();
    private final List<DeviceAreaEntity> rooms = new CopyOnWriteArrayList<DeviceAreaEntity>();
    private final DeviceAreaEntity defaultArea = new DeviceAreaEntity(null,
            MainApplication.getApplication().getString(R.string.device_config_edit_dev_area_type_other_default), false);
    private DeviceAreaEntity currentArea;

    public static AreaDataHolder getInstance() {
        return instance;
    }

    public List<DeviceAreaEntity> getAreas() {
        List<DeviceAreaEntity> areas = new ArrayList<DeviceAreaEntity>(rooms);
        areas.add(defaultArea);
        return areas;
    }

    public DeviceAreaEntity getCurrentArea() {
        return currentArea;
    }

    public void setCurrentArea(DeviceAreaEntity area) {
        currentArea = area;
    }

    /** The area of that room of the signed-in gateway; the default area for a device in none. */
    public DeviceAreaEntity getDeviceArea(String gwID, String roomID) {
        DeviceAreaEntity area = findRoom(roomID);
        return area == null ? defaultArea : area;
    }

    /** Forgets the areas of the gateway signed in before. */
    public void clear() {
        rooms.clear();
        defaultArea.getDevices().clear();
    }

    /** A room added or renamed by the gateway. */
    public void putRoom(RoomInfo room) {
        DeviceAreaEntity area = findRoom(room.getRoomID());
        if (area == null) {
            rooms.add(new DeviceAreaEntity(room.getRoomID(), room.getName(), true));
        } else {
            area.setName(room.getName());
        }
    }

    public void removeRoom(String roomID) {
        DeviceAreaEntity area = findRoom(roomID);
        if (area != null) {
            rooms.remove(area);
        }
    }

    /** Puts the device in the area of its room, out of the one it was in. */
    public void putDevice(DeviceInfo device) {
        removeDevice(device);
        DeviceAreaEntity area = findRoom(device.getRoomID());
        (area == null ? defaultArea : area).getDevices().add(device);
    }

    public void removeDevice(DeviceInfo device) {
        for (DeviceAreaEntity area : getAreas()) {
            for (DeviceInfo info : area.getDevices()) {
                if (info.getDevID().equals(device.getDevID())) {
                    area.getDevices().remove(info);
                }
            }
        }
    }

    private DeviceAreaEntity findRoom(String roomID) {
        for (DeviceAreaEntity area : rooms) {
            if (area.getRoomID().equals(roomID)) {
                return area;
            }
        }
        return null;
    }
}

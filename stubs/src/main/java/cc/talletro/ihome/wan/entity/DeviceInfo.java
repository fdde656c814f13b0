/*
 * Stand-in for the gateway SDK's device entity (the SDK is not served by any registry): what the
 * gateway knows of one device that has joined it.
 */
package cc.talletro.ihome.wan.entity;

public class DeviceInfo {
    private String gwID;
    private String devID;
    private String type;
    private String name;
    private String roomID;
    private boolean online = true;
    private String rssi;
    private String category;
    private boolean flower;
    private DeviceEPInfo devEPInfo = new DeviceEPInfo();

    public DeviceInfo() {
    }

    public DeviceInfo(DeviceInfo other) {
        gwID = other.gwID;
        devID = other.devID;
        type = other.type;
        name = other.name;
        roomID = other.roomID;
        online = other.online;
        rssi = other.rssi;
        category = other.category;
        flower = other.flower;
        devEPInfo = new DeviceEPInfo(other.devEPInfo);
    }

    public String getGwID() {
        return gwID;
    }

    public void setGwID(String gwID) {
        this.gwID = gwID;
    }

    public String getDevID() {
        return devID;
    }

    public void setDevID(String devID) {
        this.devID = devID;
    }

    /** The device type, a hex code such as "03" or "D1". */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /** The signal strength the gateway last measured. */
    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    /** The kind of thing the device is used as, which the user may set (a light may be a lamp). */
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /** Whether the device is the gateway's own dream flower. */
    public boolean isFlowerDevice() {
        return flower;
    }

    public void setFlowerDevice(boolean flower) {
        this.flower = flower;
    }

    public DeviceEPInfo getDevEPInfo() {
        return devEPInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo other = (DeviceInfo) o;
        return java.util.Objects.equals(gwID, other.gwID) && java.util.Objects.equals(devID, other.devID)
                && java.util.Objects.equals(type, other.type) && java.util.Objects.equals(name, other.name)
                && java.util.Objects.equals(roomID, other.roomID) && online == other.online
                && java.util.Objects.equals(rssi, other.rssi) && java.util.Objects.equals(category, other.category)
                && devEPInfo.equals(other.devEPInfo);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(gwID, devID);
    }
}

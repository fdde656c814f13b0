package cc.talletro.smarthomev5.entity;

/**
 * A time zone in a list: its index as the gateway names it ("+8", "0", "-5") and its shown name.
 */
public class ZoneListEntity {
    private final String zoneIndex;
    private final String zoneName;

    public ZoneListEntity(String zoneIndex, String zoneName) {
        this.zoneIndex = zoneIndex;
        this.zoneName = zoneName;
    }

    public String getZoneIndex() {
        return zoneIndex;
    }

    @Override
    public String toString() {
        return zoneName;
    }
}

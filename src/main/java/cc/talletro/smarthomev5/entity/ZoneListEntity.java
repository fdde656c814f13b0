package cc.talletro.smarthomev5.entity;

/**
 * A time zone the gateway can keep: its index (the whole-hour offset "+8", "0", "-5") and the
 * name shown for it.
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

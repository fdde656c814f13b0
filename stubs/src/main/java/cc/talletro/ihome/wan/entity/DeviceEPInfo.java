/*
 * Stand-in for the gateway SDK's end-point entity (the SDK is not served by any registry): the
 * state that a device last reported to the gateway.
 */
package cc.talletro.ihome.wan.entity;

public class DeviceEPInfo {
    private String ep;
    private String epType;
    private String epData;

    public DeviceEPInfo() {
    }

    public DeviceEPInfo(DeviceEPInfo other) {
        ep = other.ep;
        epType = other.epType;
        epData = other.epData;
    }

    /** The end point of the device that the data belongs to. */
    public String getEp() {
        return ep;
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public String getEpType() {
        return epType;
    }

    public void setEpType(String epType) {
        this.epType = epType;
    }

    /** The device's data, such as "1" for a sensor in alarm. */
    public String getEpData() {
        return epData;
    }

    public void setEpData(String epData) {
        this.epData = epData;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceEPInfo && java.util.Objects.equals(epData, ((DeviceEPInfo) o).epData);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(epData);
    }
}

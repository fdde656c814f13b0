/*
 * Stand-in for the gateway SDK's action entity (the SDK is not served by any registry): one action
 * of a house-keeper rule, which sends data to a device after a delay.
 */
package cc.talletro.ihome.wan.entity;

public class AutoActionInfo {
    private String sortNum;
    private String type;
    private String object;
    private String epData;
    private String description;
    private String delay;

    public AutoActionInfo() {
    }

    public AutoActionInfo(AutoActionInfo other) {
        sortNum = other.sortNum;
        type = other.type;
        object = other.object;
        epData = other.epData;
        description = other.description;
        delay = other.delay;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The device the action works on, as "devID>devType". */
    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    /** The data sent to the device. */
    public String getEpData() {
        return epData;
    }

    public void setEpData(String epData) {
        this.epData = epData;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** Seconds to wait before the action, as a whole number. */
    public String getDelay() {
        return delay;
    }

    public void setDelay(String delay) {
        this.delay = delay;
    }
}

/*
 * Stand-in for the gateway SDK's condition entity (the SDK is not served by any registry): one
 * trigger or condition of a house-keeper rule: a scene (type "0", object the scene id), a time
 * (type "1", exp "min hour * * weekdays") or a device's value (type "2", object
 * "devId>devType>funcId[>ept]", exp such as "=1", ">30" or "<25$").
 */
package cc.talletro.ihome.wan.entity;

import java.io.Serializable;

public class AutoConditionInfo implements Serializable {
    private String type;
    private String object;
    private String exp;
    private String des;

    public AutoConditionInfo() {
    }

    public AutoConditionInfo(AutoConditionInfo other) {
        type = other.type;
        object = other.object;
        exp = other.exp;
        des = other.des;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    /** The comparison, such as "=1", ">30" or "<25$". */
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    /** The condition's description, as the user reads it. */
    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}

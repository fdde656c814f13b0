/*
 * Stand-in for the gateway SDK's condition entity (the SDK is not served by any registry): one
 * condition of a house-keeper rule, whose expression compares a device's value.
 */
package cc.talletro.ihome.wan.entity;

public class AutoConditionInfo {
    private String exp;
    private String des;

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

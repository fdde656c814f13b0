/*
 * Stand-in for the gateway SDK's condition entity (the SDK is not served by any registry): one
 * condition of a house-keeper rule, whose expression compares a device's value.
 */
package cc.talletro.ihome.wan.entity;

public class AutoConditionInfo {
    private String exp;

    /** The comparison, such as "=1", ">30" or "<25$". */
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }
}

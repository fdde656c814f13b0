/*
 * Stand-in for the gateway SDK's gateway entity (the SDK is not served by any registry): a
 * gateway's id and password.
 */
package cc.talletro.ihome.wan.entity;

public class GatewayInfo {
    private String gwID;
    private String gwPwd;

    public String getGwID() {
        return gwID;
    }

    public void setGwID(String gwID) {
        this.gwID = gwID;
    }

    public String getGwPwd() {
        return gwPwd;
    }

    public void setGwPwd(String gwPwd) {
        this.gwPwd = gwPwd;
    }
}

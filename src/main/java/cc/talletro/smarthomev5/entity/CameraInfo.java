package cc.talletro.smarthomev5.entity;

/**
 * A camera of the gateway's camera account, as the cloud's DEVICE_LIST gives it; the field names
 * are the reply's keys.
 */
public class CameraInfo {
    private String device_id;
    private String device_nick;
    private String sip_username;
    private String sip_domain;
    private int is_online;

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_nick() {
        return device_nick;
    }

    public String getSip_username() {
        return sip_username;
    }

    public String getSip_domain() {
        return sip_domain;
    }

    public int getIs_online() {
        return is_online;
    }
}

package cc.talletro.smarthomev5.entity;

/**
 * A favourite of the user: a device (type "0") of a gateway with the end point and data it had,
 * kept with its order and the time it was made a favourite.
 */
public class FavorityEntity {
    private String gwID;
    private String operationID;
    private String order;
    private String type;
    private String ep;
    private String epType;
    private String epData;
    private String time;

    public String getGwID() {
        return gwID;
    }

    public void setGwID(String gwID) {
        this.gwID = gwID;
    }

    public String getOperationID() {
        return operationID;
    }

    public void setOperationID(String operationID) {
        this.operationID = operationID;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getEpData() {
        return epData;
    }

    public void setEpData(String epData) {
        this.epData = epData;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

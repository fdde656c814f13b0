package cc.talletro.smarthomev5.entity;

/**
 * A user's request to bind to the gateway: the user and the request's status ("0" asked,
 * "1" bound, "2" not bound).
 */
public class PermissionEntity {
    private final String userID;
    private final String userName;
    private final String status;

    public PermissionEntity(String userID, String userName, String status) {
        this.userID = userID;
        this.userName = userName;
        this.status = status;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getStatus() {
        return status;
    }
}

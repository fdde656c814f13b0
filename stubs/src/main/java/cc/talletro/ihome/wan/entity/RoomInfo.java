/*
 * Stand-in for the gateway SDK's room entity (the SDK is not served by any registry): a room of
 * the gateway, which the app shows as an area.
 */
package cc.talletro.ihome.wan.entity;

public class RoomInfo {
    private String roomID;
    private String name;

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

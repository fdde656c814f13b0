/*
 * Stand-in for the home gateway and its SDK. The gateway is a device on the home network that
 * can't be had here, so this class holds one gateway's state in memory (its rooms, its scenes and
 * the devices that have joined it) and answers the app's messages from it through the Callback that the app
 * sets. The host (a test, or the start command) sets the state up, as joining a device to a real
 * gateway would.
 */
package cc.talletro.ihome.wan;

import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.ihome.wan.entity.RoomInfo;
import cc.talletro.ihome.wan.entity.SceneInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NetSDK {
    /** The sign-in reply for a wrong password. */
    public static final int RESULT_WRONG_PASSWORD = 13;
    /** The sign-in reply when no gateway of that id answers. */
    public static final int RESULT_NO_GATEWAY = -1;

    /** How the gateway's replies reach the app. */
    public interface Callback {
        void onSignin(int result, String gwID);

        /** A room was added ("1"), renamed ("2") or deleted ("3"); after sign-in each room comes as added. */
        void onSetRoom(String gwID, String mode, RoomInfo room);

        /** What the gateway knows of a device: after sign-in, after a change and as the answer to a query. */
        void onDeviceInfo(DeviceInfo device);

        /** The gateway has opened itself for new devices to join. */
        void onPermitJoin(String gwID);

        /** The gateway's scenes, after sign-in. */
        void onSceneInfo(String gwID, List<SceneInfo> scenes);
    }

    private static Callback callback;
    private static String gatewayID;
    private static String gatewayPassword;
    private static final Map<String, RoomInfo> rooms = new LinkedHashMap<String, RoomInfo>();
    private static final Map<String, DeviceInfo> devices = new LinkedHashMap<String, DeviceInfo>();
    private static final Map<String, Integer> blinks = new HashMap<String, Integer>();
    private static final Map<String, SceneInfo> scenes = new LinkedHashMap<String, SceneInfo>();
    private static String currentSceneID;

    private NetSDK() {
    }

    /** The host's part: the gateway that is on the network, with its password, and no rooms or devices yet. */
    public static synchronized void setUpGateway(String gwID, String password) {
        gatewayID = gwID;
        gatewayPassword = password;
        rooms.clear();
        devices.clear();
        blinks.clear();
        scenes.clear();
        currentSceneID = null;
    }

    /** The host's part: a scene the gateway holds. */
    public static synchronized void setUpScene(String sceneID, String name, String icon) {
        SceneInfo scene = new SceneInfo();
        scene.setSceneID(sceneID);
        scene.setName(name);
        scene.setIcon(icon);
        scenes.put(sceneID, scene);
    }

    /** The scene the gateway ran last, or null. */
    public static synchronized String getCurrentSceneID() {
        return currentSceneID;
    }

    /** The host's part: a room the gateway holds. */
    public static synchronized void setUpRoom(String roomID, String name) {
        RoomInfo room = new RoomInfo();
        room.setRoomID(roomID);
        room.setName(name);
        rooms.put(roomID, room);
    }

    /** The host's part: a device that has joined the gateway; the host may change it later, as the device itself would change. */
    public static synchronized void setUpDevice(DeviceInfo device) {
        device.setGwID(gatewayID);
        devices.put(device.getDevID(), device);
    }

    /** How often the device has been made to blink. */
    public static synchronized int getBlinkCount(String devID) {
        Integer count = blinks.get(devID);
        return count == null ? 0 : count;
    }

    public static void setCallback(Callback appCallback) {
        callback = appCallback;
    }

    public static synchronized void sendJoinGwMsg(String gwID, String password) {
        int result;
        if (gwID == null || !gwID.equals(gatewayID)) {
            result = RESULT_NO_GATEWAY;
        } else if (!gatewayPassword.equals(password)) {
            result = RESULT_WRONG_PASSWORD;
        } else {
            result = 0;
        }
        callback.onSignin(result, gwID);
        if (result == 0) {
            for (RoomInfo room : rooms.values()) {
                callback.onSetRoom(gatewayID, "1", copy(room));
            }
            for (DeviceInfo device : devices.values()) {
                callback.onDeviceInfo(new DeviceInfo(device));
            }
            callback.onSceneInfo(gatewayID, new ArrayList<SceneInfo>(scenes.values()));
        }
    }

    /** Runs the scene: it becomes the gateway's current one. */
    public static synchronized void sendSetSceneMsg(String gwID, String sceneID) {
        if (gatewayID.equals(gwID) && scenes.containsKey(sceneID)) {
            currentSceneID = sceneID;
        }
    }

    /** mode "1" adds a room named name, "2" renames room roomID, "3" deletes it and leaves its devices in no room. */
    public static synchronized void sendSetRoomMsg(String gwID, String mode, String roomID, String name) {
        if (!gatewayID.equals(gwID)) {
            return;
        }
        RoomInfo room;
        if ("1".equals(mode)) {
            int max = 0;
            for (String id : rooms.keySet()) {
                max = Math.max(max, Integer.parseInt(id));
            }
            setUpRoom(String.valueOf(max + 1), name);
            room = rooms.get(String.valueOf(max + 1));
        } else if ("2".equals(mode)) {
            room = rooms.get(roomID);
            if (room == null) {
                return;
            }
            room.setName(name);
        } else if ("3".equals(mode)) {
            room = rooms.remove(roomID);
            if (room == null) {
                return;
            }
        } else {
            return;
        }
        callback.onSetRoom(gatewayID, mode, copy(room));
        if ("3".equals(mode)) {
            for (DeviceInfo device : new ArrayList<DeviceInfo>(devices.values())) {
                if (roomID.equals(device.getRoomID())) {
                    device.setRoomID(null);
                    callback.onDeviceInfo(new DeviceInfo(device));
                }
            }
        }
    }

    /** Names the device and puts it in that room. */
    public static synchronized void sendSetDevMsg(String gwID, String devID, String name, String roomID) {
        DeviceInfo device = device(gwID, devID);
        if (device != null) {
            device.setName(name);
            device.setRoomID(roomID);
            callback.onDeviceInfo(new DeviceInfo(device));
        }
    }

    public static synchronized void sendQueryDevRssiMsg(String gwID, String devID) {
        DeviceInfo device = device(gwID, devID);
        if (device != null) {
            callback.onDeviceInfo(new DeviceInfo(device));
        }
    }

    public static synchronized void sendQueryDevOnlineMsg(String gwID, String devID) {
        sendQueryDevRssiMsg(gwID, devID);
    }

    /** An online device blinks; an offline one can't be reached. */
    public static synchronized void sendMakeDevBlinkMsg(String gwID, String devID) {
        DeviceInfo device = device(gwID, devID);
        if (device != null && device.isOnline()) {
            blinks.put(devID, getBlinkCount(devID) + 1);
        }
    }

    public static synchronized void sendPermitJoinMsg(String gwID) {
        if (gatewayID.equals(gwID)) {
            callback.onPermitJoin(gwID);
        }
    }

    private static DeviceInfo device(String gwID, String devID) {
        return gatewayID.equals(gwID) ? devices.get(devID) : null;
    }

    private static RoomInfo copy(RoomInfo room) {
        RoomInfo copy = new RoomInfo();
        copy.setRoomID(room.getRoomID());
        copy.setName(room.getName());
        return copy;
    }
}

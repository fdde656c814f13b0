/*
 * Stand-in for the home gateway and its SDK. The gateway is a device on the home network that
 * can't be had here, so this class holds one gateway's state in memory (its rooms, its scenes,
 * the devices that have joined it, its time zone, its timer-scene groups and the users that asked to bind to it)
 * and answers the app's messages from it through the Callback that the app sets. Other gateways on
 * the network only answer a sign-in. The host (a test, or the start command) sets the state up, as joining a device to a real
 * gateway would.
 */
package cc.talletro.ihome.wan;

import android.os.Handler;
import android.os.Looper;

import cc.talletro.ihome.wan.entity.AutoActionInfo;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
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

        /** A device has left the gateway. */
        void onDeviceLeave(DeviceInfo device);

        /** The gateway has opened itself for new devices to join. */
        void onPermitJoin(String gwID);

        /** The gateway's time zone ("+8", "0", "-5"), as asked for (set false) or after it was set (set true). */
        void onTimeZone(String gwID, boolean set, String zoneID);

        /** A timer-scene group and its status ("2" on); after a query each group comes, and after a change the changed one. */
        void onTimerScene(String gwID, String groupID, String groupName, String status);
        /**
         * A program as the gateway holds it after oper: created "C", changed "U", its status set "S",
         * read "R" (after sign-in each program comes as read) or deleted "D".
         */
        void onProgramTask(String gwID, String oper, AutoProgramTaskInfo program);

        /** The gateway's scenes, after sign-in. */
        void onSceneInfo(String gwID, List<SceneInfo> scenes);
    }

    private static Callback callback;
    private static String gatewayID;
    private static String gatewayPassword;
    private static final Map<String, RoomInfo> rooms = new LinkedHashMap<String, RoomInfo>();
    private static final Map<String, DeviceInfo> devices = new LinkedHashMap<String, DeviceInfo>();
    private static final Map<String, Integer> blinks = new HashMap<String, Integer>();
    private static final Map<String, String> otherGateways = new HashMap<String, String>();
    private static String timeZone;
    private static final Map<String, String[]> timerScenes = new LinkedHashMap<String, String[]>();
    private static final List<String[]> permissions = new ArrayList<String[]>();
    private static final Map<String, AutoProgramTaskInfo> programs = new LinkedHashMap<String, AutoProgramTaskInfo>();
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
        otherGateways.clear();
        timeZone = "+8";
        timerScenes.clear();
        permissions.clear();
        programs.clear();
        scenes.clear();
        currentSceneID = null;
    }

    /** The host's part: another gateway on the network, with its password; it holds no rooms or devices. */
    public static synchronized void setUpOtherGateway(String gwID, String password) {
        otherGateways.put(gwID, password);
    }

    /** The host's part: a timer-scene group of the gateway and its status ("2" on). */
    public static synchronized void setUpTimerScene(String groupID, String groupName, String status) {
        timerScenes.put(groupID, new String[]{groupName, status});
    }

    /** The status of that timer-scene group, or null when the gateway has none of that id. */
    public static synchronized String getTimerSceneStatus(String groupID) {
        String[] group = timerScenes.get(groupID);
        return group == null ? null : group[1];
    }

    /** The host's part: a user that asked to bind to the gateway, with the request's status. */
    public static synchronized void setUpPermission(String userID, String userName, String status) {
        permissions.add(new String[]{userID, userName, status});
    }

    /** The host's part: a scene the gateway holds. */
    public static synchronized void setUpScene(String sceneID, String name, String icon) {
        SceneInfo scene = new SceneInfo();
        scene.setSceneID(sceneID);
        scene.setName(name);
        scene.setIcon(icon);
        scenes.put(sceneID, scene);
    }

    /** The program as the gateway holds it, or null. */
    public static synchronized AutoProgramTaskInfo getProgram(String programID) {
        return programs.get(programID);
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
        String expected = gwID != null && gwID.equals(gatewayID) ? gatewayPassword : otherGateways.get(gwID);
        if (expected == null) {
            result = RESULT_NO_GATEWAY;
        } else if (!expected.equals(password)) {
            result = RESULT_WRONG_PASSWORD;
        } else {
            result = 0;
        }
        callback.onSignin(result, gwID);
        if (result == 0 && gwID.equals(gatewayID)) {
            for (RoomInfo room : rooms.values()) {
                callback.onSetRoom(gatewayID, "1", copy(room));
            }
            for (DeviceInfo device : devices.values()) {
                callback.onDeviceInfo(new DeviceInfo(device));
            }
            callback.onSceneInfo(gatewayID, new ArrayList<SceneInfo>(scenes.values()));
            for (AutoProgramTaskInfo program : programs.values()) {
                callback.onProgramTask(gatewayID, "R", new AutoProgramTaskInfo(program));
            }
        }
    }

    /** Runs the scene: it becomes the gateway's current one. */
    public static synchronized void sendSetSceneMsg(String gwID, String sceneID) {
        if (gatewayID.equals(gwID) && scenes.containsKey(sceneID)) {
            currentSceneID = sceneID;
        }
    }

    /**
     * oper "C" creates a program (the gateway gives its id), "U" replaces one, "S" sets only its
     * status, "R" reads it and "D" deletes it. The gateway answers a moment later, on the main thread.
     */
    public static synchronized void sendSetProgramTask(String gwID, String oper, String programID, String name,
            String desc, String programType, String status, List<AutoConditionInfo> triggers,
            String conditionTree, List<AutoActionInfo> actions) {
        if (!gatewayID.equals(gwID)) {
            return;
        }
        AutoProgramTaskInfo program = programs.get(programID);
        if ("C".equals(oper)) {
            int max = 0;
            for (String id : programs.keySet()) {
                max = Math.max(max, Integer.parseInt(id));
            }
            program = new AutoProgramTaskInfo();
            program.setGwID(gatewayID);
            program.setProgramID(String.valueOf(max + 1));
            programs.put(program.getProgramID(), program);
        } else if (program == null) {
            return;
        }
        if ("C".equals(oper) || "U".equals(oper)) {
            program.setProgramName(name);
            program.setProgramDesc(desc);
            program.setProgramType(programType);
            program.setTriggerList(new AutoProgramTaskInfo().getTriggerList());
            program.setActionList(new AutoProgramTaskInfo().getActionList());
            for (AutoConditionInfo trigger : triggers) {
                program.addTrigger(new AutoConditionInfo(trigger));
            }
            program.setConditionTree(conditionTree);
            for (AutoActionInfo action : actions) {
                program.getActionList().add(new AutoActionInfo(action));
            }
        }
        if ("C".equals(oper) || "U".equals(oper) || "S".equals(oper)) {
            program.setStatus(status);
        } else if ("D".equals(oper)) {
            programs.remove(programID);
        } else if (!"R".equals(oper)) {
            return;
        }
        final AutoProgramTaskInfo reply = new AutoProgramTaskInfo(program);
        final String replyOper = oper;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onProgramTask(gatewayID, replyOper, reply);
            }
        });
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

    /** Takes the device out of the gateway. */
    public static synchronized void sendDelDevMsg(String gwID, String devID) {
        DeviceInfo device = device(gwID, devID);
        if (device != null) {
            devices.remove(devID);
            callback.onDeviceLeave(new DeviceInfo(device));
        }
    }

    /** Tells the device its new state (a light "1" on, "0" off; a cooker its command); the device reports it back. */
    public static synchronized void sendControlDevMsg(String gwID, String devID, String epData) {
        DeviceInfo device = device(gwID, devID);
        if (device != null && device.isOnline()) {
            device.getDevEPInfo().setEpData(epData);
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

    public static synchronized void sendGetTimeZoneConfigMsg(String gwID) {
        if (gatewayID.equals(gwID)) {
            callback.onTimeZone(gwID, false, timeZone);
        }
    }

    /** Sets the gateway's time zone, a whole-hour offset from "-11" to "+12". */
    public static synchronized void sendSetTimeZoneConfigMsg(String gwID, String zoneID, String extra) {
        if (gatewayID.equals(gwID)) {
            timeZone = zoneID;
            callback.onTimeZone(gwID, true, timeZone);
        }
    }

    public static synchronized void sendGetTimerSceneMsg(String gwID) {
        if (gatewayID.equals(gwID)) {
            for (Map.Entry<String, String[]> group : timerScenes.entrySet()) {
                callback.onTimerScene(gwID, group.getKey(), group.getValue()[0], group.getValue()[1]);
            }
        }
    }

    /** Sets a timer-scene group's status: "2" runs its timed scenes, "1" stops them. */
    public static synchronized void sendSetTimerSceneMsg(String gwID, String mode, String groupID, String groupName,
            String status, String timers) {
        if (gatewayID.equals(gwID) && timerScenes.containsKey(groupID)) {
            timerScenes.put(groupID, new String[]{groupName, status});
            callback.onTimerScene(gwID, groupID, groupName, status);
        }
    }

    /** The users that asked to bind to the gateway: each {userID, userName, status}. */
    public static synchronized List<String[]> queryPermissions(String gwID) {
        List<String[]> copy = new ArrayList<String[]>();
        if (gatewayID.equals(gwID)) {
            for (String[] permission : permissions) {
                copy.add(permission.clone());
            }
        }
        return copy;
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

package cc.talletro.smarthomev5.tools;

import android.content.Context;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.NetSDK;

/**
 * The app's messages to the gateway; the gateway's replies come back through GatewayMessageHandler.
 */
public final class SendMessage {

    private SendMessage() {
    }

    /** mode "1" adds a room, "2" renames room roomID, "3" deletes it. */
    public static void sendSetRoomMsg(Context context, String gwID, String mode, String roomID, String name, String icon) {
        NetSDK.sendSetRoomMsg(gwID, mode, roomID, name);
    }

    /** mode "3" deletes the device; otherwise it names the device and puts it in room roomID. */
    public static void sendSetDevMsg(Context context, String gwID, String mode, String devID, String ep, String type,
            String name, String category, String roomID, String epType, String epData, String extra,
            boolean showDialog, boolean query) {
        if ("3".equals(mode)) {
            NetSDK.sendDelDevMsg(gwID, devID);
        } else {
            NetSDK.sendSetDevMsg(gwID, devID, name, roomID);
        }
    }

    /** Tells the device its new state. */
    public static void sendControlDevMsg(Context context, String gwID, String devID, String type, String epData) {
        NetSDK.sendControlDevMsg(gwID, devID, epData);
    }

    public static void sendQueryDevRssiMsg(String gwID, String devID, boolean query) {
        NetSDK.sendQueryDevRssiMsg(gwID, devID);
    }

    public static void sendQueryDevOnlineMsg(String gwID, String devID) {
        NetSDK.sendQueryDevOnlineMsg(gwID, devID);
    }

    public static void sendMakeDevBlinkMsg(Context context, TalletroDevice device) {
        NetSDK.sendMakeDevBlinkMsg(device.getDeviceGwID(), device.getDeviceID());
    }

    /** Lets new devices join the gateway. */
    public static void sendPermitJoinMsg(String gwID) {
        NetSDK.sendPermitJoinMsg(gwID);
    }

    public static void sendGetTimeZoneConfigMsg(String gwID) {
        NetSDK.sendGetTimeZoneConfigMsg(gwID);
    }

    /** zoneIndex is the whole-hour offset the gateway keeps ("+8", "0", "-5"). */
    public static void sendSetTimeZoneConfigMsg(String gwID, String zoneIndex, String extra) {
        NetSDK.sendSetTimeZoneConfigMsg(gwID, zoneIndex, extra);
    }

    /** Runs the scene on the gateway. */
    public static void sendSetSceneMsg(String gwID, String sceneID) {
        NetSDK.sendSetSceneMsg(gwID, sceneID);
    }
}

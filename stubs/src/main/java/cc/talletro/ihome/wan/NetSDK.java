/*
 * Stand-in for the home gateway and its SDK. The gateway is a device on the home network that
 * can't be had here, so this class holds one gateway's state in memory and answers the app's
 * messages from it through the Callback that the app sets. The host (a test, or the start
 * command) sets the state up, as joining a device to a real gateway would.
 */
package cc.talletro.ihome.wan;

public final class NetSDK {
    /** The sign-in reply for a wrong password. */
    public static final int RESULT_WRONG_PASSWORD = 13;
    /** The sign-in reply when no gateway of that id answers. */
    public static final int RESULT_NO_GATEWAY = -1;

    /** How the gateway's replies reach the app. */
    public interface Callback {
        void onSignin(int result, String gwID);
    }

    private static Callback callback;
    private static String gatewayID;
    private static String gatewayPassword;

    private NetSDK() {
    }

    /** The host's part: the gateway that is on the network, with its password. */
    public static void setUpGateway(String gwID, String password) {
        gatewayID = gwID;
        gatewayPassword = password;
    }

    public static void setCallback(Callback appCallback) {
        callback = appCallback;
    }

    public static void sendJoinGwMsg(String gwID, String password) {
        int result;
        if (gwID == null || !gwID.equals(gatewayID)) {
            result = RESULT_NO_GATEWAY;
        } else if (!gatewayPassword.equals(password)) {
            result = RESULT_WRONG_PASSWORD;
        } else {
            result = 0;
        }
        callback.onSignin(result, gwID);
    }
}

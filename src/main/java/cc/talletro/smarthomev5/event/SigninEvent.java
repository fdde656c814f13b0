package cc.talletro.smarthomev5.event;

/**
 * The gateway's answer to a sign-in: 0 is success, 13 asks for the password again.
 */
public class SigninEvent {
    public final int result;
    public final String gwID;

    public SigninEvent(int result, String gwID) {
        this.result = result;
        this.gwID = gwID;
    }
}

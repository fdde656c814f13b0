package cc.talletro.smarthomev5.event;

/**
 * A step of a QR scan: 0 starts it, 1 a code was read (its text is the result), 2 the scan ended
 * without one.
 */
public class ScanEvent {
    private final int code;
    private final String result;

    public ScanEvent(int code) {
        this(code, null);
    }

    public ScanEvent(int code, String result) {
        this.code = code;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ScanEvent " + code + " " + result;
    }
}

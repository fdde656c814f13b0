package cc.talletro.smarthomev5.event;

/**
 * A change in the gateway's devices: "refresh" when a device was told of or changed, "remove"
 * when one left the gateway.
 */
public class DeviceEvent {
    public final String action;

    public DeviceEvent(String action) {
        this.action = action;
    }
}

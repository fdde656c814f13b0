package cc.talletro.smarthomev5.event;

/**
 * The gateway's rooms changed; the areas in AreaDataHolder already hold the change.
 */
public class RoomEvent {
}

package cc.talletro.smarthomev5.event;

/**
 * The gateway's scenes have come, or changed.
 */
public class SceneEvent {
}

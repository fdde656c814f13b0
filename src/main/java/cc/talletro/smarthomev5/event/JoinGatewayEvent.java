package cc.talletro.smarthomev5.event;

/**
 * The gateway answered the request to let new devices join it.
 */
public class JoinGatewayEvent {
}

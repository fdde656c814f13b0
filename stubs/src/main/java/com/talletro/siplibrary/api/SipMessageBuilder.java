/*
 * Stand-in for the SIP library's message body builder and reader (outside code that no registry
 * serves). A body is XML whose <cmd> element names its SipMessageType.
 */
package com.talletro.siplibrary.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SipMessageBuilder {
    private static final Pattern CMD = Pattern.compile("<cmd>\\s*(\\w+)\\s*</cmd>");

    private SipMessageBuilder() {
    }

    /** Push to talk on ("true") or off. */
    public static String buildTalkingMessage(String to, String domain, String talking) {
        return build("talking", to, domain, talking);
    }

    /** The camera's sound muted ("true") or not. */
    public static String buildMuteMessage(String to, String domain, String mute) {
        return build("mute", to, domain, mute);
    }

    /** The audio way: "input" (the phone speaks) or "output" (the camera speaks). */
    public static String buildAudioMessage(String to, String domain, String way) {
        return build("audio", to, domain, way);
    }

    /** Pan (x) and tilt (y), each -1, 0 or 1; 0,0 stops. */
    public static String buildMoveMessage(String to, int x, int y) {
        return build("move", to, "", x + "," + y);
    }

    /** The stream's definition, 1 (lowest) to 3. */
    public static String buildDefinitionMessage(String to, String domain, int level) {
        return build("definition", to, domain, String.valueOf(level));
    }

    private static String build(String cmd, String to, String domain, String value) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><cmd>" + cmd + "</cmd><to>" + to
                + "</to><domain>" + domain + "</domain><value>" + value + "</value></root>";
    }

    /** Asks the camera at the uri for its motion detection areas. */
    public static String queryMovementDetectionInfo(String uri, int seq) {
        return message(SipMessageType.QUERY_MOVEMENT_DETECTION_INFO, uri, seq);
    }

    /** Sets the camera's motion detection: on or off, the sensitivity and the areas. */
    public static String configMovementDetection(String uri, int seq, boolean enable, int sensitivity,
            String[] areas) {
        StringBuilder body = new StringBuilder(message(SipMessageType.CONFIG_MOVEMENT_DETECTION, uri, seq))
                .append("<enable>").append(enable).append("</enable><sensitivity>").append(sensitivity)
                .append("</sensitivity>");
        for (String area : areas) {
            body.append("<area>").append(area).append("</area>");
        }
        return body.toString();
    }

    /** Asks the camera at the uri for its storage and recording settings. */
    public static String buildQueryMessage(String uri, int seq) {
        return message(SipMessageType.QUERY_STORAGE_INFO, uri, seq);
    }

    private static String message(SipMessageType type, String uri, int seq) {
        return "<cmd>" + type.name() + "</cmd><uri>" + uri + "</uri><seq>" + seq + "</seq>";
    }

    /** A message about the camera id to the user at uri, of a type ("request") with a text. */
    public static String buildMessage(String uri, String deviceId, String type, String text) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><cmd>" + type + "</cmd><to>" + uri
                + "</to><device_id>" + deviceId + "</device_id><value>" + text + "</value></root>";
    }

    /** The kind of message that the body carries; null for a body without a known one. */
    public static SipMessageType getCommand(String body) {
        Matcher m = CMD.matcher(body == null ? "" : body);
        if (m.find()) {
            for (SipMessageType type : SipMessageType.values()) {
                if (type.name().equalsIgnoreCase(m.group(1))) {
                    return type;
                }
            }
        }
        return null;
    }
}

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

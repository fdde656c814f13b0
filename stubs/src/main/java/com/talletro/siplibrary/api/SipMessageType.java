/*
 * Stand-in for the SIP library's message kinds (outside code that no registry serves): the
 * command that a message body carries in its <cmd> element.
 */
package com.talletro.siplibrary.api;

public enum SipMessageType {
    NOTIFY_WEB_ACCOUNT_INFO,
    CONFIG_MOVEMENT_DETECTION,
    QUERY_MOVEMENT_DETECTION_INFO,
    QUERY_BLOCK_DETECTION_INFO,
    QUERY_STORAGE_INFO
}

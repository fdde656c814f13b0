/*
 * Stand-in for the camera cloud library's commands (outside code that no registry serves): the
 * cloud's own commands in capitals, the LAN commands that cameras answer in camelCase.
 */
package com.talletro.routelibrary.common;

public enum RouteCommand {
    USER_V5_LOGIN,
    DEVICE_LIST,
    BINDING_CHECK,
    V2_APP_DEVICE_FLAG,
    BINDING_AUTH_RESPONSE,
    LOG_P2P,
    getAllDeviceInformation
}

/*
 * Stand-in for the camera cloud library's commands (outside code that no registry serves): the
 * cloud's own commands in capitals, the LAN commands that cameras answer in camelCase.
 */
package com.talletro.routelibrary.common;

public enum RouteCommand {
    USER_V5_LOGIN,
    DEVICE_LIST,
    DEVICE_EDIT,
    BINDING_UNBIND,
    BINDING_CHECK,
    BINDING_BIDN,
    DEVICE_ONLINE,
    V2_APP_DEVICE_FLAG,
    BINDING_AUTH_REQUEST,
    BINDING_AUTH_UPLOAD,
    BINDING_AUTH_LIST,
    BINDING_AUTH_RESPONSE,
    USER_EDIT_PASSWORD,
    LOG_P2P,
    getAllDeviceInformation,
    getCurrentDeviceInformation,
    getWirelessWifiConnectInformationForDevice,
    setWirelessWifiForDevice
}

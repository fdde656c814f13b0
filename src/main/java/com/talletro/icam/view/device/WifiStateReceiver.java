/*
 * Follows Wi-Fi connection changes while the phone switches to a camera's own network and back. A
 * connection to deviceSsid marks the device as linked and schedules a LAN search. A return to
 * originalSsid after linking closes the progress dialog and removes the device network. Any other
 * connection retries the pending action up to twice before reporting the device offline, and
 * shared flags on the activity decide which broadcasts are skipped.
 */
package com.talletro.icam.view.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;
import com.talletro.lanlibrary.TalletroLANApi;

class WifiStateReceiver extends BroadcastReceiver {
    final DeviceSettingActivity1 activity;

    WifiStateReceiver(final DeviceSettingActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // The first network-state broadcast is dropped unexamined, so handling starts with the
            // next one.
            if (activity.isFirstWifiBroadcast) {
                CommonUtils.log("消耗首次进入的wifi广播");
                activity.isFirstWifiBroadcast = false;
            } else {
                final NetworkInfo networkInfo = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // wifiConnectHandled is only ever set to true here, so just the first connected
                // and available broadcast is processed while it is false.
                if (networkInfo.isConnected() && networkInfo.isAvailable()
                        && !activity.wifiConnectHandled) {
                    activity.wifiConnectHandled = true;
                    final WifiInfo wifiInfo = intent
                            .getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                    // getSSID can return the name wrapped in double quotes, so quotes are stripped
                    // before comparing with the stored SSIDs.
                    if (activity.deviceSsid != null
                            && wifiInfo.getSSID() != null
                            && activity.deviceSsid.equals(wifiInfo.getSSID().replace(
                                    "\"", ""))) {// 已经连接上摄像头设备这个wifi
                        activity.statusText
                                .setText(StringResourceIds.link_camera_success_get_remoteip);
                        activity.isLinkedToDevice = true;
                        CommonUtils.log("AddDeviceActivity 已经连接上摄像头设备"
                                + wifiInfo.getSSID()
                                + ",开始搜寻设备获取远程ip、sip账号等");
                        // The LAN library gets this phone's current IP before handler message 9
                        // starts the search 2000 ms later.
                        TalletroLANApi.setLocalIpV4(activity.wifiHelper.getIpAddress());
                        activity.handler.sendEmptyMessageDelayed(9, 2000);
                    } else if (activity.originalSsid != null
                            && wifiInfo.getSSID() != null
                            && activity.originalSsid.equals(wifiInfo.getSSID().replace(
                                    "\"", "")) && activity.isLinkedToDevice) {
                        activity.progressDialog.dismiss();
                        CommonUtils.log("AddDeviceActivity 正常还原为原网络:"
                                + activity.originalSsid);
                        // Removes the camera network by deviceSsid and clears the linked flag, so
                        // a later return to originalSsid does not take this branch again.
                        activity.wifiHelper.removeNetwork(activity.deviceSsid);
                        activity.isLinkedToDevice = false;
                    } else {
                        CommonUtils.log("AddDeviceActivity (信号弱自动、业务逻辑手动)还原为原网络:"
                                + activity.originalSsid);
                        // Retries and the offline toast apply only when the switch was neither
                        // manual nor made while linked.
                        if (!activity.isManualDisconnect && !activity.isLinkedToDevice) {
                            // 最多重试两次，之后提示设备离线
                            if (activity.retryCount < 2 && activity.pendingAction != 0) {
                                // Starting from 0, the first two failures each post message 11
                                // after 1000 ms, and the third reaches the offline branch.
                                activity.retryCount = activity.retryCount + 1;
                                CommonUtils.log("重试" + activity.retryCount);
                                activity.handler.sendEmptyMessageDelayed(11, 1000);
                            } else {
                                if (activity.progressDialog != null
                                        && activity.progressDialog.isShowing()) {
                                    activity.progressDialog.dismiss();
                                }
                                if (activity.pendingAction != 0) {
                                    CustomToast.show(activity,
                                            StringResourceIds.device_is_offline);
                                    // Clearing pendingAction means later failures neither retry
                                    // nor repeat the toast.
                                    activity.pendingAction = 0;
                                }
                            }
                        }
                        // The manual flag covers one switch only and is reset after any connection
                        // that reaches this branch.
                        activity.isManualDisconnect = false;

                    }
                }
            }
        }
    }
}

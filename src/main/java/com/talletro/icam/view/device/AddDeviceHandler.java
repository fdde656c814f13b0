/*
 * Runs the timed and retried steps of adding a camera on the handler's thread, with the message
 * code choosing the step: closing the screen, warning about a slow link, rejoining the camera's
 * access point, binding the account, giving up after a timeout, and sending device queries. It
 * reads and changes AddDeviceActivity fields directly, including the static userInfo,
 * checkBindResult and lastData that the binding step fills in lazily. The binding step re-posts
 * itself through the activity's handler to wait for mobile data before sending its request. Codes
 * without a case are ignored.
 */
package com.talletro.icam.view.device;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talletro.icam.SipAccountManager;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.CheckBind;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.utils.RouteLog;

class AddDeviceHandler extends Handler {
    /**
     * Screen whose fields each case reads and changes; the handler keeps a strong reference to it.
     */
    final AddDeviceActivity activity;

    AddDeviceHandler(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dialog is dismissed before finish() so it is not left attached to a closing
                // window.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                this.activity.finish();
                return;
            case 1:
                // Only a warning: the toast appears when no camera link is up, and nothing else
                // changes.
                if (!this.activity.cameraConnected) {
                    CustomToast.show(this.activity, StringResourceIds.device_link_longtime);
                    return;
                }
                return;
            case 2:
                // The camera's access point was not reached: join it again (AddDeviceWifiReceiver
                // counts the tries).
                this.activity.autoRestoreWifi = false;
                this.activity.wifiAdmin.connectNetwork(this.activity.wifiAdmin.createWifiConfig(this.activity.cameraSsid, this.activity.cameraPassword, 3));
                return;
            case 3:
                NetworkInfo mobileInfo = this.activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = this.activity.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // On mobile data (no original Wi-Fi to go back to, and no Wi-Fi connected), while
                // the mobile network is present but not connected, step 3
                // reposts itself every 3000 ms. No retry limit is kept.
                if (this.activity.originalWifiConfig == null && mobileInfo != null && !mobileInfo.isConnected()
                        && (wifiInfo == null || !wifiInfo.isConnected())) {
                    CommonUtils.log("当前是移动网络并且 还没有注册上移动网络 延迟3秒绑定");
                    this.activity.handler.sendEmptyMessageDelayed(3, 3000);
                    return;
                }
                // Filled once from the account manager and then reused by later runs of this step.
                if (AddDeviceActivity.userInfo == null) {
                    AddDeviceActivity.userInfo = SipAccountManager.getInstance().getUserInfo();
                }
                if (AddDeviceActivity.checkBindResult == null) {
                    // Falls back to parsing the last stored reply. If that is empty or does not
                    // parse, the user is told there is no account and binding stops without a
                    // retry.
                    if (!TextUtils.isEmpty(AddDeviceActivity.lastData)) {
                        AddDeviceActivity.checkBindResult = (CheckBind) CommonUtils.parseJson(CheckBind.class, AddDeviceActivity.lastData);
                    }
                    if (AddDeviceActivity.checkBindResult == null) {
                        CustomToast.show(this.activity, StringResourceIds.device_none_account);
                        return;
                    }
                }
                CommonUtils.log("绑定账号");
                // The bind request carries the user's auth, the trimmed device id typed in the
                // field, and the seed from the bind check.
                this.activity.sendRequest(RouteCommand.BINDING_BIDN, RequestBuilder.buildBind(AddDeviceActivity.userInfo.getAuth(), this.activity.deviceIdEdit.getText().toString().trim(), AddDeviceActivity.checkBindResult.getSeed()), false);
                return;
            case 4:
                // 90 s after connecting to the camera's access point without reaching it (the
                // receiver drops this message once it does): the attempt is given up.
                if (this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                CustomToast.show(this.activity, StringResourceIds.confit_timeout);
                return;
            case 9:
                RouteLog.log("getCurrentDeviceInformation myHandler is:" + msg.what);
                // Asks for the device information that matches localMac.
                this.activity.sendRequest(RouteCommand.getCurrentDeviceInformation, RequestBuilder.getCurrentDeviceInformation(this.activity.localMac), false);
                return;
            case 10:
                // Runs the device id field's click handling as if the user had tapped it.
                this.activity.deviceIdEdit.performClick();
                return;
            case 11:
                this.activity.sendRequest(RouteCommand.DEVICE_ONLINE, RequestBuilder.deviceOnline(this.activity.deviceId, SipAccountManager.getInstance().getUserInfo().getAuth()), false);
                return;
            default:
                return;
        }
    }
}

package com.talletro.icam.view.device;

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

/**
 * Runs the activity's add-device steps chosen by msg.what. Codes that are not listed are ignored.
 */
class AddDeviceHandler extends Handler {
    final AddDeviceActivity activity;

    AddDeviceHandler(AddDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                this.activity.finish();
                return;
            case 1:
                // Message 1 only warns when linking has not finished by the time it arrives.
                if (!this.activity.linked) {
                    CustomToast.show(this.activity, StringResourceIds.device_link_longtime);
                    return;
                }
                return;
            case 2:
                this.activity.waitingBind = false;
                // Ends the bind wait and dispatches a message built from deviceStatus and
                // pollInterval with step 3.
                this.activity.dispatcher.dispatch(this.activity.dispatcher.createMessage(this.activity.deviceStatus, this.activity.pollInterval, 3));
                return;
            case 3:
                NetworkInfo info = this.activity.connectivityManager.getNetworkInfo(0);
                // While no pendingMessage exists and the network from getNetworkInfo(0) is present
                // but not connected, step 3 reposts itself every 3000 ms. No retry limit is kept.
                if (this.activity.pendingMessage == null && info != null && !info.isConnected()) {
                    CommonUtils.log("当前是移动网络并且 还没有注册上移动网络 延迟3秒绑定");
                    this.activity.retryHandler.sendEmptyMessageDelayed(3, 3000);
                    return;
                }
                // These caches are static, so a value filled once is reused by later activity
                // instances.
                if (AddDeviceActivity.cachedUserInfo == null) {
                    AddDeviceActivity.cachedUserInfo = SipAccountManager.getInstance().getUserInfo();
                }
                if (AddDeviceActivity.cachedCheckBind == null) {
                    if (!TextUtils.isEmpty(AddDeviceActivity.cachedCheckBindJson)) {
                        AddDeviceActivity.cachedCheckBind = (CheckBind) CommonUtils.parseJson(CheckBind.class, AddDeviceActivity.cachedCheckBindJson);
                    }
                    // With no CheckBind from the cache or the stored JSON, the bind is not sent
                    // and the user is told.
                    if (AddDeviceActivity.cachedCheckBind == null) {
                        CustomToast.show(this.activity, StringResourceIds.device_none_account);
                        return;
                    }
                }
                CommonUtils.log("绑定账号");
                // The account text is trimmed before it goes into the bind request.
                this.activity.sendRequest(RouteCommand.BINDING_BIDN, RequestBuilder.buildBind(AddDeviceActivity.cachedUserInfo.getAuth(), this.activity.accountInput.getText().toString().trim(), AddDeviceActivity.cachedCheckBind.getSeed()), false);
                return;
            case 4:
                this.activity.networkReady = true;
                // Step 4 marks the network ready and replays a message held back while waiting, if
                // there is one.
                if (this.activity.pendingMessage != null) {
                    this.activity.waitingBind = false;
                    this.activity.dispatcher.dispatch(this.activity.pendingMessage);
                    return;
                }
                return;
            case 9:
                RouteLog.log("getCurrentDeviceInformation myHandler is:" + msg.what);
                this.activity.sendRequest(RouteCommand.getCurrentDeviceInformation, RequestBuilder.buildDeviceInfo(this.activity.deviceId), false);
                return;
            case 10:
                this.activity.accountInput.performClick();
                return;
            case 11:
                this.activity.sendRequest(RouteCommand.DEVICE_ONLINE, RequestBuilder.buildOnline(this.activity.deviceUid, SipAccountManager.getInstance().getUserInfo().getAuth()), false);
                return;
            default:
                return;
        }
    }
}

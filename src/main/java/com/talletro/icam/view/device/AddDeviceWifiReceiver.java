package com.talletro.icam.view.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;
import com.talletro.lanlibrary.TalletroLANApi;

class AddDeviceWifiReceiver extends BroadcastReceiver {

  final AddDeviceActivity activity;

  AddDeviceWifiReceiver(AddDeviceActivity activity)
  {
    super();
    this.activity = activity;
  }

  public void onReceive(Context context, Intent intent)
  {
    if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction()))
    {
      // The first STATE_CHANGE is only consumed. None of the connection handling runs for it.
      if (this.activity.stopped) {
        CommonUtils.logInfo("消耗首次wifi广播");
        this.activity.stopped = false;
      }else{
    	  NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
    	    // Only the first connected and available event after a connect of the activity's own is
    	    // handled: the activity clears autoRestoreWifi before each one and this sets it again.
    	    if ((networkInfo.isConnected()) && (networkInfo.isAvailable()) && !this.activity.autoRestoreWifi){
    	    	this.activity.autoRestoreWifi = true;
        WifiInfo wifiInfo = intent.getParcelableExtra("wifiInfo");

        // Returned SSIDs may carry quotes, so "\"abc\"" is compared as abc.
        if ((this.activity.cameraSsid != null) && (wifiInfo.getSSID() != null) && (this.activity.cameraSsid.equals(wifiInfo.getSSID().replace("\"", "")))) {
          this.activity.progressDesc.setText(this.activity.getResources().getString(StringResourceIds.communication_camera));
          this.activity.setStepResult(2, true);

          this.activity.cameraConnected = true;
          // Pending messages 1 and 4 are dropped once the camera is reached. The LAN API gets the
          // local IP before step 3 starts and message 9 is posted after 2 seconds.
          this.activity.handler.removeMessages(1);
          this.activity.handler.removeMessages(4);
          
          CommonUtils.logInfo("AddDeviceActivity 已经连接上摄像头设备" + wifiInfo.getSSID() + ",开始搜寻设备获取远程ip、sip账号等");
          CommonUtils.logInfo("连接上摄像头了 state:" + this.activity.wifiAdmin.getConnectionInfo().getSupplicantState());
          // 搜寻摄像机
          TalletroLANApi.setLocalIpV4(this.activity.wifiAdmin.getIpAddress());
          this.activity.setStepActive(3);
          this.activity.handler.sendEmptyMessageDelayed(9, 2000L);

        }else if ((this.activity.originalSsid != null) && (wifiInfo.getSSID() != null) && (this.activity.originalSsid.equals(wifiInfo.getSSID().replace("\"", ""))) && 
          (this.activity.cameraConnected) && (this.activity.originalWifiRestored) && (this.activity.ipMatched))
        {
          // Reaching the original network counts as success only after the camera connect, the
          // IP match and the camera's router reply. Clearing the three flags keeps a later
          // broadcast from repeating this. Binding starts unless the camera still needs a router.
          CommonUtils.logInfo("AddDeviceActivity 正常还原为原网络:" + this.activity.originalSsid);
          this.activity.setStepResult(5, true);

          this.activity.wifiAdmin.removeNetwork(this.activity.cameraSsid);

          this.activity.cameraConnected = false;
          this.activity.originalWifiRestored = false;
          this.activity.ipMatched = false;

          if (!this.activity.needWifiSetting)this.activity.startBinding();
        } else {
          // Any other network, or the original one reached before all steps finished.
          CommonUtils.logInfo("AddDeviceActivity (信号弱自动、业务逻辑手动)还原为原网络:" + this.activity.originalSsid);

          // Gives up after 2 retries, or once the camera was connected, the original Wi-Fi is being
          // restored or the flow was cancelled (the dialog dismissed). The offline toast shows only
          // for an attempt under way whose camera never answered (no IP mismatch).
          // Otherwise retryCount rises and message 2 is posted after 1 second.
          if ((this.activity.ipRetryCount >= 2) || (this.activity.cameraConnected) || (!this.activity.restoringWifi) || (this.activity.statusCode == 2)) {
            if (!this.activity.ipMismatch)
              if (this.activity.retrying) {
                CustomToast.show(this.activity, StringResourceIds.device_is_offline);
                this.activity.setStepResult(2, false);
                this.activity.retrying = false;
              }
            if (this.activity.progressDialog.isShowing()) {
              this.activity.progressDialog.dismiss();
            }
            this.activity.nextButton.setEnabled(true);
          }
          else
          {
            this.activity.ipRetryCount += 1;
            CommonUtils.logInfo("连接设备，重试" + this.activity.ipRetryCount);
            this.activity.progressDesc.setText(this.activity.getResources().getString(StringResourceIds.communication_camera));
            this.activity.handler.sendEmptyMessageDelayed(2, 1000L);
          }
        }
    	    }
      }
    }
    	// Checked for every intent, independent of the branch above. Only the first SCAN_RESULTS
    	// after pendingScan is cleared refreshes the list.
    	if (("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) && (!this.activity.pendingScan)){
    		CommonUtils.logInfo("扫描结束,刷新wifi列表,避免列表数据较少的问题");
        this.activity.pendingScan = true;
        this.activity.wifiListView.onRefreshComplete();
        this.activity.refreshWifiList();
    	}
  }
}

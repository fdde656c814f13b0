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

  AddDeviceWifiReceiver(AddDeviceActivity paramAddDeviceActivity)
  {
    super();
    this.activity = paramAddDeviceActivity;
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if ("android.net.wifi.STATE_CHANGE".equals(paramIntent.getAction()))
    {
      // The first STATE_CHANGE is only consumed. None of the connection handling runs for it.
      if (this.activity.ignoreFirstBroadcast) {
        CommonUtils.logInfo("消耗首次wifi广播");
        this.activity.ignoreFirstBroadcast = false;
      }else{
    	  NetworkInfo localNetworkInfo = (NetworkInfo) paramIntent.getParcelableExtra("networkInfo");
    	    // Only the first connected and available event is handled. networkHandled is set here
    	    // and never cleared in this receiver.
    	    if ((localNetworkInfo.isConnected()) && (localNetworkInfo.isAvailable()) && !this.activity.networkHandled){
    	    	this.activity.networkHandled = true;
        WifiInfo localWifiInfo = (WifiInfo)paramIntent.getParcelableExtra("wifiInfo");

        // Returned SSIDs may carry quotes, so "\"abc\"" is compared as abc.
        if ((this.activity.cameraSsid != null) && (localWifiInfo.getSSID() != null) && (this.activity.cameraSsid.equals(localWifiInfo.getSSID().replace("\"", "")))) {
          this.activity.statusText.setText(this.activity.getResources().getString(StringResourceIds.communication_camera));
          this.activity.setStepState(2, true);

          this.activity.cameraConnected = true;
          // Pending messages 1 and 4 are dropped once the camera is reached. The LAN API gets the
          // local IP before step 3 starts and message 9 is posted after 2 seconds.
          this.activity.handler.removeMessages(1);
          this.activity.handler.removeMessages(4);
          
          CommonUtils.logInfo("AddDeviceActivity 已经连接上摄像头设备" + localWifiInfo.getSSID() + ",开始搜寻设备获取远程ip、sip账号等");
          CommonUtils.logInfo("连接上摄像头了 state:" + this.activity.wifiHelper.getConnectionInfo().getSupplicantState());
          // 搜寻摄像机
          TalletroLANApi.setLocalIpV4(this.activity.wifiHelper.getIpAddress());
          this.activity.startStep(3);
          this.activity.handler.sendEmptyMessageDelayed(9, 2000L);

        }else if ((this.activity.originalSsid != null) && (localWifiInfo.getSSID() != null) && (this.activity.originalSsid.equals(localWifiInfo.getSSID().replace("\"", ""))) && 
          (this.activity.cameraConnected) && (this.activity.configSent) && (this.activity.configVerified))
        {
          // Reaching the original network counts as success only after camera connect, config send
          // and verification. Clearing the three flags keeps a later broadcast from repeating
          // this. addDevice runs only while deviceAdded is false.
          CommonUtils.logInfo("AddDeviceActivity 正常还原为原网络:" + this.activity.originalSsid);
          this.activity.setStepState(5, true);

          this.activity.wifiHelper.removeNetwork(this.activity.cameraSsid);

          this.activity.cameraConnected = false;
          this.activity.configSent = false;
          this.activity.configVerified = false;

          if (!this.activity.deviceAdded)this.activity.addDevice();
        } else {
          // Any other network, or the original one reached before all steps finished.
          CommonUtils.logInfo("AddDeviceActivity (信号弱自动、业务逻辑手动)还原为原网络:" + this.activity.originalSsid);

          // Gives up after 2 retries, or once the camera was connected, retries are off or the
          // flow was cancelled. The offline toast shows only while waitingForDevice is set.
          // Otherwise retryCount rises and message 2 is posted after 1 second.
          if ((this.activity.retryCount >= 2) || (this.activity.cameraConnected) || (!this.activity.retryEnabled) || (this.activity.cancelled)) {
            if (!this.activity.deviceOnline)
              if (this.activity.waitingForDevice) {
                CustomToast.show(this.activity, StringResourceIds.device_is_offline);
                this.activity.setStepState(2, false);
                this.activity.waitingForDevice = false;
              }
            if (this.activity.progressDialog.isShowing()) {
              this.activity.progressDialog.dismiss();
            }
            this.activity.nextButton.setEnabled(true);
          }
          else
          {
            AddDeviceActivity addDeviceActivity = this.activity; addDeviceActivity.retryCount += 1;
            CommonUtils.logInfo("连接设备，重试" + this.activity.retryCount);
            this.activity.statusText.setText(this.activity.getResources().getString(StringResourceIds.communication_camera));
            this.activity.handler.sendEmptyMessageDelayed(2, 1000L);
          }
        }
    	    }
      }
    }
    	// Checked for every intent, independent of the branch above. Only the first SCAN_RESULTS
    	// after scanRefreshed is cleared refreshes the list.
    	if (("android.net.wifi.SCAN_RESULTS".equals(paramIntent.getAction())) && (!this.activity.scanRefreshed)){
    		CommonUtils.logInfo("扫描结束,刷新wifi列表,避免列表数据较少的问题");
        this.activity.scanRefreshed = true;
        this.activity.wifiListView.onRefreshComplete();
        this.activity.refreshWifiList();
    	}
  }
}

/*
 * Second step of adding a device: the phone joins the device's own Wi-Fi hotspot, sends it the
 * home network's name and password, checks which network it reports, and then returns the phone to
 * its original network. onCreate builds the progress dialog, reads the extras and starts the
 * switch, while AddDeviceNextWifiReceiver (registered in onStart) and AddDeviceNextHandler receive
 * this activity and can reach its package-private fields. Route replies arrive in DataReturn, and
 * each either sends the next request or ends by restoring the original network. The caller gets
 * RESULT_OK or 99 from the verification step.
 */
package com.talletro.icam.view.device;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletro.icam.AnimResources;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.StyleIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.wifi.WifiHelper;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.widget.CustomToast;
import com.talletro.lanlibrary.TalletroLANApi;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：添加设备第二步，为设备配置wifi
 */
public class AddDeviceNextActivity extends BaseFragmentActivity implements View.OnClickListener {

  private TextView titleText;
  /**
   * Status line inside the progress dialog's custom view, not in the activity layout; it is
   * package-private so classes in this package can update it.
   */
  TextView descText;
  private ImageView backButton;
  private ProgressBar linkingProgress;
  private ImageView finishedImage;

  private String deviceId;
  String deviceUid;
  private String wifiName, wifiPwd;
  String macAddress;
  /**
   * Name and password of the device hotspot, both derived from characters 16 to 19 of deviceId in
   * loadIntentExtras.
   */
  String targetSsid, targetPassword;
  String remoteIp;// 远程返回的ip

  ProgressDialog progressDialog;
  private View dialogView;

  WifiHelper wifiHelper;
  WifiConfiguration originalWifiConfig;// 原来的wifi,可能为null
  String originSsid;

  boolean wifiConnecting = false;// 是否在处理wifi连接

  /**
   * wifi状态广播接收器
   */
  private AddDeviceNextWifiReceiver wifiStateReceiver;
  boolean hotspotConnected = false;
  boolean stopped = true;
  /**
   * Counts re-sends of getCurrentDeviceInformation after an empty reply; see DataReturn.
   */
  private int retryCount = 0;
  int reconnectCount = 0;

  /**
   * 超时Handler
   */
  Handler timeoutHandler = new AddDeviceNextHandler(this);

  /**
   * Assumes the extras exist and deviceId has at least 20 characters, otherwise getString or
   * subSequence throws. macAddress is read from the phone's current connection before any network
   * switch.
   */
  private void loadIntentExtras() {
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    deviceId = extras.getString("deviceId");
    deviceUid = CommonUtils.toDeviceUid(deviceId);
    wifiName = extras.getString("wifiName");
    wifiPwd = extras.getString("wifiPwd");

    wifiHelper = new WifiHelper(this);
    macAddress = wifiHelper.getConnectionInfo().getMacAddress();

    // 获取保存默认的原来的wifi
    originSsid = extras.getString("originSsid");
    // When originSsid is null, originalWifiConfig stays null and every restore path skips
    // reconnecting.
    if (null != originSsid) {
      originalWifiConfig = wifiHelper.getConfiguration(originSsid);
    }
    // Uses characters 16 to 19 of deviceId, e.g. "ab12" gives "Talletro_Camera_AB12".
    targetSsid =
        "Talletro_Camera_"
            + deviceId.subSequence(16, 20).toString().toUpperCase(Locale.ENGLISH);
    // The password comes from the same four upper-cased characters as the SSID, so both always
    // belong to one device.
    targetPassword =
        TalletroLANApi.getFourStringPassword(deviceId.subSequence(16, 20).toString()
            .toUpperCase(Locale.ENGLISH));

  }

  /**
   * 切换到设备wifi
   */
  private void connectDeviceWifi() {

    // Already on the device's own network, so nothing can be switched; give up. (originSsid is
    // null on mobile data.)
    if (targetSsid.equals(originSsid)) {
      CustomToast.show(this, StringResourceIds.error_wifi_change_wifi);
      finish();
    } else {
      // The custom view is set after show() because a ProgressDialog builds its own layout when
      // first shown, which would replace a view set earlier.
      if (!progressDialog.isShowing()) {
        progressDialog.show();
        progressDialog.setContentView(dialogView);
      }
      descText.setText(getResources().getString(StringResourceIds.has_finish));

      CommonUtils.log("\u5207\u6362\u5230\u8bbe\u5907wifi " + targetSsid);
      WifiConfiguration wifiConfig =
          wifiHelper.createWifiConfig(targetSsid, targetPassword, 3);
      // wifiConnecting is cleared before every connectNetwork call in this class, so it starts
      // false for each new attempt.
      wifiConnecting = false;
      wifiHelper.connectNetwork(wifiConfig);
      // Message 0 reaches AddDeviceNextHandler 90 seconds later unless onDestroy removes it first.
      timeoutHandler.sendEmptyMessageDelayed(0,1000 * 90);
    }

  }

  private void initViews() {
    finishedImage = (ImageView) findViewById(ResourceIds.iv_finished);
    linkingProgress = (ProgressBar) findViewById(ResourceIds.pb_linking);
    backButton = (ImageView) findViewById(ResourceIds.titlebar_back);
    titleText = (TextView) findViewById(ResourceIds.titlebar_title);
    titleText.setText(getResources().getString(StringResourceIds.set_wifi));
    // 进度dialog
    progressDialog = new ProgressDialog(this, StyleIds.dialog);
    // Cancelable, so the back key dismisses the dialog, which through the listener below
    // reconnects the saved network; touching outside does nothing.
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);
    // 设置Dismiss
    progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        CommonUtils.log("DismissListener\u4e2d\u8fd8\u539f \u539f\u6765\u7684wifi");
        if (null != originalWifiConfig) {
          wifiConnecting = false;
          wifiHelper.connectNetwork(originalWifiConfig);
        }
      }
    });
    dialogView =
        this.getLayoutInflater().inflate(LayoutIds.custom_progress_dialog_moreinfo,
            (ViewGroup) findViewById(ResourceIds.custom_progressdialog));
    descText = (TextView) dialogView.findViewById(ResourceIds.tv_desc);
    descText.setText(getResources().getText(StringResourceIds.wifi_in_processing));

  }

  private void setListeners() {
    backButton.setOnClickListener(this);
  }

  /**
   * 还原原来wifi
   */
  private void restoreOriginalWifi() {
    CommonUtils.log("WiFi\u914d\u7f6e\u8bf7\u6c42\u65e0\u8bba\u9a8c\u8bc1\u662f\u5426\u6210\u529f \u90fd\u5f00\u59cb\u8fd8\u539f\u6210\u539f\u6765\u7f51\u7edc");
    // With a saved network only the reconnect is started and the dialog stays open; without one
    // the dialog is dismissed here and message 0 is posted after 200 ms instead of 90 s.
    if (null != originalWifiConfig) {
      wifiConnecting = false;
      wifiHelper.connectNetwork(originalWifiConfig);
    } else {
      progressDialog.dismiss();

      timeoutHandler.sendEmptyMessageDelayed(0, 200);
    }
  }

  @Override
  protected void DataReturn(boolean result, RouteCommand command, String data) {
    super.DataReturn(result, command, data);

    if (result) {
      switch (command) {
        case getCurrentDeviceInformation:
          try {
            JSONObject jsonObject = new JSONObject(data);
            // optString gives an empty string when data is missing or empty, so both go to the
            // retry branch; data of "[]" passes this check, but getJSONObject(0) then throws and
            // the server error toast is shown.
            if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
              // ip已成功返回
              remoteIp =
                  jsonObject.getJSONArray("data").getJSONObject(0).optString("ip");
              CommonUtils.log("\u6210\u529f\u83b7\u53d6\u8fdc\u7a0bip " + remoteIp);
              CommonUtils.log("\u53d1\u9001\u914d\u7f6e\u8bf7\u6c42,\u4e0d\u4e00\u5b9a\u914d\u7f6e\u6210\u529f");
              descText.setText(getResources().getString(StringResourceIds.has_finish));
              // The device gets the home network name, its security type as WifiHelper sees it on
              // the phone, and the password, addressed by the remote IP and the phone's MAC from
              // loadIntentExtras.
              sendRequest(
                  RouteCommand.setWirelessWifiForDevice,
                  RequestBuilder.setWirelessWifiForDevice(remoteIp, macAddress,
                      CommonUtils.toDeviceUid(deviceId), wifiName, wifiHelper.getSecurityType(wifiName),
                      wifiPwd), false);

            } else {
              CommonUtils.log("ip\u89e3\u6790\u5931\u8d25 \u91cd\u8bd5");

              // retryCount goes 0, 1, 2 with a re-send each time, so at most two re-sends follow
              // the first empty reply; the third one resets it to 0, closes the dialog and shows
              // parse_ip_fail.
              if (retryCount < 2) {
                wifiHelper.getConnectionInfo();
                sendRequest(
                    RouteCommand.getCurrentDeviceInformation,
                    RequestBuilder.getCurrentDeviceInformation(macAddress), false);
                retryCount++;
              } else {
                retryCount = 0;
                progressDialog.dismiss();
                CustomToast.show(this,
                    StringResourceIds.parse_ip_fail);
              }
            }

          } catch (JSONException e) {
            CustomToast.show(this,
                StringResourceIds.server_return_ip_error);
            progressDialog.dismiss();
            e.printStackTrace();
          }
          break;
        case setWirelessWifiForDevice:
          // This reply only means the request was sent, not that the device joined the network:
          // message 2 asks the camera which router it is on a few seconds later, and the
          // original network is restored after that answer, whatever it is.
          descText.setText(StringResourceIds.setting_send_success_restore_origin_wifi);
          timeoutHandler.sendEmptyMessageDelayed(2, 5000);
          break;
        case getWirelessWifiConnectInformationForDevice:
          // 解析返回json 验证是否连接上
          try {
            JSONObject jsonObject = new JSONObject(data);
            if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
              JSONArray entries = jsonObject.getJSONArray("data");
              // item holds a JSON object encoded as a string, so it is parsed a second time.
              JSONObject itemObject = new JSONObject(entries.getJSONObject(0).getString("item"));
              String ipAddress = itemObject.optString("ipaddress");
              String essid = itemObject.optString("essid");
              CommonUtils.log("\u9a8c\u8bc1ipaddress:" + ipAddress);
              CommonUtils.log("\u9a8c\u8bc1essid:" + essid);
              // Success needs a non-empty ipaddress other than "none" and an essid exactly equal
              // to wifiName; for example, essid "Home" with wifiName "Home " fails.
              if ("none".equals(ipAddress) || TextUtils.isEmpty(ipAddress)
                  || !wifiName.equals(essid)) {
                CommonUtils.log("\u9a8c\u8bc1\u5931\u8d25");
                // Each failing branch, including a parse error, sets result code 99 for the
                // caller.
                setResult(99);
              } else {
                setResult(RESULT_OK);
                descText.setText(getResources().getString(StringResourceIds.has_finish));
              }

            } else {// 无效数据
              // 失败
              CommonUtils.log("\u8fd4\u56de\u6570\u636e\u4e3a\u7a7a\uff0c\u9a8c\u8bc1\u5931\u8d25");
              setResult(99);
            }
          } catch (JSONException e) {
            e.printStackTrace();
            CommonUtils.log("json\u89e3\u6790\u5f02\u5e38\uff0c\u9a8c\u8bc1\u5931\u8d25");
            setResult(99);
          }

          // The original network is restored whatever the check found.
          restoreOriginalWifi();
          break;

        default:
          break;
      }

    } else {
      // A false result for any command only closes the dialog, and the dismiss listener then
      // reconnects the saved network.
      if (progressDialog != null && progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }
  }

  @Override
  public void onClick(View view) {
    final int id = view.getId();
    // Finishing leads to onDestroy, which drops the device network and reconnects the original
    // one.
    if (id == ResourceIds.titlebar_back) {
      finish();
      overridePendingTransition(AnimResources.push_left_in,
          AnimResources.push_right_out);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.activity_add_device_next);
    // Order matters: initViews creates progressDialog and descText, loadIntentExtras derives
    // targetSsid and originSsid, and connectDeviceWifi needs all of them.
    initViews();
    setListeners();
    loadIntentExtras();
    connectDeviceWifi();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the hotspot configuration and pending message 0, then reconnects the saved network,
    // so leaving by any path restores it when one was saved.
    wifiHelper.removeNetwork(targetSsid);
    timeoutHandler.removeMessages(0);
    if (null != originalWifiConfig) {
      CommonUtils.log("ondestory\u4e2d\u8fd8\u539f \u539f\u6765\u7684wifi");
      wifiConnecting = false;
      wifiHelper.connectNetwork(originalWifiConfig);
    }

  }

  @Override
  protected void onStart() {
    super.onStart();
    IntentFilter filter = new IntentFilter();
    filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
    // The receiver is created once and registered on each onStart to match the unregister in
    // onStop, so network changes are only seen while the activity is started.
    if (wifiStateReceiver == null) {
      wifiStateReceiver = new AddDeviceNextWifiReceiver(this);
    }
    registerReceiver(wifiStateReceiver, filter);
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (wifiStateReceiver != null) {
      unregisterReceiver(wifiStateReceiver);
    }
    stopped = true;
  }

}

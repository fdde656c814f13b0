/*
 * Adds a camera to the signed-in account, starting from a 20-character device id that comes from a
 * QR scan or the "msgData" intent extra. Each server reply arrives in DataReturn, keyed by
 * RouteCommand, and starts the next request or posts a numbered delayed message to handler. The
 * main path checks binding, joins the camera's own access point, matches the camera's IP and SIP
 * account, reads its router connection, reconnects the phone's original Wi-Fi, binds, and checks
 * the camera is online. INDOOR2 devices instead query the current LAN and hand off to another
 * screen. Many boolean fields are shared between these steps, and any dismissal of the seven-step
 * progress dialog greys out the steps and reconnects the original Wi-Fi.
 */
package com.talletro.icam.view.device;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.adpter.WifiScanAdapter;
import com.talletro.icam.model.CheckBind;
import com.talletro.icam.model.Device;
import com.talletro.icam.model.UserInfo;
import com.talletro.icam.model.WiFiScanResult;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.utils.DeviceType;
import com.talletro.icam.utils.DialogHelper;
import com.talletro.icam.wifi.WifiHelper;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.view.help.AddDeviceHelpActivity;
import com.talletro.icam.bean.DeviceWifiConfig;
import com.talletro.icam.wifi.util.AdhocDetector;
import com.talletro.icam.wifi.util.WifiConfigParser;
import com.talletro.icam.widget.CustomToast;
import com.talletro.icam.widget.PullListView;
import com.talletro.lanlibrary.TalletroLANApi;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;
import com.talletro.routelibrary.utils.RouteLog;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.api.SipMessageBuilder;
import com.talletro.siplibrary.utils.SipLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that runs the add-device flow and shows progress as seven step rows inside
 * progressDialog; several package-visible fields are read or written by the helper handler,
 * receiver and listener classes it creates with this.
 */
public class AddDeviceActivity extends BaseFragmentActivity implements View.OnClickListener {
    /** titlebar back按钮 */
    private ImageView backButton;
    /** wifi的名字 */
    EditText wifiNameEdit;
    /** wifi的密码 */
    private EditText wifiPwdEdit;
    /** 重置和授权显示文本 */
    private TextView resetText;
    /** 帮助按钮 */
    private ImageView helpButton;
    /** 设备号 */
    EditText deviceIdEdit;
    /** 下一步按钮 */
    Button nextButton;
    /** 重试按钮 */
    private Button retryButton;
    /** 设置WiFi的参数 */
    private LinearLayout wifiSettingLayout;
    /** wifi列表view */
    PullListView wifiListView;
    /** 配置和绑定进度框 */
    ProgressDialog progressDialog;
    /** 配置各个步骤的自定义视图 */
    private View progressView;
    /**
     * Saved configuration of the network the phone was on when the screen opened, looked up by
     * originalSsid in initWifi; it stays null when no SSID was known, and the flow then takes the
     * mobile-data branch after reading router info.
     */
    WifiConfiguration originalWifiConfig;
    /** 当前wifi信息 */
    private WifiInfo connectionInfo;
    /** 当前配置的wifi列表 */
    private List configuredNetworks;
    /** 当前附近wifi列表 */
    private List scanResults;
    /** wifi适配器 */
    private WifiScanAdapter wifiListAdapter;
    /** 附近有信号的wifi */
    List wifiResults;
    /** wifi操作类，封装了一些wifi操作的方法 */
    WifiHelper wifiAdmin;
    /** wifi管理类 */
    private WifiManager wifiManager;
    /** 网络管理类 */
    ConnectivityManager connectivityManager;
    /** 当前连接的路由器名称 */
    String originalSsid;
    /** 本地的手机Mac地址 */
    String localMac;
    /** 当前扫描的Id */
    String deviceId;
    /** 重试获取IP的次数 */
    int ipRetryCount = 0;
    /** 进行到的步骤 */
    int statusCode = 0;
    /**
     * Must be true, together with originalWifiRestored and ipMatched, before the mobile-data
     * branch binds; it is cleared whenever the router-info reply is empty or unparsable.
     */
    boolean cameraConnected = false;
    /**
     * Set once the camera's router-info reply parses and cleared on the same failures as
     * cameraConnected.
     */
    boolean originalWifiRestored = false;
    /** ip地址和条形码是否匹配通过 */
    boolean ipMatched = false;
    /**
     * Starts true and is set true again in onStop.
     */
    boolean stopped = true;
    /** ipMismatch 表示ip地址和条形码匹配不上 */
    boolean ipMismatch = false;
    /**
     * Set true each time a binding check is sent, from a scan or from the retry button.
     */
    boolean retrying = false;
    /**
     * Set true when the camera access point is joined and false when restoreOriginalWifi starts
     * reconnecting the original network.
     */
    boolean restoringWifi = true;
    /** 设备需要手动设置wifi */
    boolean needWifiSetting = false;
    boolean pendingScan = false;
    /**
     * Cleared right before each explicit connectNetwork call in this class and in
     * connectCameraWifi.
     */
    boolean autoRestoreWifi = true;
    /**
     * Reset to false before each BINDING_CHECK request, so every attempt starts from the same
     * state.
     */
    boolean checkingBinding = false;
    /**
     * Created once and reused; registered in onStart for network-state and scan-result broadcasts
     * and unregistered in onStop.
     */
    private AddDeviceWifiReceiver wifiStateReceiver;
    /** 最大机会为2次 */
    private int onlineCheckCount = 0;
    /**
     * Runs the delayed steps by message code: 0 after success and in the camera-SSID case, 1 after
     * 30 s and 4 after 90 s from connectCameraWifi, 3 after 2 s from startBinding, 9 after 2 s on
     * an IP retry, and 11 after 2 s on an online retry.
     */
    Handler handler = new AddDeviceHandler(this);
    /**
     * Static copy of the raw BINDING_CHECK reply, kept beside the parsed checkBindResult.
     */
    static String lastData = "";
    /** 请求授权的描述 */
    String authMessage = "";
    /** 用户信息 */
    static UserInfo userInfo;
    /** 检查绑定返回的结果 */
    static CheckBind checkBindResult;
    /** 当前帐户下设备列表 */
    private ArrayList deviceList;
    /**
     * Edit dialog built by showAuthRequestDialog; it closes after a successful auth request or on
     * its failure in OnFail.
     */
    Dialog authDialog;
    /** 第一个圆圈 */
    private TextView step1Label;
    /** 第二个圆圈 */
    private TextView step2Label;
    /** 第三个圆圈 */
    private TextView step3Label;
    /** 第四个圆圈 */
    private TextView step4Label;
    /** 第五个圆圈 */
    private TextView step5Label;
    /** 第六个圆圈 */
    private TextView step6Label;
    /** 第七个圆圈 */
    private TextView step7Label;
    /** 第一个描述 检查绑定*/
    private TextView step1Desc;
    /** 第二个描述 检查IP */
    private TextView step2Desc;
    /** 第三个描述 校验设备 */
    private TextView step3Desc;
    /** 第四个描述 重连路由器 */
    private TextView step4Desc;
    /** 第五个描述 还原路由器 */
    private TextView step5Desc;
    /** 第六个描述 绑定中 */
    private TextView step6Desc;
    /** 第七个描述 检查设备在线 */
    private TextView step7Desc;
    /** 等待联网 文本 */
    TextView progressDesc;
    /**
     * Per-step spinners, visible only while a step is active; the matching result images below
     * replace them once setStepResult runs.
     */
    private ProgressBar step1Progress;
    private ProgressBar step2Progress;
    private ProgressBar step3Progress;
    private ProgressBar step4Progress;
    private ProgressBar step5Progress;
    private ProgressBar step6Progress;
    private ProgressBar step7Progress;
    private ImageView step1Result;
    private ImageView step2Result;
    private ImageView step3Result;
    private ImageView step4Result;
    private ImageView step5Result;
    private ImageView step6Result;
    private ImageView step7Result;
    /**
     * Header views exist only for steps 2 to 7; they are hidden when a step is inactive and shown
     * once it is active or has a result.
     */
    private View stepHeader2;
    private View stepHeader3;
    private View stepHeader4;
    private View stepHeader5;
    private View stepHeader6;
    private View stepHeader7;
    /** 摄像机wifi名称 */
    String cameraSsid;
    /** 摄像机wifi密码 */
    String cameraPassword;
    /** 设备IP */
    private String deviceIp;
    /** 签名 */
    private String deviceSign;
    /** 重新登录后要继续的操作：1 绑定，2 请求授权 */
    private int pendingAction = 0;

    /**
     * Successful replies are handled by command and usually trigger the next request; on any
     * failed call the only handling here is closing the progress dialog, which through its dismiss
     * listener also greys the steps and reconnects the original Wi-Fi.
     */
    @Override
    protected void DataReturn(boolean callSuccess, RouteCommand command, String callResult) {
        super.DataReturn(callSuccess, command, callResult);
        if (callSuccess) {
            switch (command) {
                case getAllDeviceInformation:
                    // LAN listing reply for the INDOOR2 path: the dialog is closed before moving
                    // to another screen.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Each entry's MAC field is cut from "cmic" up to "@" and compared
                    // case-insensitively with deviceId. For example "cmic0A1B@lan" gives
                    // "cmic0A1B", and the loop stops at the first match.
                    List<DeviceWifiConfig> configs = WifiConfigParser.parse(callResult);
                    boolean isTalletroDevice = false;
                    for (DeviceWifiConfig deviceWifiConfig : configs) {
                        String mac = deviceWifiConfig.getMacAddress();
                        int index = mac.indexOf("cmic");
                        int indexNext = mac.indexOf("@");
                        String configDeviceId = mac.substring(index, indexNext);
                        if (configDeviceId.equalsIgnoreCase(deviceId)) {
                            isTalletroDevice = true;
                            break;
                        }
                    }
                    // Found on the LAN: go to device settings with step 2. Not found: go to the
                    // get-ready screen. Both pass deviceId.
                    if (isTalletroDevice) {
                        Intent intent = new Intent(this, V2DeviceInfoSettingActivity.class);
                        intent.putExtra("step", 2);
                        intent.putExtra("deviceId", deviceId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, V2DeviceGetReadyActivity.class);
                        intent.putExtra("deviceId", deviceId);
                        startActivity(intent);
                    }
                    break;
                // A relogin started by startBinding or requestBindAuth resumes here: pendingAction
                // 1 binds and 2 resends the auth request; any other value does nothing.
                case USER_V5_LOGIN:
                    // 重新登录成功后继续之前的操作
                    switch (pendingAction) {
                        case 1:
                            startBinding();
                            break;
                        case 2:
                            requestBindAuth(false);
                            break;
                        default:
                            break;
                    }
                    break;
                // Expects "data" as an array whose first object has "ip" and an "item" string
                // carrying a sipaccount parameter; the camera is accepted only if that account
                // contains deviceId.
                case getCurrentDeviceInformation:// 获取ip地址
                    try {
                        JSONObject json = new JSONObject(callResult);
                        String callData = json.optString("data");
                        // 判断data是不是空
                        boolean dataNotEmpty = !TextUtils.isEmpty(callData);
                        if (dataNotEmpty) {
                            JSONArray jsonArray = json.getJSONArray("data");
                            JSONObject content = jsonArray.getJSONObject(0);
                            deviceIp = content.optString("ip");
                            String sipAccount = CommonUtils.getParamValue(content.optString("item"), "sipaccount");
                            CommonUtils.log("成功获取远程固定ip:" + deviceIp + ",sipAccount信息:" + sipAccount);
                            if (sipAccount.contains(deviceId)) {
                                ipMatched = true;
                                ipMismatch = false;
                                progressDesc.setText(getResources().getString(R.string.communication_camera));
                                // Cancels the pending retry message 9 before step 4 starts, so a
                                // late retry cannot run after the IP has matched; the router-info
                                // request carries the device IP, the phone MAC and the signature
                                // made in handleScanResult.
                                handler.removeMessages(9);
                                setStepResult(3, true);
                                setStepActive(4);
                                sendRequest(RouteCommand.getWirelessWifiConnectInformationForDevice, RequestBuilder.wifiConnectInfo(deviceIp, localMac, deviceSign), false);
                            } else {
                                // 二维码和ip信息匹配不上
                                ipMatched = false;
                                ipMismatch = true;
                                CommonUtils.log("条码不匹配");
                                CustomToast.show(this, R.string.device_not_match_scan);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        } else {
                            CommonUtils.log("ip解析失败 返回的data=" + callData);
                            // At most two retries, each reconnecting Wi-Fi and posting message 9
                            // after 2 s. Counts 0 and 1 retry and become 1 and 2; at 2 the flow
                            // gives up, shows the retry button and resets the count to 0.
                            if (ipRetryCount < 2) {
                                wifiAdmin.reconnect();
                                RouteLog.log("getCurrentDeviceInformation myHandler is:wifiAdmin");
                                handler.sendEmptyMessageDelayed(9, 2000);
                                ipRetryCount++;
                                progressDesc.setText(getResources().getString(R.string.parse_ip_error_trying) + ipRetryCount
                                        + getResources().getString(R.string.retry_times));
                            } else {
                                // 取ip超过2次以上
                                progressDialog.dismiss();
                                CustomToast.show(this, R.string.parse_ip_fail);
                                retryButton.setVisibility(View.VISIBLE);
                                ipRetryCount = 0;
                                // 判断当前网络中的wifi
                                String ssid = wifiAdmin.getConnectionInfo().getSSID();
                                // getSSID returns the name in double quotes, so they are stripped
                                // before comparing with originalSsid, which was stored unquoted;
                                // the phone reconnects only if it is on some other network.
                                if (ssid != null && !ssid.replace("\"", "").equals(originalSsid)) {
                                    // 与原来网络不同,则需要重连
                                    autoRestoreWifi = false;
                                    wifiAdmin.connectNetwork(originalWifiConfig);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        CustomToast.show(this, R.string.server_return_ip_error);
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                    break;
                // The first data entry's "item" is itself a JSON string, parsed again to read
                // "ipaddress" and "essid"; reaching this point marks step 4 done and
                // originalWifiRestored true.
                case getWirelessWifiConnectInformationForDevice:
                    try {
                        JSONObject wifiJson = new JSONObject(callResult);
                        boolean dataEmpty = TextUtils.isEmpty(wifiJson.optString("data"));
                        if (!dataEmpty) {
                            JSONObject content = new JSONObject(wifiJson.getJSONArray("data").getJSONObject(0).getString("item"));
                            String ipAddress = content.optString("ipaddress");
                            CommonUtils.log("AddDeviceActivity 获取到连接信息:" + ipAddress);
                            setStepResult(4, true);
                            originalWifiRestored = true;
                            // An ipaddress that is neither "none" nor empty means the camera
                            // joined a router. With a saved original config the phone reconnects
                            // to it as step 5; without one, step 5 is marked done at once and
                            // binding starts, but only if all three flags hold.
                            if (!"none".equals(ipAddress) && !TextUtils.isEmpty(ipAddress)) {
                                CustomToast.show(this, getResources().getString(R.string.setted_wifi_restore_origin_wifi) + content.optString("essid"));
                                if (originalWifiConfig != null) {
                                    progressDesc.setText(getResources().getString(R.string.setted_wifi_restore_origin_wifi) + content.optString("essid"));
                                    autoRestoreWifi = false;
                                    setStepActive(5);
                                    wifiAdmin.connectNetwork(originalWifiConfig);
                                } else {
                                    // 移动网络添加
                                    CommonUtils.log("移动网络");
                                    setStepResult(5, true);
                                    if (cameraConnected && originalWifiRestored && ipMatched) {
                                        /** 正常流程 */
                                        wifiAdmin.removeNetwork(cameraSsid);
                                        startBinding();
                                    }
                                }
                            } else {
                                // 没有连接上任何路由器，需要手动选择
                                wifiSettingLayout.setVisibility(View.VISIBLE);
                                nextButton.setEnabled(true);
                                needWifiSetting = true;
                                progressDialog.dismiss();
                                CustomToast.show(this, R.string.device_need_wifi);
                            }
                        } else {
                            // An empty "data" is treated as a configuration timeout: retry button
                            // shown, the two connection flags cleared, and the phone sent back to
                            // its original network if it is elsewhere.
                            CustomToast.show(this, R.string.confit_timeout);
                            retryButton.setVisibility(View.VISIBLE);
                            progressDialog.dismiss();
                            cameraConnected = false;
                            originalWifiRestored = false;
                            // 判断当前网络中的wifi
                            String ssid = wifiAdmin.getConnectionInfo().getSSID();
                            if (ssid != null && !ssid.replace("\"", "").equals(originalSsid)) {
                                // 与原来网络不同,则需要重连
                                autoRestoreWifi = false;
                                wifiAdmin.connectNetwork(originalWifiConfig);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed router-info reply gets the same recovery as an empty one.
                        e.printStackTrace();
                        CommonUtils.log("获取连接信息解析失败,没有ipaddress:" + callResult);
                        CustomToast.show(this, R.string.confit_timeout);
                        retryButton.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        cameraConnected = false;
                        originalWifiRestored = false;
                        // 判断当前网络中的wifi
                        String ssid = wifiAdmin.getConnectionInfo().getSSID();
                        if (ssid != null && !ssid.replace("\"", "").equals(originalSsid)) {
                            // 与原来网络不同,则需要重连
                            autoRestoreWifi = false;
                            wifiAdmin.connectNetwork(originalWifiConfig);
                        }
                    }
                    break;
                case BINDING_CHECK:
                    // Both the raw text and the parsed CheckBind are kept in static fields before
                    // checkBindState reads the parsed one.
                    lastData = callResult;
                    checkBindResult = (CheckBind) CommonUtils.parseJson(CheckBind.class, callResult);
                    checkBindState();
                    break;
                case BINDING_AUTH_REQUEST:// 请求授权
                    try {
                        JSONObject json = new JSONObject(callResult);
                        String sipUsername = json.getString("sip_username");
                        String sipDomain = json.getString("sip_domain");
                        String subContactSip = CommonUtils.getSipUser(sipUsername, sipDomain);
                        String cameraSip = subContactSip + "@" + sipDomain;
                        String sipNumber = "sip:" + cameraSip;
                        // The SIP request goes to the camera's contact built from the returned
                        // username and domain. If parsing fails no message is sent, and the user
                        // is told so instead of the success toast and the upload below.
                        SipManager.getInstance().sendMessage(subContactSip,
                                SipMessageBuilder.buildMessage(sipNumber, deviceId, "request", ""),
                                SipAccountManager.getInstance().getAccount());
                    } catch (JSONException e) {
                        // 解析失败时不发送SIP消息
                        showMsg(R.string.oauth_send_fail);
                        break;
                    }
                    // Reached only when the SIP message was sent; it also records the request on
                    // the server as type "request".
                    showMsg(R.string.oauth_send_success);
                    authDialog.dismiss();
                    sendRequest(
                            RouteCommand.BINDING_AUTH_UPLOAD,
                            RequestBuilder.bindingAuthUpload(deviceId, "request", null,
                                    SipAccountManager.getInstance().getUserInfo().getAuth()), false);
                    break;
                // An online value of 1 marks step 7 done and posts message 0 after 500 ms.
                // Otherwise it retries after 2 s while fewer than two retries have run. For
                // example, counts 0 and 1 retry and become 1 and 2, and at 2 the step is marked
                // done anyway.
                case DEVICE_ONLINE:
                    try {
                        JSONObject json = new JSONObject(callResult);
                        if (json.optInt("online") == 1) {
                            setStepResult(7, true);
                            handler.sendEmptyMessageDelayed(0, 500);
                        } else if (onlineCheckCount < 2) {
                            onlineCheckCount++;
                            handler.sendEmptyMessageDelayed(11, 2000);
                        } else {
                            // 无论设备是否在线，都认为绑定成功
                            setStepResult(7, true);
                            handler.sendEmptyMessageDelayed(0, 500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Binding succeeded: step 6 is marked done, step 7 starts, and the online check is
                // sent with the current auth token.
                case BINDING_BIDN:
                    CustomToast.show(getApplicationContext(), R.string.device_bind_success);
                    setStepResult(6, true);
                    setStepActive(7);
                    sendRequest(RouteCommand.DEVICE_ONLINE, RequestBuilder.deviceOnline(deviceId, SipAccountManager.getInstance().getUserInfo().getAuth()),
                            false);
                    break;
                default:
                    break;
            }
        } else {
            // 请求失败，只要正在显示进度框，就隐藏
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            switch (command) {
                default:
                    break;
            }

        }

    }

    /**
     * Checks the capability string in a fixed order, so the first match wins. For example
     * "[WPA2-PSK-CCMP][ESS]" gives 2, an EAP-only network gives 3, and an open network with none
     * of the three gives 0.
     */
    public static int getSecurityType(String wifiCapabilities) {
        if (wifiCapabilities.contains("WEP")) {
            return 1;
        } else if (wifiCapabilities.contains("PSK")) {
            return 2;
        } else if (wifiCapabilities.contains("EAP")) {
            return 3;
        }
        return 0;
    }

    /**
     * The local named isExpired is true only while the stored expiry (seconds, times 1000 to
     * compare with milliseconds) is still in the future. Only then is the request sent, after
     * showBaseDialog, which OnFail closes. Otherwise pendingAction becomes 2 and reLogin runs, and
     * the USER_V5_LOGIN reply calls this method again.
     */
    private void requestBindAuth(boolean showLoading) {
        userInfo = SipAccountManager.getInstance().getUserInfo();
        long currentTime = System.currentTimeMillis();
        boolean isExpired = userInfo != null && currentTime < userInfo.getExpires() * 1000L;
        if (isExpired) {
            showBaseDialog();
            String auth = SipAccountManager.getInstance().getUserInfo().getAuth();
            String bindRequest = RequestBuilder.bindingAuthRequest(deviceId, authMessage, auth);
            sendRequest(RouteCommand.BINDING_AUTH_REQUEST, bindRequest, showLoading);
        } else {
            pendingAction = 2;
            reLogin();
        }
    }

    // 信号强度等级 0 到 numLevels-1

    static int calcSignalLevel(int level, int numLevels) {

        // Readings at or below -100 dBm map to the lowest level and at or above -55 dBm to the
        // highest, so only the range in between is scaled.
        if (level <= -100) {

            return 0;

        } else if (level >= -55) {

            return numLevels - 1;

        } else {

            // The 45 dB span is split into equal integer bands. With numLevels 4 the band is 45/3
            // = 15, so -70 gives 30/15 = 2 and -85 gives 1. numLevels must be from 2 to 46 so the
            // band width is not zero.
            return (level + 100) / (45 / (numLevels - 1));

        }

    }

    /**
     * 处理二维码扫描返回的结果
     * 
     * @param scanResult 扫描成功后返回的字符串
     */
    private void handleScanResult(String scanResult) {
        // The next button stays off while a scanned id is checked; it is turned on again only when
        // manual Wi-Fi setup is needed.
        nextButton.setEnabled(false);
        CommonUtils.log("scanResult:" + scanResult);
        // 跟扫描的二维码内容有关
        if (scanResult.contains("device_id=")) {
            deviceId = CommonUtils.parseParams(scanResult).get("device_id");
        } else {
            deviceId = scanResult;
        }
        // ~从二维码获得内容之后，需转化为大写
        boolean isValidate = deviceId != null && deviceId.length() == 20;
        if (isValidate) {
            deviceIdEdit.setText(deviceId.toUpperCase(Locale.ENGLISH));
            boolean addExistsDevice = isDeviceInList(deviceId);
            if (addExistsDevice) {
                CustomToast.show(this, R.string.device_already_in_list);
            } else {
                // The camera's access point name and password both come from the last four
                // characters of the 20-character id. For example, an id ending in "ab12" gives the
                // SSID "Talletro_Camera_AB12".
                cameraSsid = "Talletro_Camera_" + deviceId.subSequence(16, 20).toString().toUpperCase(Locale.ENGLISH);
                // The camera access point password comes from the library, derived from the same
                // four uppercased characters as the SSID.
                cameraPassword = TalletroLANApi.getFourStringPassword(deviceId.subSequence(16, 20).toString()
                        .toUpperCase(Locale.ENGLISH));

                // The signature is kept for the router-info request sent after the IP check.
                deviceSign = CommonUtils.getSign(deviceId);// 处理签名
                // The custom step view is set after show(), once the dialog exists, so it replaces
                // the default progress content; the guard avoids showing it twice.
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                    progressDialog.setContentView(progressView);
                }
                progressDesc.setText(R.string.checking_binding);
                setStepActive(1);
                // Per-attempt state is reset exactly as the retry button does, so retry and fresh
                // scans start from the same point.
                retrying = true;
                statusCode = 0;
                onlineCheckCount = 0;
                checkingBinding = false;
                sendRequest(RouteCommand.BINDING_CHECK, RequestBuilder.bindingCheck(this, deviceId), false);
            }
        } else {
            CustomToast.show(this, R.string.error_deviceid);
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.titlebar_back);
        helpButton = (ImageView) findViewById(R.id.titlebar_help);
        resetText = (TextView) findViewById(R.id.tv_reset_device);
        // The reset and authorisation hint is HTML; LinkMovementMethod makes its links clickable.
        String tip = getResources().getString(R.string.reset_or_access_device);
        resetText.setText(Html.fromHtml(tip));
        resetText.setMovementMethod(LinkMovementMethod.getInstance());

        deviceIdEdit = (EditText) findViewById(R.id.et_device_id);
        wifiNameEdit = (EditText) findViewById(R.id.et_wifi_name);
        wifiPwdEdit = (EditText) findViewById(R.id.et_wifi_pwd);

        nextButton = (Button) findViewById(R.id.btn_next);
        retryButton = (Button) findViewById(R.id.btn_retry);
        wifiSettingLayout = (LinearLayout) findViewById(R.id.ll_wifi_setting);
        wifiListView = (PullListView) findViewById(R.id.wifi_signal_list);

        // 进度框
        progressDialog = new ProgressDialog(this, R.style.dialog);
        // Back can cancel the dialog, but a touch outside cannot, so a stray tap does not abort
        // the flow.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        // Every dismissal passes through here, including those on error paths and the ones right
        // before finish(). It cancels message 1, resets the IP retry count, sets statusCode to 2,
        // greys all steps and reconnects the original Wi-Fi.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.removeMessages(1);
                ipRetryCount = 0;
                statusCode = 2;
                resetSteps();
                restoreOriginalWifi();
            }
        });
        // The step view is inflated once and reused by every show of the dialog, so step states
        // persist until resetSteps clears them.
        progressView = getLayoutInflater().inflate(R.layout.wifi_setting_flow_add_device_dialog,
                (ViewGroup) findViewById(R.id.custom_progressdialog));

        TextView title = (TextView) progressView.findViewById(R.id.tv_title);
        title.setText(R.string.adding_device);

        progressDesc = (TextView) progressView.findViewById(R.id.tv_desc);
        progressDesc.setText(getResources().getText(R.string.wifi_in_processing));

        step1Label = (TextView) progressView.findViewById(R.id.tv_step1);
        step2Label = (TextView) progressView.findViewById(R.id.tv_step2);
        step3Label = (TextView) progressView.findViewById(R.id.tv_step3);
        step4Label = (TextView) progressView.findViewById(R.id.tv_step4);
        step5Label = (TextView) progressView.findViewById(R.id.tv_step5);
        step6Label = (TextView) progressView.findViewById(R.id.tv_step6);
        step7Label = (TextView) progressView.findViewById(R.id.tv_step7);

        step1Desc = (TextView) progressView.findViewById(R.id.tv_desc1);
        step2Desc = (TextView) progressView.findViewById(R.id.tv_desc2);
        step3Desc = (TextView) progressView.findViewById(R.id.tv_desc3);
        step4Desc = (TextView) progressView.findViewById(R.id.tv_desc4);
        step5Desc = (TextView) progressView.findViewById(R.id.tv_desc5);
        step6Desc = (TextView) progressView.findViewById(R.id.tv_desc6);
        step7Desc = (TextView) progressView.findViewById(R.id.tv_desc7);

        step1Progress = (ProgressBar) progressView.findViewById(R.id.pb_step1);
        step2Progress = (ProgressBar) progressView.findViewById(R.id.pb_step2);
        step3Progress = (ProgressBar) progressView.findViewById(R.id.pb_step3);
        step4Progress = (ProgressBar) progressView.findViewById(R.id.pb_step4);
        step5Progress = (ProgressBar) progressView.findViewById(R.id.pb_step5);
        step6Progress = (ProgressBar) progressView.findViewById(R.id.pb_step6);
        step7Progress = (ProgressBar) progressView.findViewById(R.id.pb_step7);

        step1Result = (ImageView) progressView.findViewById(R.id.iv_step_result1);
        step2Result = (ImageView) progressView.findViewById(R.id.iv_step_result2);
        step3Result = (ImageView) progressView.findViewById(R.id.iv_step_result3);
        step4Result = (ImageView) progressView.findViewById(R.id.iv_step_result4);
        step5Result = (ImageView) progressView.findViewById(R.id.iv_step_result5);
        step6Result = (ImageView) progressView.findViewById(R.id.iv_step_result6);
        step7Result = (ImageView) progressView.findViewById(R.id.iv_step_result7);

        stepHeader2 = progressView.findViewById(R.id.head2);
        stepHeader3 = progressView.findViewById(R.id.head3);
        stepHeader4 = progressView.findViewById(R.id.head4);
        stepHeader5 = progressView.findViewById(R.id.head5);
        stepHeader6 = progressView.findViewById(R.id.head6);
        stepHeader7 = progressView.findViewById(R.id.head7);
    }

    /**
     * 绑定一些监听器
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        deviceIdEdit.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        // Both list listeners get this activity, so list taps and pull-to-refresh can reach its
        // fields and refreshWifiList.
        wifiListView.setOnItemClickListener(new WifiListItemClickListener(this));
        wifiListView.setOnRefreshListener(new WifiListRefreshListener(this));
    }

    private void initWifi() {
        // 初始化wifi控制类
        wifiAdmin = new WifiHelper(this);
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched on because both flows need scans and a Wi-Fi connection.
        wifiManager.setWifiEnabled(true);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiResults = new ArrayList();

        // Snapshot taken once; refreshWifiList uses it to put the network the phone was on first,
        // even after the flow has switched networks.
        connectionInfo = wifiManager.getConnectionInfo();

        // Saved-network snapshot, used only to fill in network ids in the scan list.
        configuredNetworks = wifiManager.getConfiguredNetworks();

        wifiListAdapter = new WifiScanAdapter(this);
        wifiListView.setAdapter(wifiListAdapter);

        // The broadcast receiver is registered only in onStart, after onCreate has run, and
        // onStart scans again so results reach it.
        wifiAdmin.startScan();

        // The phone's MAC is sent later in the router-info request.
        localMac = wifiAdmin.getConnectionInfo().getMacAddress();
        String ssid = wifiAdmin.getConnectionInfo().getSSID();
        CommonUtils.log("ssid:" + ssid);
        CommonUtils.log("state:" + wifiAdmin.getConnectionInfo().getSupplicantState());
        // "<unknown ssid>" is what the platform reports when no name is available; in that case or
        // when empty nothing is remembered, which later sends connectCameraWifi down its no-Wi-Fi
        // checks.
        if (!(TextUtils.isEmpty(ssid) || "<unknown ssid>".equals(ssid))) {
            originalSsid = ssid.replace("\"", "");
            originalWifiConfig = wifiAdmin.getConfiguration(originalSsid);
            wifiNameEdit.setText(originalSsid);
        }
        userInfo = SipAccountManager.getInstance().getUserInfo();
        // 取出设备的列表
        deviceList = SipAccountManager.getInstance().getDeviceList();
        // 处理传入的扫描结果
        String msgData = getIntent().getStringExtra("msgData");
        if (!TextUtils.isEmpty(msgData)) {
            handleScanResult(msgData.toLowerCase(Locale.ENGLISH));
        }
    }

    private void connectCameraWifi() {
        CommonUtils.log("开始检查wifi的配置情况");
        restoringWifi = true;
        needWifiSetting = false;
        // 检查移动网络
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        CommonUtils.log("移动网络:" + mobileInfo);
        // Without mobile data the phone must return to a known Wi-Fi network afterwards, so the
        // flow stops if none was known or if the phone is already on this camera's access point.
        // With mobile data connected it goes on even with no original Wi-Fi.
        if (mobileInfo == null || !mobileInfo.isConnected()) {
            if (TextUtils.isEmpty(originalSsid)) {
                CustomToast.show(this, R.string.link_valid_wifi);
                progressDialog.dismiss();
                finish();
                return;
            } else if (originalSsid != null && originalSsid.equals(cameraSsid)) {
                CustomToast.show(this, R.string.error_wifi_change_wifi);
                progressDialog.dismiss();
                finish();
                return;
            }
        }
        progressDesc.setText(getResources().getString(R.string.communication_camera));
        // Two timers are armed before joining the camera: message 1 at 30 s and message 4 at 90 s.
        // Message 1 is cancelled by the dialog's dismiss listener and by onDestroy.
        handler.sendEmptyMessageDelayed(1, 30 * 1000);
        handler.sendEmptyMessageDelayed(4, 90 * 1000);
        autoRestoreWifi = false;
        setStepActive(2);
        // Builds a configuration for the camera access point from the SSID and password derived in
        // handleScanResult.
        WifiConfiguration config = wifiAdmin.createWifiConfig(cameraSsid, cameraPassword, 3);
        // If the connect call reports failure, closing the dialog also reconnects the original
        // network through its dismiss listener.
        if (!wifiAdmin.connectNetwork(config)) {
            // 网络连接出错
            progressDialog.dismiss();
            CustomToast.show(this, R.string.confit_timeout);
        }
    }

    /**
     * 刷新wifi列表
     */
    final void refreshWifiList() {
        scanResults = wifiManager.getScanResults();
        // The toast appears only for a non-null empty result; a null result just leaves the list
        // empty.
        if (scanResults != null && scanResults.size() <= 0) {
            CustomToast.show(this, R.string.no_wifi_scan_result);
        }
        wifiResults.clear();
        // Both the scan list and the connection snapshot are needed; without either, the adapter
        // gets the cleared, empty list.
        if (scanResults != null && connectionInfo != null) {
            Collections.sort(scanResults, new WifiLevelComparator(this));
            int wifiSize = scanResults.size();

            int confCount = configuredNetworks != null ? configuredNetworks.size() : 0;
            for (int i = 0; i < wifiSize; i++) {
                ScanResult scanResult = (ScanResult) scanResults.get(i);
                // Camera access points are left out, so a camera cannot be picked as the router it
                // should join.
                if (scanResult.SSID.contains("Talletro_Camera_")) {
                    continue;
                }
                // Blank SSIDs, such as hidden networks, are skipped.
                if (!TextUtils.isEmpty(scanResult.SSID.trim())) {
                    WiFiScanResult asResult = new WiFiScanResult();
                    asResult.setSecurity(getSecurityType(scanResult.capabilities));
                    asResult.setSsid(scanResult.SSID);
                    // Four levels give values 0 to 3, using calcSignalLevel's 15 dB bands.
                    asResult.setSignalLevel(calcSignalLevel(scanResult.level, 4));
                    asResult.setMac_address("");
                    // A network id of -1 marks a network with no saved configuration; the loop
                    // below replaces it with the first saved entry whose unquoted SSID matches.
                    asResult.setNetId(-1);
                    for (int m = 0; m < confCount; m++) {
                        if (((WifiConfiguration) configuredNetworks.get(m)).SSID.replace("\"", "").equals(scanResult.SSID)) {
                            asResult.setNetId(((WifiConfiguration) configuredNetworks.get(m)).networkId);
                            break;
                        }
                    }
                    // An entry whose SSID equals the snapshot's getSSID() value (unquoted) is put at
                    // index 0. The rest keep the signal-sorted order.
                    if (!scanResult.SSID.equals(connectionInfo.getSSID().replace("\"", ""))) {
                        // Other entries are appended in sorted order with an empty MAC.
                        asResult.setMac_address("");
                        wifiResults.add(asResult);
                    } else {
                        asResult.setMac_address(connectionInfo.getMacAddress());
                        wifiResults.add(0, asResult);
                    }
                }
            }
        }
        // The adapter is updated even when nothing matched, so stale entries disappear.
        wifiListAdapter.updateResults(wifiResults);
    }

    /**
     * 根据检查绑定的结果继续流程
     */
    private void checkBindState() {
        // A non-empty uuid means the device is already bound: to this user it only tells so, and
        // to anyone else it offers an authorisation request. An empty uuid with a seed means the
        // device may be added, so step 1 is marked done.
        if (!TextUtils.isEmpty(checkBindResult.getUuid())) {
            // 绑定过
            progressDialog.dismiss();
            if (checkBindResult.getUuid().equals(userInfo.getUuid())) {
                CustomToast.show(this, R.string.device_auth_before);
            } else {
                showAuthRequestDialog();
            }
        } else if (!TextUtils.isEmpty(checkBindResult.getSeed())) {
            setStepResult(1, true);
            dispatchDeviceType();
        } else { // 没有绑定状态返回
            // Neither field came back, so the check counts as failed and the user can retry with
            // the same id.
            progressDialog.dismiss();
            CustomToast.show(this, R.string.bind_query_fail);
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据设备类型选择添加流程
     */
    private void dispatchDeviceType() {
        // Nothing happens for an empty id. INDOOR, OUTDOOR and SIMPLE devices use the camera
        // access point path, INDOOR2 uses the LAN lookup, and any other type shows that type's tip
        // text.
        if (!TextUtils.isEmpty(deviceId)) {
            DeviceType type = DeviceType.fromDeviceId(deviceId);
            switch (type) {
                case INDOOR:
                    connectCameraWifi();
                    break;
                case INDOOR2:
                    checkCurrentWifi();
                    break;
                case OUTDOOR:
                    connectCameraWifi();
                    break;
                case SIMPLE:
                    connectCameraWifi();
                    break;
                default:
                    CustomToast.show(this, getString(type.getTipRes()));
                    break;
            }
        }
    }

    /**
     * 检测当前连接的wifi，然后获取局域网内的设备信息
     */
    private void checkCurrentWifi() {
        // Each guard stops with its own message: Wi-Fi off or no info, a hidden or unknown SSID,
        // the network missing from the scan, ad hoc mode, no IP (0), or no MAC. Only when all pass
        // is the LAN query sent.
        if (wifiAdmin.isWifiEnabled()) {
            WifiInfo info = wifiAdmin.getConnectionInfo();
            if (info != null) {
                String ssid = info.getSSID();
                if (TextUtils.isEmpty(ssid) || info.getHiddenSSID() || "<unknown ssid>".equals(ssid)) {
                    showMsg(R.string.confirm_wifi_hidden);
                } else {
                    String currentName = ssid.replace("\"", "");
                    // The current network is found in the scan list by case-insensitive SSID; the
                    // first match is used for the ad hoc check.
                    List wifiList = wifiAdmin.getScanResults();
                    Iterator i = wifiList.iterator();
                    ScanResult scanResult = null;
                    while (i.hasNext()) {
                        ScanResult candidate = (ScanResult) i.next();
                        if (candidate.SSID.equalsIgnoreCase(currentName)) {
                            scanResult = candidate;
                            break;
                        }
                    }
                    if (scanResult == null) {
                        showMsg(R.string.open_wifi);
                    } else {
                        if (AdhocDetector.isAdhoc(scanResult.capabilities)) {
                            // 判定为自组网模式，不支持
                            showMsg(R.string.adhoc_is_not_suppored);
                        } else {
                            int ipAddress = wifiAdmin.getIpAddress();
                            if (ipAddress == 0) {
                                showMsg(R.string.wifi_not_allocate_ip);
                            } else {
                                String macAddress = info.getMacAddress();
                                if (TextUtils.isEmpty(macAddress)) {
                                    showMsg(R.string.wifi_not_allocate_ip);
                                } else {
                                    // originalSsid is updated to the current network before the
                                    // query, so later comparisons use it.
                                    originalSsid = currentName;
                                    sendRequest(RouteCommand.getAllDeviceInformation, RequestBuilder.allDeviceInformation(macAddress), false);
                                }
                            }
                        }
                    }
                }
            } else {
                showMsg(R.string.open_wifi);
            }
        } else {
            showMsg(R.string.open_wifi);
        }
    }

    /**
     * The default request text names the requester: username first, then phone, then email, or
     * nothing if all are empty, followed by the request_auth string. For example, username
     * "user01" gives "user01" plus that text.
     */
    private void showAuthRequestDialog() {
        String requestText = "";
        Resources res = getResources();

        UserInfo userInfo = SipAccountManager.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getUsername())) {
            requestText = userInfo.getUsername();
        } else {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                requestText = userInfo.getPhone();
            } else {
                if (!TextUtils.isEmpty(userInfo.getEmail())) {
                    requestText = userInfo.getEmail();
                }
            }
        }
        requestText = requestText + res.getString(R.string.request_auth);
        authDialog = DialogHelper.showEditDialog(this, false, res.getString(R.string.device_bind_by_other) + res.getString(R.string.oauth_watch), null, null,
                res.getString(R.string.please_input_desc), requestText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        // 提交请求
                        if (id == R.id.et_input) {
                            EditText input = (EditText) v;
                            authMessage = input.getText().toString();
                            if (TextUtils.isEmpty(authMessage)) {
                                showMsg(R.string.please_input_desc);
                            } else {
                                SipLog.log("PML", "tele_str is:" + authMessage);
                                requestBindAuth(false);
                                CommonUtils.log("AddDeviceActivity==binding_notice_time==>" + new Date().getTime());
                            }
                        } else if (id == R.id.btn_negative) {
                            authDialog.dismiss();
                        }
                    }
                });
        authDialog.show();
    }

    @Override
    public void OnFail(RouteCommand command, RouteError e) {
        super.OnFail(command, e);
        switch (command) {
            case BINDING_AUTH_REQUEST:
                dismissBaseDialog();
                showMsg(R.string.oauth_send_fail);
                if (authDialog != null && authDialog.isShowing()) {
                    authDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置圈圈的状态
     */
    public void resetSteps() {
        // Returns every row to the grey state; the dismiss listener calls it so the next attempt
        // starts blank.
        setStepInactive(1);
        setStepInactive(2);
        setStepInactive(3);
        setStepInactive(4);
        setStepInactive(5);
        setStepInactive(6);
        setStepInactive(7);
    }

    /**
     * 设置各步骤状态为active
     */
    public void setStepActive(int i) {
        // An active step shows the theme circle and colour and a spinner, and hides its result
        // icon; steps 2 to 7 also reveal their header. Numbers outside 1 to 7 are ignored.
        switch (i) {
            case 1:// 检查绑定
                step1Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step1Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step1Progress.setVisibility(View.VISIBLE);
                step1Result.setVisibility(View.GONE);
                break;
            case 2:// 摄像机检测连接
                stepHeader2.setVisibility(View.VISIBLE);
                step2Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step2Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step2Progress.setVisibility(View.VISIBLE);
                step2Result.setVisibility(View.GONE);
                break;
            case 3:// 校验设备
                stepHeader3.setVisibility(View.VISIBLE);
                step3Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step3Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step3Progress.setVisibility(View.VISIBLE);
                step3Result.setVisibility(View.GONE);
                break;
            case 4:// 重连现有路由器
                stepHeader4.setVisibility(View.VISIBLE);
                step4Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step4Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step4Progress.setVisibility(View.VISIBLE);
                step4Result.setVisibility(View.GONE);
                break;
            case 5:// 恢复原路由器wifi
                stepHeader5.setVisibility(View.VISIBLE);
                step5Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step5Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step5Progress.setVisibility(View.VISIBLE);
                step5Result.setVisibility(View.GONE);
                break;
            case 6:// 绑定中
                stepHeader6.setVisibility(View.VISIBLE);
                step6Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step6Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step6Progress.setVisibility(View.VISIBLE);
                step6Result.setVisibility(View.GONE);
                break;
            case 7:// 检查设备在线
                stepHeader7.setVisibility(View.VISIBLE);
                step7Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step7Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step7Progress.setVisibility(View.VISIBLE);
                step7Result.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 设置步骤结果
     */
    public void setStepResult(int i, boolean success) {
        // Replaces the spinner with a success or failure icon and keeps the theme colour. Numbers
        // outside 1 to 7 fall through without change, and this class only passes true.
        switch (i) {
            case 1:
                step1Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step1Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step1Progress.setVisibility(View.GONE);
                step1Result.setVisibility(View.VISIBLE);
                if (success) {
                    step1Result.setImageResource(R.drawable.pb_finish_success);
                } else {
                    step1Result.setImageResource(R.drawable.pb_finish_fail);
                }
                break;
            case 2:
                stepHeader2.setVisibility(View.VISIBLE);
                step2Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step2Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step2Progress.setVisibility(View.GONE);
                step2Result.setVisibility(View.VISIBLE);
                if (success) {
                    step2Result.setImageResource(R.drawable.pb_finish_success);
                } else {
                    step2Result.setImageResource(R.drawable.pb_finish_fail);
                }
                break;
            case 3:
                stepHeader3.setVisibility(View.VISIBLE);
                step3Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step3Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step3Progress.setVisibility(View.GONE);
                step3Result.setVisibility(View.VISIBLE);
                if (success) {
                    step3Result.setImageResource(R.drawable.pb_finish_success);
                } else {
                    step3Result.setImageResource(R.drawable.pb_finish_fail);
                }
                break;
            case 4:
                stepHeader4.setVisibility(View.VISIBLE);
                step4Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step4Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step4Progress.setVisibility(View.GONE);
                step4Result.setVisibility(View.VISIBLE);
                if (success) {
                    step4Result.setImageResource(R.drawable.pb_finish_success);
                } else {
                    step4Result.setImageResource(R.drawable.pb_finish_fail);
                }
                break;
            case 5:
                stepHeader5.setVisibility(View.VISIBLE);
                step5Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step5Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step5Progress.setVisibility(View.GONE);
                step5Result.setVisibility(View.VISIBLE);
                if (success) {
                    step5Result.setImageResource(R.drawable.pb_finish_success);
                } else {
                    step5Result.setImageResource(R.drawable.pb_finish_fail);
                }
                break;
            case 6:
                stepHeader6.setVisibility(View.VISIBLE);
                step6Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step6Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step6Progress.setVisibility(View.GONE);
                step6Result.setVisibility(View.VISIBLE);
                if (success) {
                    step6Result.setImageResource(R.drawable.pb_finish_success);
                } else {
                    step6Result.setImageResource(R.drawable.pb_finish_fail);
                }
                break;
            case 7:
                stepHeader7.setVisibility(View.VISIBLE);
                step7Label.setBackgroundResource(R.drawable.shape_theme_circle);
                step7Desc.setTextColor(getResources().getColor(R.color.wifi_setting_theme));
                step7Progress.setVisibility(View.GONE);
                step7Result.setVisibility(View.VISIBLE);
                if (success) {
                    step7Result.setImageResource(R.drawable.pb_finish_success);
                } else {
                    step7Result.setImageResource(R.drawable.pb_finish_fail);
                }
                break;
        }
    }

    public void restoreOriginalWifi() {
        // The camera access point's saved network is removed first in every case, so the phone
        // cannot rejoin it.
        wifiAdmin.removeNetwork(cameraSsid);
        String ssid = wifiAdmin.getConnectionInfo().getSSID();
        // Reconnects only when the phone is on a named network other than originalSsid; an empty
        // SSID, or already being on the original, leaves Wi-Fi alone.
        if (!(TextUtils.isEmpty(ssid) || ssid.replace("\"", "").equals(originalSsid))) {
            CommonUtils.log("开始还原原网络 " + originalSsid);
            restoringWifi = false;
            autoRestoreWifi = false;
            wifiAdmin.connectNetwork(originalWifiConfig);
        }
    }

    /**
     * 设置各步骤状态为inactive
     */
    public void setStepInactive(int i) {
        // The grey state hides both the spinner and the result icon; steps 2 to 7 also hide their
        // header, so only step 1's row stays visible.
        switch (i) {
            case 1:
                step1Label.setBackgroundResource(R.drawable.shape_gray_circle);
                step1Desc.setTextColor(getResources().getColor(R.color.wifi_setting_gray));
                step1Progress.setVisibility(View.GONE);
                step1Result.setVisibility(View.GONE);
                break;
            case 2:
                stepHeader2.setVisibility(View.GONE);
                step2Label.setBackgroundResource(R.drawable.shape_gray_circle);
                step2Desc.setTextColor(getResources().getColor(R.color.wifi_setting_gray));
                step2Progress.setVisibility(View.GONE);
                step2Result.setVisibility(View.GONE);
                break;
            case 3:
                stepHeader3.setVisibility(View.GONE);
                step3Label.setBackgroundResource(R.drawable.shape_gray_circle);
                step3Desc.setTextColor(getResources().getColor(R.color.wifi_setting_gray));
                step3Progress.setVisibility(View.GONE);
                step3Result.setVisibility(View.GONE);
                break;
            case 4:
                stepHeader4.setVisibility(View.GONE);
                step4Label.setBackgroundResource(R.drawable.shape_gray_circle);
                step4Desc.setTextColor(getResources().getColor(R.color.wifi_setting_gray));
                step4Progress.setVisibility(View.GONE);
                step4Result.setVisibility(View.GONE);
                break;
            case 5:
                stepHeader5.setVisibility(View.GONE);
                step5Label.setBackgroundResource(R.drawable.shape_gray_circle);
                step5Desc.setTextColor(getResources().getColor(R.color.wifi_setting_gray));
                step5Progress.setVisibility(View.GONE);
                step5Result.setVisibility(View.GONE);
                break;
            case 6:
                stepHeader6.setVisibility(View.GONE);
                step6Label.setBackgroundResource(R.drawable.shape_gray_circle);
                step6Desc.setTextColor(getResources().getColor(R.color.wifi_setting_gray));
                step6Progress.setVisibility(View.GONE);
                step6Result.setVisibility(View.GONE);
                break;
            case 7:
                stepHeader7.setVisibility(View.GONE);
                step7Label.setBackgroundResource(R.drawable.shape_gray_circle);
                step7Desc.setTextColor(getResources().getColor(R.color.wifi_setting_gray));
                step7Progress.setVisibility(View.GONE);
                step7Result.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public boolean isDeviceInList(String deviceId) {
        // The check ignores case, since scanned ids are lowercase; a null or empty account list
        // means not present.
        if (null != deviceList && deviceList.size() > 0) {
            Iterator iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                Device device = (Device) iterator.next();
                if (device.getDevice_id().equalsIgnoreCase(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 开始绑定的流程,如果已登录,就会直接进行绑定,否则先登录,然后在进行绑定
     */
    public void startBinding() {
        // The device list was read once in initWifi, so a device added elsewhere meanwhile is not
        // seen.
        userInfo = SipAccountManager.getInstance().getUserInfo();
        long expireTime = userInfo.getExpires() * 1000L;
        long currentTime = System.currentTimeMillis();
        // As in requestBindAuth, the flag is true only while the session is still valid. Then step
        // 6 starts and message 3 is posted after 2 s; otherwise pendingAction becomes 1 and the
        // USER_V5_LOGIN reply calls this method again.
        boolean isExpired = (currentTime < expireTime) ? true : false;
        if (isExpired) {
            if (null != progressDialog && !progressDialog.isShowing()) {
                progressDialog.show();
            }
            progressDesc.setText(R.string.binding_to_your_account);
            setStepActive(6);
            handler.sendEmptyMessageDelayed(3, 2000);
        } else {
            progressDesc.setText(R.string.login_outtime_auto_relogin);
            pendingAction = 1;
            reLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 处理扫码回来的操作,解析绑定二维码
        CommonUtils.log("onActivityResult");
        switch (requestCode) {
            // Code 1 is the scanner opened from the device id field. A cancelled or failed scan
            // closes this screen, and a good one is lowercased and handled as a new id.
            case 1:
                if (RESULT_OK == resultCode) {
                    nextButton.setEnabled(false);
                    String scanResult = intent.getExtras().getString("scan_result");
                    handleScanResult(scanResult.toLowerCase(Locale.ENGLISH));
                } else {
                    // 获取不到有效的二维码
                    finish();
                }
                break;
            case 2:// 从添加设备下一步的页面
                // Only a camera that took the router (RESULT_OK) is bound; otherwise the user may
                // pick the router again.
                if (resultCode != RESULT_OK) {
                    CustomToast.show(this, R.string.confit_timeout);
                    break;
                }
                /** 完成前面的步骤 */
                setStepResult(1, true);// 检查绑定
                setStepResult(2, true);// 摄像机检测连接
                setStepResult(3, true);// 校验设备
                setStepResult(4, true);// 重连现有路由器
                setStepResult(5, true);// 恢复原路由器
                startBinding();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // 返回键
        if (id == R.id.titlebar_back) {
            finish();
        }
        // 帮助
        else if (id == R.id.titlebar_help) {
            startActivity(new Intent(this, AddDeviceHelpActivity.class));
        }
        // 重试
        else if (id == R.id.btn_retry) {
            // Retry repeats the binding check for the last deviceId with the same resets as
            // handleScanResult; the dialog is shown again if it was closed.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
                progressDialog.setContentView(progressView);
            }
            // 开始检测绑定了
            setStepActive(1);
            retrying = true;
            statusCode = 0;
            onlineCheckCount = 0;
            checkingBinding = false;
            sendRequest(RouteCommand.BINDING_CHECK, RequestBuilder.bindingCheck(this, deviceId), false);
        }
        // 下一步,进入确认配网的界面
        else if (id == R.id.btn_next) {
            String inputDeviceId = deviceIdEdit.getText().toString().trim();
            String wifiName = wifiNameEdit.getText().toString().trim();
            String wifiPwd = wifiPwdEdit.getText().toString().trim();
            // The device id and Wi-Fi name are required; the password may be empty, as for open
            // networks.
            if (TextUtils.isEmpty(inputDeviceId) || TextUtils.isEmpty(wifiName)) {
                CustomToast.show(this, R.string.input_wifiname_wifipwd);
            } else {
                // 用于处理现有连接的摄像机的问题
                if (originalSsid != null && originalSsid.matches("Talletro_Camera_\\w{4}")) {
                    CustomToast.show(this, R.string.wifi_error_change_wifi);
                    wifiAdmin.removeNetwork(cameraSsid);
                    handler.sendEmptyMessageDelayed(0, 500);
                } else {
                    CommonUtils.hideKeyboard(this);
                    // 进入下一步
                    startActivityForResult(
                            new Intent(this, AddDeviceNextActivity.class).putExtra("deviceId", inputDeviceId).putExtra("wifiName", wifiName)
                                    .putExtra("wifiPwd", wifiPwd).putExtra("originSsid", originalSsid), 2);
                }
            }
        }
        else if (id == R.id.et_device_id) {
            // Request code 1 routes the scan result to handleScanResult through onActivityResult.
            startActivityForResult(new Intent(this, CaptureActivity.class), 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);

        // Views must exist before initWifi, because an id passed in the intent goes straight to
        // handleScanResult, which uses progressDialog, progressView and the step views.
        initViews();
        bindListeners();
        initWifi();

        // Without an id handed in, the screen opens on the QR scan.
        if (TextUtils.isEmpty(getIntent().getStringExtra("msgData"))) {
            deviceIdEdit.performClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels messages 1, 2, 3 and 9 so those steps do not run after the screen is gone, then
        // restores the original Wi-Fi.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(9);
        restoreOriginalWifi();
    }

    @Override
    protected void onRestart() {
        CommonUtils.log("onRestart");
        super.onRestart();
    }

    @Override
    protected void onResume() {
        CommonUtils.log("onResume");
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CommonUtils.log("onStart regtisterReceiver");

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        if (wifiStateReceiver == null) {
            wifiStateReceiver = new AddDeviceWifiReceiver(this);
        }
        // Registered on every start and unregistered in onStop, so broadcasts reach the flow only
        // while the screen is visible.
        registerReceiver(wifiStateReceiver, intentFilter);
        // A new scan on each start fills the list through the receiver just registered.
        wifiAdmin.startScan();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CommonUtils.log("onStop unregtisterReceiver");
        // The IP retry count starts again from 0 after the screen has been hidden.
        ipRetryCount = 0;
        if (wifiStateReceiver != null) {
            unregisterReceiver(wifiStateReceiver);
        }
        stopped = true;
    }
}

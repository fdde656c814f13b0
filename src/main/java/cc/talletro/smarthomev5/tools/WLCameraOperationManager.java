/*
 * A single shared object that signs the current gateway's camera account in to a routing service,
 * handles the service's replies, and takes a scanned camera id through binding or Wi-Fi setup.
 * initData must run before any request: it reads the gateway id and password, opens the
 * preferences, starts the SIP account manager and builds mTaskResultListener. Requests go through
 * RouteManager with that listener, and its replies reach DataReturn. DataReturn switches on the
 * RouteCommand to save login data, open camera screens, start Wi-Fi setup or show prompts. Scanned
 * ids enter at judgeAndOperateWLCameraGwId, which stores add_device_id for the dialog and reply
 * handling that follow.
 */
package cc.talletro.smarthomev5.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.Logger;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.utils.BrowserLauncher;

import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.CheckBind;
import com.talletro.icam.model.ConfigWiFiInfoModel;
import com.talletro.icam.model.Device;
import com.talletro.icam.model.UserInfo;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.utils.DeviceType;
import com.talletro.icam.view.device.BackHomeEmptyActivity;
import com.talletro.icam.view.setting.WifiSettingActivity;
import com.talletro.icam.wifi.WifiHelper;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;
import com.talletro.routelibrary.controller.RouteCallback;
import com.talletro.routelibrary.controller.RouteManager;
import com.talletro.routelibrary.utils.RouteLog;
import com.talletro.siplibrary.manage.SipProfile;
import com.yuantuo.customview.ui.WLDialog;
import com.yuantuo.customview.ui.WLToast;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WLCameraOperationManager {
	/**
	 * Created lazily under the class lock in getInstance and then shared by every caller.
	 */
	private static WLCameraOperationManager instance = null;
	/**
	 * getInstance replaces this whenever a different Context is passed, so dialogs and activities
	 * start from the latest caller. A successful login is cast to Activity in DataReturn, so this
	 * must be an Activity by then.
	 */
	Context mContext;
	/**
	 * Built by initData and rebuilt on the Wi-Fi setup dialog's positive click; both versions
	 * route replies to DataReturn in the same way.
	 */
	RouteCallback mTaskResultListener;
	protected AccountManager mAccountManger = AccountManager.getAccountManger();
	protected UserInfo userInfo;// 全局变量userinfo
	/**
	 * Seconds since the epoch at the last successful login, narrowed to int.
	 */
	private int mLoginSuccessTime;// 登录时间
	SharedPreferences sp;
	public SipAccountManager app;
	protected WLDialog dialog;
	private View tocDialog;// 提醒弹出框
	ProgressDialog progressDialog;
	public boolean isWLCameraGeteway = false;
	/**
	 * When non-empty at a successful USER_V5_LOGIN, this id is lowercased and opened in
	 * BackHomeEmptyActivity; loginWLCamera clears it.
	 */
	public String completeWLCameraId = "";
	WifiHelper wifiAdmin;
	private static SipProfile account;
	/**
	 * The login uid is the gateway id. add_device_id is the scanned id, lowercased, and prefixed
	 * with "cmic" for 16-character 03/04 ids.
	 */
	String WLCameraLoginUid, WLCameraLoginPwd, add_device_id;
	private CheckBind checkBind;
	public final static String WL_DOWNLOAD_ADDRESS = "http://api.icam-download.example/qr/icam";
	public final static String WL_MONITOR_HTTPPATH = "api.camera-server.example";
    public final static String WL_MONITOR_HTTPSPATH = "api.camera-server.example";
    /**
     * Passed as the third argument to SipAccountManager.init by setServerPath.
     */
    public final static String WL_MONITOR_DEFAULTPATH = "httpsPath";

    /**
     * Volatile so that a value set on one thread is seen by readers on another; only the accessors
     * below touch it.
     */
    private volatile boolean isCheckedBindingWLCamera = false;
	
	String natType;
	private boolean isNatReceiverRegistered = false;
	/**
	 * Receives NAT type broadcasts from the SIP service and forwards an adjusted NatNum to
	 * SipAccountManager as its status.
	 */
	private BroadcastReceiver natTypeReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.talletro.siplibrary.service.NAT_TYPE")) {
				natType = intent.getStringExtra("NatType");
				if (natType == null || natType.equals("")) {
					
				}
				// A missing NatNum reads as 0 and is passed on unchanged. Any other value is
				// lowered by 4, so NatNum 6 sets status 2.
				int value = intent.getIntExtra("NatNum", 0);
				if (value != 0) {
					value = value - 4;
				}
				SipAccountManager.getInstance().setStatus(value);
			}
		}
	};
	
	private WLCameraOperationManager(Context context) {
		mContext = context;
	}

	/**
	 * The check compares by reference, so any Context other than the stored one, even one of the
	 * same screen, replaces it.
	 */
	public static synchronized WLCameraOperationManager getInstance(Context context) {
		if (instance == null) {
			instance = new WLCameraOperationManager(context);
		} else if(context != instance.getContext()){
			instance.setContext(context);
		}
		return instance;
	}
	
	public Context getContext() {
		return mContext;
	}

	public void setContext(Context context) {
		mContext = context;
	}

	
	/**
	 * Needs mAccountManger.mCurrentInfo to hold a gateway id and password. It must run before
	 * DataReturn, which writes to sp and reads app.
	 */
	public void initData(){
		WLCameraLoginUid = mAccountManger.mCurrentInfo.getGwID();
		
		// Only the first 16 characters of the gateway password are used as the camera login
		// password, so a 20-character password keeps its first 16; a shorter one is used whole.
		String gwPwd = mAccountManger.mCurrentInfo.getGwPwd();
		WLCameraLoginPwd = gwPwd.substring(0, Math.min(16, gwPwd.length()));
		Logger.debug("WLCameraLoginUid="+WLCameraLoginUid);
		sp = mContext.getSharedPreferences("spConfig", Context.MODE_PRIVATE);
		app = SipAccountManager.getInstance();
		

		// setServerPath initialises SipAccountManager before the NAT receiver is registered and
		// before any request can be sent.
		setServerPath();
		initSipData();
		
		// Only responses with status 1 reach DataReturn. Any other status is dropped silently. A
		// body that is not JSON reaches DataReturn as a failure, with the raw text prefixed, and so
		// does an OnFail, with its error.
		mTaskResultListener = new RouteCallback() {
			
			@Override
			public void OnSuccess(RouteCommand command, String body) {
				CommonUtils.log("base onsuccess "+command);
				JSONObject json;
				try {
					json = new JSONObject(body);
					int status = json.optInt("status");
					if(status == 1){
						DataReturn(true, command,body);
					}
				} catch (JSONException e) {
					DataReturn(false, command,"JsonException:"+body);
				}
			}

			@Override
			public void OnFail(RouteCommand command, RouteError result) {
				DataReturn(false, command, String.valueOf(result));
			}
		};
	}
	
	// Registered once, on the application, as the one instance outlives the screens that call initData.
	private void initSipData() {
		if (!isNatReceiverRegistered) {
			isNatReceiverRegistered = true;
			mContext.getApplicationContext().registerReceiver(natTypeReceiver, new IntentFilter("com.talletro.siplibrary.service.NAT_TYPE"));
		}
	}
	
	/**
	 * Inflates the reminder layout with the given text and keeps the view in tocDialog.
	 */
	private View createLoadIcamDialogCustomeView(String message) {
		tocDialog = View.inflate(mContext, R.layout.sigin_fragment_remind_dialog_layout, null);
		TextView notice = (TextView) tocDialog.findViewById(R.id.monitor_textview_for_alarmmessage);
		notice.setText(message);
		return tocDialog;
	}
	
	/**
	 * Offers to open the companion camera app. The positive button launches the app when it is
	 * installed, or else shows the download prompt.
	 */
	private void isIcamAPKInstalledDialog(){
		String downloadIcamString = mContext.getString(R.string.home_monitor_wrong_account);
		WLDialog.Builder builder = new WLDialog.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(R.string.device_prompt));
		builder.setContentView(createLoadIcamDialogCustomeView(downloadIcamString));
		builder.setPositiveButton(mContext.getResources().getString(R.string.home_open_icam_dialog_button_ok));
		builder.setNegativeButton(android.R.string.cancel);
		builder.setListener(new WLDialog.MessageListener() {
			@Override
			public void onClickPositive(View view) {
				dialog.dismiss();
				if (isIcamAppInstalled(mContext, "com.talletro.icam")) {
					Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage("com.talletro.icam");
					// A package without a launcher activity yields no intent, and then the click
					// does nothing more.
					if (launchIntent != null) {
						mContext.startActivity(launchIntent);
					}
				} else {
					showOpenWebViewToDownloadIcamDialog();
				}
			}

			@Override
			public void onClickNegative(View view) {
				dialog.dismiss();
			}
		});
		dialog = builder.create();
		dialog.show();
		
	}

	/**
	 * 判断是否安装 iCam app
	 *
	 * @param context
	 * @param packageName
	 * @return
	 */
	final boolean isIcamAppInstalled(Context context, String packageName) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packageInfo != null;
	}
	
	/**
	 * 显示选择对话框，提示用户去下载wiicam app
	 */
	final void showOpenWebViewToDownloadIcamDialog() {
		WLDialog.Builder builder = new WLDialog.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(R.string.device_prompt));
		builder.setContentView(createLoadIcamDialogCustomeView(mContext.getString(R.string.home_monitor_not_installed_icam_apk)));
		builder.setPositiveButton(android.R.string.ok);
		builder.setNegativeButton(android.R.string.cancel);
		builder.setListener(new WLDialog.MessageListener() {
			@Override
			public void onClickPositive(View view) {
				dialog.dismiss();
				String backText = mContext.getResources().getString(R.string.about_back);
				BrowserLauncher.openUrl(mContext, WL_DOWNLOAD_ADDRESS, " ", backText);
			}

			@Override
			public void onClickNegative(View view) {
				dialog.dismiss();
			}
		});
		dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * Shows the fixed bind prompt; unlike the overload below, it does not store the view in
	 * tocDialog.
	 */
	private View createCustomView() {
		View view = View.inflate(mContext, R.layout.sigin_fragment_remind_dialog_layout, null);
		TextView notice = (TextView) view.findViewById(R.id.monitor_textview_for_alarmmessage);
		notice.setText(mContext.getString(R.string.home_monitor_bind_camera));
		return view;
	}
	
	private View createCustomView(String message) {
		tocDialog = View.inflate(mContext, R.layout.sigin_fragment_remind_dialog_layout, null);
		TextView notice = (TextView) tocDialog.findViewById(R.id.monitor_textview_for_alarmmessage);
		notice.setText(message);
		return tocDialog;
	}
	
	/**
	 * iCam绑定
	 */
	public void showAddWlCameraDialog(){
		WLDialog.Builder builder = new WLDialog.Builder(mContext);
		builder.setContentView(createCustomView());
		builder.setPositiveButton(android.R.string.ok);
		builder.setNegativeButton(android.R.string.cancel);
		builder.setListener(new WLDialog.MessageListener() {
			@Override
			public void onClickPositive(View view) {
				RouteManager.getInstance().request(mContext, RouteCommand.USER_V5_LOGIN,RequestBuilder.buildV5LoginParams(WLCameraLoginUid, WLCameraLoginPwd), mTaskResultListener);
			}

			@Override
			public void onClickNegative(View view) {
			}
		});
		WLDialog bindDialog = builder.create();
		bindDialog.show();
	}

	/**
	 * Logs the signed-in gateway's camera account in as the bind offer does, with no camera to
	 * add; after a gateway switch its login is read anew. The reply goes to callback.
	 */
	public void loginWLCamera(RouteCallback callback) {
		// A changed gateway id means the cached credentials belong to another gateway, so initData
		// reloads them and rebuilds the listener and server path.
		if (!mAccountManger.mCurrentInfo.getGwID().equals(WLCameraLoginUid)) {
			initData();
		}
		// If the reply is routed into DataReturn, the empty id makes it stop after saving the
		// login.
		completeWLCameraId = "";
		RouteManager.getInstance().request(mContext, RouteCommand.USER_V5_LOGIN, RequestBuilder.buildV5LoginParams(WLCameraLoginUid, WLCameraLoginPwd), callback);
	}
	
	/**
	 * Uses wifiAdmin and add_device_id from the last setup dialog. When Wi-Fi is off it only
	 * switches Wi-Fi on and asks the user to wait, so setup must be started again. Otherwise it
	 * opens WifiSettingActivity with a Device that carries the scanned id.
	 */
	private void SoftIpConfigWiFi() {
		if (!wifiAdmin.isWifiEnabled()) {
			wifiAdmin.openWifi();
			WLToast.showToast(mContext, mContext.getResources().getString(R.string.opening_wifi_waiting), Toast.LENGTH_LONG);
		} else {
			Device device = new Device();
			device.setDevice_id(add_device_id);
			mContext.startActivity(new Intent(mContext, WifiSettingActivity.class).putExtra("device", device));
		}
	}
	
	final void setServerPath(){
		try {
			// The lookup's result is discarded; it only decides whether SipAccountManager.init is
			// reached, because a NameNotFoundException skips it.
			mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(),
					PackageManager.GET_META_DATA);
			SipAccountManager.getInstance().init(mContext, WL_MONITOR_HTTPPATH, WL_MONITOR_HTTPSPATH, WL_MONITOR_DEFAULTPATH);
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
	
	/**
	 * Returns null until initData has run.
	 */
	public RouteCallback getTaskResultListener(){
		return mTaskResultListener;
	}
	
	ArrayList deviceList;
	
	/**
	 * Does nothing when no progress dialog exists or is showing.
	 */
	protected void dismissProgressDialog(){
		if( progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	
	/**
	 * 返回数据
	 * 
	 * @param result
	 * @param cmd
	 */
	protected void DataReturn(boolean result, final RouteCommand cmd, String body) {
		CommonUtils.log("base DataReturn result="+result);
		dismissProgressDialog();
		if (result) {
			switch (cmd) {
			case USER_V5_LOGIN:
				CommonUtils.log("base DataReturn USER_V5_LOGIN:::" + body);
				mContext.getSharedPreferences("spConfig", Context.MODE_PRIVATE).edit()
						.putString("ACCOUNT_USERINFO", body).commit();
				
				
				Logger.debug("ID is:" + WLCameraLoginUid);
				// sp comes from initData, so this branch depends on initData having run first.
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("accuontName", WLCameraLoginUid);
				editor.putString("password",
						CommonUtils.encrypt(WLCameraLoginPwd,
								"PASSWORD_ENCRYPTION_KEY"));
				editor.commit();
				CommonUtils.log("base DataReturn USER_V5_LOGIN:::" + body);
				mContext.getSharedPreferences("spConfig", Context.MODE_PRIVATE).edit()
						.putString("ACCOUNT_USERINFO", body).commit();
				// Throws ClassCastException if mContext is not an Activity.
				CommonUtils.saveUserInfo((Activity)mContext, body);
				userInfo = app.getUserInfo();
				Logger.debug(userInfo.getUsername() + "--"
						+ userInfo.getAuth());
				mLoginSuccessTime = (int) (System.currentTimeMillis() / 1000);
				// A login with no scanned camera (the monitor tab's own) opens nothing.
				if (TextUtils.isEmpty(completeWLCameraId)) {
					break;
				}
				Intent intent = new Intent(mContext,BackHomeEmptyActivity.class);
				// The id is lowercased with the default locale before it is passed as the deviceId
				// extra, with addDevice set.
				intent.putExtra("deviceId", completeWLCameraId.toLowerCase(Locale.getDefault()));
				intent.putExtra("addDevice", true);
				mContext.startActivity(intent);
				
				break;
			// A missing, null or empty flag leads to soft-AP setup. A flag object with
			// smartconnect 1 opens the smart-config screen, for example
			// {"status":1,"flag":{"smartconnect":1}}. Any other flag, such as smartconnect 0 or a
			// non-object string that makes getJSONObject throw, falls back to SoftIpConfigWiFi.
			case V2_APP_DEVICE_FLAG:
				try {
					JSONObject json = new JSONObject(body);
					if (json.isNull("flag") || TextUtils.isEmpty(json.getString("flag"))) {
						SoftIpConfigWiFi();
					} else {
						JSONObject flag = json.getJSONObject("flag");
						if (!flag.isNull("smartconnect") && flag.getInt("smartconnect") == 1) {
							Intent configIntent = new Intent(mContext, BackHomeEmptyActivity.class);
							ConfigWiFiInfoModel configinfo = new ConfigWiFiInfoModel();
							configinfo.setDeviceId(add_device_id);
							configinfo.setAddDevice(false);
							configinfo.setBackHome(true);
							configIntent.putExtra("configInfo", configinfo);
							configIntent.putExtra("isFirstAdd", true);
							configIntent.putExtra("backHome", true);
							mContext.startActivity(configIntent);
						} else {
							SoftIpConfigWiFi();
						}
					}
				} catch (JSONException e) {
					SoftIpConfigWiFi();
				}
				break;
			case DEVICE_LIST:
				Logger.debug(body);
				break;
			case BINDING_CHECK:
				// The reply is parsed into a CheckBind with CommonUtils.parseJson.
				checkBind = (CheckBind) CommonUtils.parseJson(CheckBind.class, body);
				// An empty uuid means the camera is unbound, so the user is offered the bind
				// login.
				if(TextUtils.isEmpty(checkBind.getUuid())){
					showAddWlCameraDialog();
				}
				else{
					userInfo = app.getUserInfo();
					// A uuid that matches the signed-in user means the camera is already bound to
					// this account, so nothing is shown. A null userInfo, or any other uuid, shows
					// the bound-elsewhere toast.
					if(userInfo != null && checkBind.getUuid().equals(userInfo.getUuid())){
						return;
					}else{
						WLToast.showToast(mContext, mContext.getString(R.string.home_monitor_already_bind_in_other_gateway) , Toast.LENGTH_SHORT);
					}
				}
				break;
			}
		} else {
			switch (cmd) {
			case USER_V5_LOGIN:
			case BINDING_CHECK:
			case V2_APP_DEVICE_FLAG:
				// The failure text is logged, and the user sees only a generic server error.
				RouteLog.log("++++" + body);
				WLToast.showToast(mContext, mContext.getString(R.string.home_monitor_server_exception_error), Toast.LENGTH_LONG);
					break;
			}
		}
	}
	
	/**
	 * Handles a scanned gateway id: 03/04 ids start network configuration,
	 * 01/02 ids lead to the iCam app dialog.
	 */
	@SuppressLint("DefaultLocale")
	public void judgeAndOperateWLCameraGwId(String gwid) {
		// Lowercased with the default locale, which is why the lint check is suppressed.
		add_device_id= gwid.toLowerCase();
		if(gwid.length()==16){
			if(gwid.startsWith("03")||gwid.startsWith("04")){
				// A 16-character "03..." id is the camera's "cmic03..." id of 20 characters, the
				// form the requests and the camera screens use.
				String uid = "cmic"+add_device_id;
				add_device_id = uid;
				String configNetwardWiFi = mContext
						.getString(R.string.device_configuring_network);
				showRemindConnectDialog(configNetwardWiFi, true, true,uid);
			}else if(gwid.startsWith("02")){
				isIcamAPKInstalledDialog();
			}else if(gwid.startsWith("01")){
				isIcamAPKInstalledDialog();
			}
		}else if(gwid.length()==20){
			// The prefixes are checked on the lowercased id, so an upper-case "CMIC03..." id also
			// matches.
			if(add_device_id.startsWith("cmic03")||add_device_id.startsWith("cmic04")){
				String configNetwardWiFi = mContext
						.getString(R.string.device_configuring_network);
				// The dialog uses uid only for its non-empty check; the request that follows uses
				// add_device_id.
				showRemindConnectDialog(configNetwardWiFi, true, true,gwid);
			}else if(add_device_id.startsWith("cmic02")){
				isIcamAPKInstalledDialog();
			}else if(add_device_id.startsWith("cmic01")){
				isIcamAPKInstalledDialog();
			}
		}
	}
	
	/**
	 * A positive click with Wi-Fi off only turns Wi-Fi on. With Wi-Fi on and a non-empty uid, it
	 * rebuilds the listener, runs setServerPath again and dispatches on the device type.
	 */
	private void showRemindConnectDialog(String message, boolean hasPositionButton, boolean hasNegativeButton, final String uid) {
		WLDialog.Builder builder = new WLDialog.Builder(mContext);
		builder.setTitle(mContext.getResources().getString(R.string.device_prompt));
		builder.setContentView(createCustomView(message));
		if (hasPositionButton) {
			builder.setPositiveButton(android.R.string.ok);
		}
		if (hasNegativeButton) {
			builder.setNegativeButton(android.R.string.cancel);
		}
		builder.setListener(new WLDialog.MessageListener() {
			@Override
			public void onClickPositive(View view) {
				dialog.dismiss();
				// A new WifiHelper is made on every click, and SoftIpConfigWiFi depends on it being
				// set here.
				wifiAdmin = new WifiHelper(mContext);
				if (!wifiAdmin.isWifiEnabled()) {
					wifiAdmin.openWifi();
					WLToast.showToast(mContext, mContext.getResources().getString(R.string.opening_wifi_waiting), Toast.LENGTH_SHORT);
				}else{
					if (!StringUtil.isNullOrEmpty(uid)) {
						// Replaces the listener from initData, so later requests through
						// getTaskResultListener also use this one.
						mTaskResultListener = new RouteCallback() {
							
							@Override
							public void OnSuccess(RouteCommand command, String body) {
								CommonUtils.log("base onsuccess "+command);
								JSONObject json;
								try {
									json = new JSONObject(body);
									int status = json.optInt("status");
									if(status == 1){
										DataReturn(true, command,body);
									}
								} catch (JSONException e) {
									DataReturn(false, command,"JsonException:"+body);
								}
							}

							@Override
							public void OnFail(RouteCommand command, RouteError result) {
								DataReturn(false, command, String.valueOf(result));
							}
						};
						setServerPath();
						judgeDeviceWiFiConfigTyle(add_device_id);
						
					}
				}
			}

			@Override
			public void onClickNegative(View view) {
				dialog.dismiss();
			}
		});
		dialog = builder.create();
		dialog.show();
	}
	
	/**
	 * SIMPLE devices ask the service for their flag, and DataReturn picks the setup path from the
	 * reply. INDOOR2 opens the smart-config screen directly, and INDOOR and OUTDOOR open the Wi-Fi
	 * settings. Any other type does nothing.
	 */
	final void judgeDeviceWiFiConfigTyle(String deviceId){
		switch (DeviceType.fromDeviceId(deviceId)) {
		case SIMPLE:
			RouteManager.getInstance().request(mContext, RouteCommand.V2_APP_DEVICE_FLAG, RequestBuilder.buildDeviceFlagParams("1", deviceId), mTaskResultListener);
			break;
		case INDOOR2:
			Intent intent = new Intent(mContext, BackHomeEmptyActivity.class);
			ConfigWiFiInfoModel configinfo = new ConfigWiFiInfoModel();
			configinfo.setDeviceId(deviceId);
			configinfo.setAddDevice(false);
			configinfo.setBackHome(true);
			intent.putExtra("isFirstAdd", true);
			intent.putExtra("configInfo", configinfo);
			intent.putExtra("backHome", true);
			mContext.startActivity(intent);
			break;
		case INDOOR:
		case OUTDOOR:
			SoftIpConfigWiFi();
			break;
		}
	}
	
	/**
	 * Read and written only through these accessors; nothing in this class reads the flag itself.
	 */
	public boolean isCheckedBindingWLCamera() {
		return isCheckedBindingWLCamera;
	}

	public void setCheckedBindingWLCamera(boolean isCheckedBindingWLCamera) {
		this.isCheckedBindingWLCamera = isCheckedBindingWLCamera;
	}
}

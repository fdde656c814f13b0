/*
 * Runs the main screen with a device tab, DeviceFragment, and a request tab, a plain ListFragment
 * whose adapter reads the requests list. Cloud replies arrive in DataReturn, switched on the
 * command. A login leads to a device-list request, and a device list is parsed, marked for LAN,
 * handed to the fragment, then followed by a LAN query and a request fetch. Answers sent from
 * onRequestAction trigger a fresh fetch. The devices list is created once, given to the app and
 * fragment, and refilled in place. onCreate builds both fragments before initTabs, whose tab check
 * needs them.
 */
package com.talletro.icam.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.adpter.BindingRequestUserAdapter;
import com.talletro.icam.listener.RequestActionListener;
import com.talletro.icam.model.BindingRequestUser;
import com.talletro.icam.model.ConfigWiFiInfoModel;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.album.AlbumActivity;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.view.device.AddDeviceActivity;
import com.talletro.icam.view.device.V2DeviceGetReadyActivity;
import com.talletro.icam.view.device.V2WiFiSettingActivity;
import com.talletro.icam.view.setting.ChangePwdActivity;
import com.talletro.icam.widget.CustomToast;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity1 extends BaseFragmentActivity implements
		RadioGroup.OnCheckedChangeListener, RequestActionListener {

	RadioGroup tabGroup;
	RadioButton deviceTab, msgTab;
	FragmentManager fragmentManager = getSupportFragmentManager();
	private long lastBackPressTime = 0;
	/**
	 * Static, so the message posted on exit is still delivered after the activity has finished.
	 */
	private static Handler exitHandler = new CrashCleanupHandler();
	boolean active = true;
	ArrayList devices;
	SharedPreferences prefs;
	/**
	 * Accounts the LAN cameras reported; any device whose id is among them is marked as on the
	 * LAN.
	 */
	String[] lanAccounts;
	private TextView msgCountView;
	private int pendingCount = 0;
	private int retryCount = 0;
	private String uuid;
	String natType;
	private Intent pendingIntent = null;

	DeviceFragment deviceFragment;
	/** The message tab: the access requests on the account's cameras, answered here. */
	private ListFragment requestFragment;
	private final ArrayList requests = new ArrayList();
	/**
	 * The action of the last answer sent, read when its reply arrives to pick the toast text.
	 */
	private int answeredAction;
	private boolean ready;
	private WifiStateReceiver wifiReceiver;
	private boolean refreshPending = false;
	private boolean firstShow = true;
	private boolean exiting = false;

	@Override
	protected void DataReturn(boolean result, RouteCommand command, String info) {
		super.DataReturn(result, command, info);
		if (result) {
			JSONObject json = null;
			int length = 0;
			switch (command) {
			case USER_V5_LOGIN:
				loadDeviceList(false);
				break;
			case DEVICE_LIST:
				// The same list is cleared and refilled rather than replaced, so every holder of
				// this object sees the new content. Bound devices from "binding_data" come first,
				// then shared ones from "auth_data".
				devices.clear();
				try {
					json = new JSONObject(info);
					JSONArray entries = json.getJSONArray("binding_data");
					length = entries.length();
					Device device = null;
					for (int i = 0; i < length; i++) {
						device = (Device) CommonUtils.parseJson(Device.class,
								entries.getJSONObject(i));
						device.setIs_BindDevice(true);
						devices.add(device);
					}
					entries = new JSONObject(info).getJSONArray("auth_data");
					length = entries.length();
					for (int i = 0; i < length; i++) {
						device = (Device) CommonUtils.parseJson(Device.class,
								entries.getJSONObject(i));
						device.setIs_BindDevice(false);
						devices.add(device);
					}
					// Accounts from an earlier LAN reply mark devices at once, before a new LAN
					// query is sent.
					if (lanAccounts != null) {
						for (Device listed : (ArrayList<Device>) devices) {
							if (CommonUtils.contains(listed.getDevice_id(), lanAccounts)) {
								listed.setIs_lan(true);
							}
						}
					}
				} catch (JSONException e) {
					// On a JSON error the devices parsed so far are kept and still shown.
					e.printStackTrace();
				}
				deviceFragment.setDevices(devices);
				// The LAN query is sent only when there is a Wi-Fi MAC address and at least one
				// device.
				if (!TextUtils.isEmpty(CommonUtils.getWifiMacAddress(this))) {
					if(devices.size()>0){
						// Asks the cameras on the LAN for their accounts, to mark them.
						sendRequest(RouteCommand.getAllDeviceInformation, RequestBuilder
								.allDeviceInformation(CommonUtils.getWifiMacAddress(this)), false);
					}
				}
				loadRequests();
				break;
			case BINDING_AUTH_LIST:
				requests.clear();
				try {
					JSONArray data = new JSONObject(info).getJSONArray("data");
					for (int i = 0; i < data.length(); i++) {
						requests.add(CommonUtils.parseJson(BindingRequestUser.class, data.getJSONObject(i)));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				((BaseAdapter) requestFragment.getListAdapter()).notifyDataSetChanged();
				// The count view shows the number, such as "3" for three requests, and is blank
				// when there are none.
				msgCountView.setText(requests.isEmpty() ? "" : String.valueOf(requests.size()));
				break;
			case BINDING_AUTH_RESPONSE:
				// Only action 3 gives the accept text; any other value gives the decline text.
				CustomToast.show(this, answeredAction == 3 ? StringResourceIds.binding_response_accept
						: StringResourceIds.binding_response_decline);
				loadRequests();
				break;
			case getAllDeviceInformation:
				try {
					JSONObject resultJson = new JSONObject(info);
					// optString gives an empty string when "data" is absent, which leaves
					// lanAccounts and the list untouched.
					if (!TextUtils.isEmpty(resultJson.optString("data"))) {
						JSONArray entries = resultJson.getJSONArray("data");
						lanAccounts = new String[entries.length()];
						length = entries.length();
						for (int i = 0; i < length; i++) {
							JSONObject itemJson = entries.getJSONObject(i);
							// The account is taken from each entry's "item" string under the name
							// sipaccount.
							lanAccounts[i] = CommonUtils.getParamValue(itemJson.optString("item"),
									"sipaccount");
						}
						for (String account : lanAccounts) {
							CommonUtils.log("lan:" + account);
						}
						// Devices are only marked here, never unmarked, and the list is then shown
						// again.
						for (Device device : (ArrayList<Device>) devices) {
							if (CommonUtils.contains(device.getDevice_id(), lanAccounts)) {
								device.setIs_lan(true);
							}
						}
						deviceFragment.setDevices(devices);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			}
		} else {
			switch (command) {
			case DEVICE_LIST:
				// A failed list fetch ends the pull-to-refresh and shows the devices already held.
				deviceFragment.getListView().onRefreshComplete();
				deviceFragment.setDevices(devices);
				break;
			case BINDING_AUTH_RESPONSE:
				CustomToast.show(this, "发送失败");
				break;
			}
		}
	}

	/**
	 * 移除设备列表页面，并清除第三方登录状态
	 */
	public void logout() {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Only the device tab is removed; the request tab stays.
		transaction.remove(deviceFragment);
		transaction.commit();
		if (prefs != null) {
			SharedPreferences.Editor et = prefs.edit();
			if (prefs.getBoolean("is_third_login", false)) {// 如果是第三方登录就清空用户名
				et.putString("accuontName", "");
			}
			et.putBoolean("is_third_login", false);
			et.commit();
		}

	}

	@SuppressWarnings("unchecked")
	public void loadDeviceList(boolean isLoading) {
		CommonUtils.log("getDeviceList userinfo:"
				+ (userInfo == null ? "null" : userInfo.toString()));
		if (userInfo == null) {
			CommonUtils.log("userinfo==null,直接return;");
			return;
		} else if (userInfo != null
				&& System.currentTimeMillis() < userInfo.getExpires() * 1000L) {
			CommonUtils.log("getDeviceList");
			sendRequest(RouteCommand.DEVICE_LIST,
					RequestBuilder.buildDeviceListParams("cmic", userInfo.getAuth()), isLoading);
		} else {
			reLogin();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == ResourceIds.rb_menu_device) {
			// Tabs are hidden and shown, not replaced, so each keeps its state. Opening the
			// request tab fetches the requests again.
			fragmentManager.beginTransaction().hide(requestFragment).show(deviceFragment).commit();
		} else if (checkedId == ResourceIds.rb_menu_msg) {
			fragmentManager.beginTransaction().hide(deviceFragment).show(requestFragment).commit();
			loadRequests();
		}
	}

	/** Asks the cloud for the access requests on the account's cameras. */
	private void loadRequests() {
		if (userInfo != null) {
			sendRequest(RouteCommand.BINDING_AUTH_LIST, RequestBuilder.bindingAuthList(userInfo.getAuth()), false);
		}
	}

	/** Accepts (3) or declines (4) the request of that row. */
	@Override
	public void onRequestAction(int position, int action) {
		// position indexes the requests list that backs the adapter.
		BindingRequestUser request = (BindingRequestUser) requests.get(position);
		answeredAction = action;
		// The response carries the device id, the requester's name, the action and the account
		// token.
		sendRequest(RouteCommand.BINDING_AUTH_RESPONSE, RequestBuilder.bindingAuthResponse(
				request.getDevice_id(), request.getUsername(), action, userInfo.getAuth()), true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtils.log("MainActivity onCreate");
		setContentView(LayoutIds.activity_main);
		initViews();
		initState();
		initTabs();
		app.startSipStack();
		app.getAccount();
		// Message 2, posted here after 8 seconds, and message 3, posted in onResume, are both
		// removed in onDestroy.
		mainHandler.sendEmptyMessageDelayed(2, 8000);
		goOnFromBackHome(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent delivered to the running activity is handled the same way as the one it
		// started with.
		goOnFromBackHome(intent);
	}

	/**
	 * Goes on with what BackHomeEmptyActivity hands the list: a camera to add ("addDevice" with
	 * "deviceId"), or a V2 camera's Wi-Fi to set up ("configInfo", from the get-ready page when
	 * "isFirstAdd").
	 */
	private void goOnFromBackHome(Intent intent) {
		ConfigWiFiInfoModel configInfo = intent.getParcelableExtra("configInfo");
		// A config info takes precedence over the addDevice flag.
		if (configInfo != null) {
			startActivity(new Intent(this, intent.getBooleanExtra("isFirstAdd", false)
					? V2DeviceGetReadyActivity.class : V2WiFiSettingActivity.class)
					.putExtra("configInfo", configInfo));
		} else if (intent.getBooleanExtra("addDevice", false)) {
			startActivity(new Intent(this, AddDeviceActivity.class)
					.putExtra("msgData", intent.getStringExtra("deviceId")));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// String resource ids serve as item ids, and onOptionsItemSelected tells them apart.
		menu.add(Menu.NONE, StringResourceIds.album, Menu.NONE, StringResourceIds.album);
		menu.add(Menu.NONE, StringResourceIds.change_pwd, Menu.NONE, StringResourceIds.change_pwd);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The album id opens the album; any other item opens password change.
		startActivity(new Intent(this, item.getItemId() == StringResourceIds.album ? AlbumActivity.class
				: ChangePwdActivity.class));
		return true;
	}

	@Override
	protected void onDestroy() {
		CommonUtils.log("MainActivity onDestory");
		// natTypeReceiver is registered before initState can return early. The Wi-Fi receiver is
		// registered only when user info was present, hence its null check.
		unregisterReceiver(natTypeReceiver);
		app.unregisterAccount();
		SharedPreferences.Editor et = prefs.edit();
		et.putLong("latest_version", 0);
		et.commit();
		if (wifiReceiver != null) {
			unregisterReceiver(wifiReceiver);
			wifiReceiver = null;
		}
		CommonUtils.log("onDestory has update silent message: "
				+ mainHandler.hasMessages(0));
		mainHandler.removeMessages(0);
		mainHandler.removeMessages(2);
		mainHandler.removeMessages(3);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Two back presses within 2000 ms exit. If the first press is at t, a second at t+1500
			// ms exits, while one at t+2500 ms only shows the toast again and restamps the time.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				CustomToast.show(getApplicationContext(),
						StringResourceIds.pressagain_to_eixt);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Exit unregisters the account and stops the SIP stack before finishing, and
				// message 1 reaches exitHandler 5 seconds later.
				app.unregisterAccount();
				app.stopSipStack();
				finish();
				exitHandler.sendEmptyMessageDelayed(1, 5000);
			}
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (devices != null) {
			CommonUtils.log("onResume 刷新界面");
			mainHandler.sendEmptyMessageDelayed(3, 5000);
		}
	}

	private void initViews() {
		tabGroup = (RadioGroup) findViewById(ResourceIds.rg_menu_radio);
		deviceTab = (RadioButton) findViewById(ResourceIds.rb_menu_device);
		msgTab = (RadioButton) findViewById(ResourceIds.rb_menu_msg);
		msgCountView = (TextView) findViewById(ResourceIds.tv_msg_count);
		deviceFragment = new DeviceFragment();
		// The device tab is tagged "1" and the request tab "2", and the request tab is added
		// hidden.
		fragmentManager.beginTransaction()
				.add(ResourceIds.container, deviceFragment, "1").commit();
		requestFragment = new ListFragment();
		// The adapter reads the final requests list, so DataReturn refills it and notifies the
		// adapter instead of replacing it. This activity also receives the row actions.
		requestFragment.setListAdapter(new BindingRequestUserAdapter(this, requests, this));
		fragmentManager.beginTransaction().add(ResourceIds.container, requestFragment, "2")
				.hide(requestFragment).commit();

	}

	private void initState() {
		ready = true;
		natType = "";
		// devices and prefs are set before the user-info check, so they exist even when logout
		// follows.
		devices = new ArrayList<Device>();
		registerReceiver(natTypeReceiver, new IntentFilter(
				"com.talletro.siplibrary.service.NAT_TYPE"));
		prefs = getSharedPreferences("spConfig",
				Context.MODE_PRIVATE);
		// Without user info the device tab is removed and setup stops before uuid and the Wi-Fi
		// receiver are set.
		if (app == null || app.getUserInfo() == null) {
			CustomToast.show(getApplicationContext(), "用户信息过时，请重新登录!");
			logout();
			return;
		} else {
			app.setDeviceList(devices);
			uuid = app.getUserInfo().getUuid();
		}
		// 注册wifi监听
		IntentFilter wifiIntentFilter = new IntentFilter();
		wifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		wifiReceiver = new WifiStateReceiver(this);
		registerReceiver(wifiReceiver, wifiIntentFilter);
	}

	private void initTabs() {
		tabGroup.setOnCheckedChangeListener(this);
		// Checking the device tab fires onCheckedChanged, which shows the device fragment.
		tabGroup.check(ResourceIds.rb_menu_device);
	}

	private BroadcastReceiver natTypeReceiver = new NatTypeReceiver(this);

	private Handler mainHandler = new MainHandler(this);
}

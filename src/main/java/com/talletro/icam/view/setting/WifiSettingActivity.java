/*
 * Runs the camera's Wi-Fi hand-over through WifiSettingHandler messages, the Wi-Fi broadcast
 * receiver and DataReturn. onClick arms an attempt and its timers. Once the phone joins the
 * camera's access point, the receiver queues message 9. The LAN replies then chain
 * getCurrentDeviceInformation, setWirelessWifiForDevice and
 * getWirelessWifiConnectInformationForDevice, and the last reply decides the result. DataReturn
 * calls finishConfig on a failure or on that final answer, and finishConfig restores the phone's
 * own network.
 */
package com.talletro.icam.view.setting;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.StyleIds;
import com.talletro.icam.adpter.WifiScanAdapter;
import com.talletro.icam.model.Device;
import com.talletro.icam.model.WiFiScanResult;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.widget.CustomToast;
import com.talletro.icam.widget.PullListView;
import com.talletro.icam.wifi.WifiHelper;
import com.talletro.lanlibrary.TalletroLANApi;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Sets a camera's Wi-Fi ("device" extra): the user picks a router from the scan and types its
 * password; the phone joins the camera's own access point, tells the camera the router, asks it
 * a few seconds later which router it is on, and goes back to its own network. The whole set-up
 * has 120 s.
 */
public class WifiSettingActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * This is also the progress bar's max, and onClick schedules message 3 after maxProgress *
	 * 1000 ms.
	 */
	static final int maxProgress = 120;

	Handler handler = new WifiSettingHandler(this);
	WifiHelper wifiAdmin;
	Dialog configDialog;
	ProgressBar progressBar;
	PullListView wifiListView;
	/**
	 * The same list is cleared and refilled on each scan, then handed to the adapter.
	 */
	List wifiList = new ArrayList();
	private WifiScanAdapter wifiAdapter;
	TextView ssidText;
	View pwdLayout;
	private EditText pwdText;
	String deviceSsid, devicePwd;
	private String deviceId;
	/** The phone's own network, to go back to. */
	private WifiConfiguration originalWifiConfig;
	/** The phone's MAC, the camera's address once known, and the signature its LAN requests carry. */
	String phoneMac, deviceHost, deviceSign;
	/**
	 * isScanFinished is set by the first scan result, isDeviceLinked allows one access-point join
	 * per attempt, isConfigFinished holds finishConfig's result, and isConfigTimeout makes
	 * DataReturn drop replies.
	 */
	boolean isScanFinished = false;
	boolean isDeviceLinked = false;
	boolean isConfigFinished = false;
	boolean isConfigTimeout = false;

	private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Scan broadcasts return here, so they never reach the network-state check below.
			if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
				isScanFinished = true;
				wifiListView.onRefreshComplete();
				refreshWifiList();
				return;
			}
			NetworkInfo network = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			WifiInfo info = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
			// Only the first join of the camera's access point in each attempt goes on.
			if (network != null && network.isConnected() && info != null && !isDeviceLinked
					&& configDialog.isShowing() && deviceSsid.equals(info.getSSID().replace("\"", ""))) {
				// The flag is set before scheduling, so repeated network-state broadcasts for the
				// same connection queue message 9 only once. onClick clears the flag for each new
				// attempt.
				isDeviceLinked = true;
				// The LAN API is given the phone's address on the camera's network.
				TalletroLANApi.setLocalIpV4(wifiAdmin.getIpAddress());
				handler.sendEmptyMessageDelayed(9, 2000);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_wifi_setting);
		deviceId = ((Device) getIntent().getSerializableExtra("device")).getDevice_id();
		// The id must have at least 20 characters, or substring throws. For example, characters 16
		// to 19 "ab12" give "AB12" and the SSID "Talletro_Camera_AB12".
		String last4 = deviceId.substring(16, 20).toUpperCase(Locale.ENGLISH);
		deviceSsid = "Talletro_Camera_" + last4;
		// The access-point password is derived by TalletroLANApi from the same four characters.
		devicePwd = TalletroLANApi.getFourStringPassword(last4);
		deviceSign = CommonUtils.getSign(deviceId);
		wifiAdmin = new WifiHelper(this);
		phoneMac = wifiAdmin.getConnectionInfo().getMacAddress();
		String ssid = wifiAdmin.getConnectionInfo().getSSID();
		if (ssid != null) {
			// The saved configuration is looked up by the unquoted name. If none is found,
			// finishConfig leaves the phone on whatever network it is on.
			originalWifiConfig = wifiAdmin.getConfiguration(ssid.replace("\"", ""));
		}
		ssidText = (TextView) findViewById(ResourceIds.et_ssid);
		pwdText = (EditText) findViewById(ResourceIds.et_ssid_pwd);
		// pwdLayout is the same view as pwdText.
		pwdLayout = pwdText;
		wifiListView = (PullListView) findViewById(ResourceIds.wifi_signal_list);
		wifiAdapter = new WifiScanAdapter(this);
		wifiListView.setAdapter(wifiAdapter);
		wifiListView.setOnItemClickListener(new WifiItemClickListener(this));
		wifiListView.setOnRefreshListener(new WifiRefreshListener(this));
		findViewById(ResourceIds.btn_sure).setOnClickListener(this);
		configDialog = new Dialog(this, StyleIds.dialog);
		configDialog.setContentView(LayoutIds.custom_progress_dialog_wifi);
		configDialog.setCancelable(false);
		progressBar = (ProgressBar) configDialog.findViewById(ResourceIds.pb_linking);
		progressBar.setMax(maxProgress);
		IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		// The receiver is registered before startScan, so the first scan's result broadcast is not
		// missed.
		registerReceiver(wifiReceiver, filter);
		wifiAdmin.startScan();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(wifiReceiver);
		// Every message this class queues, except the success message 0, is dropped.
		for (int what : new int[] {1, 2, 3, 4, 5, 9}) {
			handler.removeMessages(what);
		}
		super.onDestroy();
	}

	/** Signal level 0 to numLevels - 1 of a reading in dBm. */
	static int calculateSignalLevel(int rssi, int numLevels) {
		return WifiManager.calculateSignalLevel(rssi, numLevels);
	}

	/** The routers in range, strongest first; the cameras' own access points are left out. */
	void refreshWifiList() {
		// Sorting a copy leaves the list from getScanResults unchanged.
		List<ScanResult> results = new ArrayList<ScanResult>(wifiAdmin.getScanResults());
		Collections.sort(results, new WifiSignalComparator(this));
		wifiList.clear();
		for (ScanResult result : results) {
			// Unnamed networks and the cameras' access points are skipped.
			if (!TextUtils.isEmpty(result.SSID) && !result.SSID.startsWith("Talletro_Camera_")) {
				WiFiScanResult item = new WiFiScanResult();
				item.setSsid(result.SSID);
				item.setSecurity(wifiAdmin.getSecurityType(result.SSID));
				// With 4 levels, the bar index runs from 0 to 3.
				item.setSignalLevel(calculateSignalLevel(result.level, 4));
				// No MAC address is given to the rows.
				item.setMac_address("");
				wifiList.add(item);
			}
		}
		wifiAdapter.updateResults(wifiList);
	}

	/**
	 * Both view updates only forward to their Api16 variants.
	 */
	void updateViewsForOpenWifi() {
		updateViewsForOpenWifiApi16();
	}

	/** An open router needs no password. */
	void updateViewsForOpenWifiApi16() {
		pwdText.setText("");
	}

	void updateViewsForSecureWifi() {
		updateViewsForSecureWifiApi16();
	}

	void updateViewsForSecureWifiApi16() {
		pwdText.requestFocus();
	}

	@Override
	public void onClick(View v) {
		// Only the router name is required, so an open router can have an empty password.
		if (TextUtils.isEmpty(ssidText.getText().toString().trim())) {
			CustomToast.show(this, StringResourceIds.input_wifiname_wifipwd);
			return;
		}
		// These resets let a new attempt start after a failed one.
		isConfigTimeout = false;
		isDeviceLinked = false;
		progressBar.setProgress(0);
		// Messages 5 and 2 run at once, message 1 runs after 30 s, and message 3 runs at the 120 s
		// limit.
		handler.sendEmptyMessage(5);
		handler.sendEmptyMessageDelayed(3, maxProgress * 1000);
		handler.sendEmptyMessageDelayed(1, 30 * 1000);
		handler.sendEmptyMessage(2);
	}

	@Override
	protected void DataReturn(boolean result, RouteCommand command, String info) {
		super.DataReturn(result, command, info);
		// isConfigTimeout is cleared only in onClick, so replies after a timeout are ignored until
		// the next attempt.
		if (isConfigTimeout) {
			return;
		}
		try {
			// data is null when the request failed or the reply has no "data" array, and any
			// JSONException ends the attempt as failed.
			JSONArray data = result ? new JSONObject(info).optJSONArray("data") : null;
			switch (command) {
			case getCurrentDeviceInformation:
				if (data == null || data.length() == 0) {
					finishConfig(false);
					return;
				}
				// The first entry's "ip" becomes deviceHost. A missing field gives an empty
				// string.
				deviceHost = data.getJSONObject(0).optString("ip");
				String ssid = ssidText.getText().toString().trim();
				// The security type is looked up by the typed SSID, and the password is sent
				// untrimmed.
				sendRequest(RouteCommand.setWirelessWifiForDevice, RequestBuilder.setWirelessWifiForDevice(
						deviceHost, phoneMac, CommonUtils.toDeviceUid(deviceId), ssid,
						wifiAdmin.getSecurityType(ssid), pwdText.getText().toString()), false);
				break;
			case setWirelessWifiForDevice:
				// Sent is not joined: the camera is asked a few seconds later.
				handler.sendEmptyMessageDelayed(4, 5000);
				break;
			case getWirelessWifiConnectInformationForDevice:
				// "item" holds JSON text, so it is parsed a second time.
				JSONObject item = data == null || data.length() == 0 ? null
						: new JSONObject(data.getJSONObject(0).getString("item"));
				// Success needs an address other than "none" and an essid equal to the typed name.
				// For example, essid "Home" with ipaddress "none" fails.
				finishConfig(item != null && !"none".equals(item.optString("ipaddress"))
						&& ssidText.getText().toString().trim().equals(item.optString("essid")));
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			finishConfig(false);
		}
	}

	/** Ends the attempt: tells how it went and goes back to the phone's network; done closes. */
	private void finishConfig(boolean success) {
		// Only messages 1, 3 and 5 are cancelled here.
		isConfigFinished = success;
		handler.removeMessages(1);
		handler.removeMessages(3);
		handler.removeMessages(5);
		configDialog.dismiss();
		// The camera's access point is removed before the phone rejoins its own network.
		wifiAdmin.removeNetwork(deviceSsid);
		if (originalWifiConfig != null) {
			wifiAdmin.connectNetwork(originalWifiConfig);
		}
		CustomToast.show(this, success ? StringResourceIds.success_config_wifi_tips : StringResourceIds.confit_timeout);
		if (success) {
			// Message 0 is queued only on success, 1 s after the toast.
			handler.sendEmptyMessageDelayed(0, 1000);
		}
	}
}

/*
 * Settings rows open detail screens, each handed the Device as "device"; the nickname, description
 * and unbinding go out as cloud requests whose replies DataReturn turns into toasts and handler
 * messages. The Wi-Fi setting is a chain of steps. startWifiSetting works out the camera's access
 * point name and password and sends message 11. A getCurrentDeviceInformation reply gives the
 * camera's ip, and setWirelessWifiForDevice hands the camera the phone's network and its password.
 * restoreWifi closes each outcome of those two replies by reconnecting the phone. The ssids,
 * passwords, pendingAction and wifiConnectHandled are kept on the activity between these steps.
 */
package com.talletro.icam.view.device;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talletro.icam.DrawableResources;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.R;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.utils.DialogHelper;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.view.replay.HistoryVideoSettingActivity;
import com.talletro.icam.widget.CustomToast;
import com.talletro.icam.wifi.WifiHelper;
import com.talletro.lanlibrary.TalletroLANApi;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * A camera's settings: nickname and description (kept in the cloud), video invert, the detection
 * areas and plans, the history video settings, deleting the camera, and the camera's Wi-Fi set
 * again through the camera's own access point.
 */
public class DeviceSettingActivity1 extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * The shared "spConfig" file, which also holds the per-camera invert flag read by
	 * PlayVideoActivity.
	 */
	SharedPreferences preferences;
	String deviceId;
	Device device;
	InputMethodManager inputMethodManager;
	View focusView;
	Handler handler;
	/** Take the clear icon off the nickname and description fields (their touch listeners). */
	Handler nickClearHandler;
	Handler descClearHandler;
	EditText nickEdit;
	EditText descEdit;

	/*
	 * The camera's Wi-Fi: the phone joins the camera's access point deviceSsid, sends the camera
	 * its own network (originalSsid) to join and returns to it; WifiStateReceiver follows the switches.
	 */
	WifiHelper wifiHelper;
	/**
	 * The phone's Wi-Fi MAC, read once in onCreate and sent to the camera with
	 * setWirelessWifiForDevice.
	 */
	String macAddress;
	String deviceSsid;
	/**
	 * Derived by TalletroLANApi from the same last four characters of the id as deviceSsid.
	 */
	String targetPassword;
	String originalSsid;
	boolean isFirstWifiBroadcast = true;
	/** Until a Wi-Fi setting starts (message 11 clears it), the receiver acts on no connection. */
	boolean wifiConnectHandled = true;
	boolean isLinkedToDevice;
	boolean isManualDisconnect;
	int retryCount;
	/** 1 while the camera waits for its new Wi-Fi; 0 when nothing is pending. */
	int pendingAction;
	TextView statusText;
	ProgressDialog progressDialog;
	/**
	 * The password typed for originalSsid; it goes unchanged into the setWirelessWifiForDevice
	 * request.
	 */
	String routerPassword;
	private Dialog dialog;
	private WifiStateReceiver wifiStateReceiver;

	@Override
	protected void setViewContent() {
		setContentView(LayoutIds.activity_device_setting);
	}

	@Override
	protected String getActivityTitle() {
		return getString(StringResourceIds.device_setting);
	}

	/** Saves the nickname and description in the cloud. */
	@Override
	protected View.OnClickListener getRightClick() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				sendRequest(RouteCommand.DEVICE_EDIT, RequestBuilder.buildDeviceEdit(userInfo.getAuth(), deviceId,
						nickEdit.getText().toString().trim(), descEdit.getText().toString().trim()), true);
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("spConfig", Context.MODE_PRIVATE);
		device = (Device) getIntent().getSerializableExtra("device");
		// The id is read from the serialized Device, so the screen needs the "device" extra;
		// without it this line throws.
		deviceId = device.getDevice_id();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		handler = new DeviceSettingHandler(this);
		wifiHelper = new WifiHelper(this);
		macAddress = CommonUtils.getWifiMacAddress(this);
		focusView = findViewById(ResourceIds.et_focus);
		statusText = (TextView) findViewById(ResourceIds.tv_config_wifi_tips);
		((TextView) findViewById(ResourceIds.tv_device_id)).setText(deviceId);

		nickEdit = (EditText) findViewById(ResourceIds.et_device_name);
		descEdit = (EditText) findViewById(R.id.et_device_desc);
		nickEdit.setText(device.getDevice_nick());
		descEdit.setText(device.getDevice_desc());
		Drawable clear = getResources().getDrawable(DrawableResources.edittext_del);
		// Compound drawables are drawn only with bounds set, so the clear icon gets its own size
		// here before any watcher shows it.
		clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
		nickClearHandler = new ClearDrawableHandler(this, nickEdit);
		descClearHandler = new ClearDrawableHandler(this, descEdit);
		// The nickname watcher gets the field's original drawables plus the clear icon, so it can
		// switch between the two sets.
		nickEdit.addTextChangedListener(new NickTextWatcher(this, nickEdit, nickEdit.getCompoundDrawables(), clear));
		nickEdit.setOnTouchListener(new NickClearTouchListener(this, nickEdit, clear));
		Drawable[] drawables = descEdit.getCompoundDrawables();
		// Slot 2 of the compound drawables is the right side, so the description's clear icon
		// replaces only that slot and keeps the other three.
		descEdit.addTextChangedListener(new ClearIconTextWatcher(this, descEdit,
				new Drawable[] { drawables[0], drawables[1], clear, drawables[3] }));
		descEdit.setOnTouchListener(new DescClearTouchListener(this, descEdit, clear));

		CheckBox invertBox = (CheckBox) findViewById(ResourceIds.cb_video_invert);
		// The key is the device id plus "_video_invert", so for id X1 it is "X1_video_invert".
		// PlayVideoActivity reads the same key to flip the picture and the pan/tilt directions.
		invertBox.setChecked(preferences.getBoolean(deviceId + "_video_invert", false));
		invertBox.setOnCheckedChangeListener(new VideoInvertCheckListener(this));
		int[] rows = { ResourceIds.ll_move_detection, ResourceIds.ll_protect_area_move,
				ResourceIds.ll_protect_time_move, ResourceIds.ll_protect_area_cover,
				ResourceIds.ll_protect_time_cover, ResourceIds.ll_history_video_setting,
				ResourceIds.ll_delete_device, ResourceIds.ll_wifi_setting };
		// Every row in the list goes to onClick below; a row missing from the list does nothing
		// when tapped.
		for (int row : rows) {
			findViewById(row).setOnClickListener(this);
		}
		wifiStateReceiver = new WifiStateReceiver(this);
		registerReceiver(wifiStateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
	}

	@Override
	protected void onDestroy() {
		// The receiver was registered in onCreate, so it is unregistered in onDestroy, and the
		// Wi-Fi progress dialog is dismissed so it does not outlive the window.
		unregisterReceiver(wifiStateReceiver);
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.ll_move_detection) {
			startActivity(new Intent(this, MoveDetectionActivity.class).putExtra("device", device));
		} else if (id == ResourceIds.ll_protect_time_move) {
			// The type extra picks the kind of plan or area: 1 is motion time, 2 motion area, 3
			// cover time and 4 cover area.
			startActivity(new Intent(this, SafePlanActivity.class).putExtra("device", device).putExtra("type", 1));
		} else if (id == ResourceIds.ll_protect_area_move) {
			startActivity(new Intent(this, DetectionAreaActivity.class).putExtra("device", device).putExtra("type", 2));
		} else if (id == ResourceIds.ll_protect_time_cover) {
			startActivity(new Intent(this, SafePlanActivity.class).putExtra("device", device).putExtra("type", 3));
		} else if (id == ResourceIds.ll_protect_area_cover) {
			startActivity(new Intent(this, DetectionAreaActivity.class).putExtra("device", device).putExtra("type", 4));
		} else if (id == ResourceIds.ll_history_video_setting) {
			startActivity(new Intent(this, HistoryVideoSettingActivity.class).putExtra("device", device));
		} else if (id == ResourceIds.ll_delete_device) {
			// Only the positive button sends message 2; any other button just closes the dialog.
			dialog = DialogHelper.showConfirmDialog(this, true, null, getString(StringResourceIds.unbind_device),
					getString(StringResourceIds.sure), getString(StringResourceIds.cancle), new View.OnClickListener() {
						public void onClick(View button) {
							dialog.dismiss();
							if (button.getId() == ResourceIds.btn_positive) {
								handler.sendEmptyMessage(2);
							}
						}
					});
		} else if (id == ResourceIds.ll_wifi_setting) {
			WifiInfo info = wifiHelper.getConnectionInfo();
			// The system reports the SSID in quotes, so a network shown as "Home" with quotes
			// becomes Home. A missing connection leaves it null.
			originalSsid = info == null || info.getSSID() == null ? null : info.getSSID().replace("\"", "");
			// Without a current network or with Wi-Fi off, there is nothing to hand the camera, so
			// a toast is shown and nothing starts.
			if (originalSsid == null || !wifiHelper.isWifiEnabled()) {
				CustomToast.show(this, StringResourceIds.connect_wifi_first);
				return;
			}
			// The camera is to join the phone's own network; the user gives its password.
			dialog = DialogHelper.showEditDialog(this, true, originalSsid, null, null,
					getString(StringResourceIds.wifi_pwd), null, new View.OnClickListener() {
						public void onClick(View input) {
							dialog.dismiss();
							// The dialog's listener is handed the view; only an EditText starts
							// the setting, with its text as the router password.
							if (input instanceof EditText) {
								startWifiSetting(((EditText) input).getText().toString());
							}
						}
					});
			dialog.show();
		}
	}

	/** Unbinds the camera from the account in the cloud. */
	public void deleteDevice() {
		sendRequest(RouteCommand.BINDING_UNBIND, RequestBuilder.buildUnbind(userInfo.getAuth(), deviceId), true);
	}

	public void closeSettings() {
		// The keyboard is hidden through focusView's window token before finishing, so it does not
		// stay open over the previous screen.
		inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
		finish();
	}

	/** Joins the camera's access point; the receiver goes on once the phone is there. */
	private void startWifiSetting(String password) {
		routerPassword = password;
		// The last four characters of the id, upper-cased with an English locale, name the access
		// point: id abc12345ef gives 45EF and "Talletro_Camera_45EF". An id shorter than four
		// characters makes substring throw.
		String last4 = deviceId.substring(deviceId.length() - 4).toUpperCase(Locale.ENGLISH);
		deviceSsid = "Talletro_Camera_" + last4;
		targetPassword = TalletroLANApi.getFourStringPassword(last4);
		isLinkedToDevice = false;
		retryCount = 0;
		pendingAction = 1;
		statusText.setText(StringResourceIds.start_wifi_setting);
		progressDialog = ProgressDialog.show(this, null, getString(StringResourceIds.start_wifi_setting));
		handler.sendEmptyMessage(11);
	}

	@Override
	protected void DataReturn(boolean result, RouteCommand command, String info) {
		// The base class first dismisses its loading dialog and keeps a login reply, so that runs
		// before this screen handles the reply.
		super.DataReturn(result, command, info);
		switch (command) {
		case DEVICE_EDIT:
		case BINDING_UNBIND:
			if (result) {
				CustomToast.show(this, command == RouteCommand.DEVICE_EDIT ? StringResourceIds.process_success
						: StringResourceIds.device_unbind_success);
				// An edit and an unbind that succeed both send the same two handler messages after
				// the toast.
				handler.sendEmptyMessage(3);
				handler.sendEmptyMessage(4);
			} else {
				CustomToast.show(this, StringResourceIds.process_failed);
			}
			break;
		case getCurrentDeviceInformation:
			String ip = null;
			try {
				// optString gives an empty string, not null, for a missing "ip". So ip stays null
				// only when the parse throws, for example when "data" is absent or empty, or the
				// body is not JSON.
				ip = new JSONObject(info).getJSONArray("data").getJSONObject(0).optString("ip");
			} catch (JSONException e) {
				CommonUtils.log("no camera answered: " + info);
			}
			// A failed reply or no ip skips sending the network to the camera and goes straight
			// back to the phone's own network with the failure message.
			if (result && ip != null) {
				sendRequest(RouteCommand.setWirelessWifiForDevice, RequestBuilder.setWirelessWifiForDevice(ip,
						macAddress, CommonUtils.toDeviceUid(deviceId), originalSsid, wifiHelper.getSecurityType(originalSsid),
						routerPassword), false);
			} else {
				restoreWifi(StringResourceIds.process_failed);
			}
			break;
		case setWirelessWifiForDevice:
			// This is the last step of the chain; either way the phone is sent back to its
			// network.
			restoreWifi(result ? StringResourceIds.wifi_success : StringResourceIds.process_failed);
			break;
		default:
			break;
		}
	}

	/** Shows the outcome and returns the phone to its own network. */
	private void restoreWifi(int message) {
		// Clearing pendingAction marks that the camera no longer waits for its new Wi-Fi.
		pendingAction = 0;
		statusText.setText(message);
		// Clearing this lets the receiver act on the coming reconnection to originalSsid.
		wifiConnectHandled = false;
		// If the reconnect cannot start, because there is no saved network or connectNetwork
		// returns false, the progress dialog is dismissed here; otherwise it stays showing.
		if (originalSsid == null || !wifiHelper.connectNetwork(wifiHelper.getConfiguration(originalSsid))) {
			progressDialog.dismiss();
		}
	}
}

package com.talletro.icam.view.device;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.realtek.simpleconfig.SimpleConfig;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.CheckBind;
import com.talletro.icam.model.ConfigWiFiInfoModel;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.widget.CustomToast;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * A V2 camera's Wi-Fi set-up. Step 1 sends the router's name and password into the air
 * (SimpleConfig) for 30 s; step 2 then asks the cloud every 6 s whether the camera is online,
 * within 60 s when adding it (30 s otherwise), and binds a camera being added. The result goes
 * back to the camera list. A camera already on the LAN starts at step 2.
 */
public class V2DeviceInfoSettingActivity extends BaseFragmentActivity {

	SimpleConfig simpleConfig;
	boolean configRunning = false;
	int configStep;
	Handler configHandler = new V2DeviceStreamControlHandler(this);
	Handler countdownHandler = new V2DeviceCountdownHandler(this);
	private Handler handler = new V2DeviceEmptyHandler(this);
	int elapsedSeconds = 0;
	TextView configCountdownText;
	TextView addCountdownText;
	TextView connectCountdownText;
	private TextView deviceInfoText;
	ConfigWiFiInfoModel configInfo;
	/** What is known of the camera once it is found, shown by updateDeviceInfo. */
	String deviceInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_v2_device_info_setting);
		configCountdownText = (TextView) findViewById(ResourceIds.tv_right_draw_1);
		addCountdownText = (TextView) findViewById(ResourceIds.tv_right_draw_2);
		connectCountdownText = (TextView) findViewById(ResourceIds.tv_right_draw_3);
		deviceInfoText = (TextView) findViewById(ResourceIds.tv_device_name);
		configInfo = getIntent().getParcelableExtra("configInfo");
		if (configInfo == null) {
			configInfo = new ConfigWiFiInfoModel();
			configInfo.setDeviceId(getIntent().getStringExtra("deviceId"));
			configInfo.setAddDevice(true);
		}
		configStep = getIntent().getIntExtra("step", 1);
		startConfig();
	}

	/** Starts the current step with its countdown from 0. */
	void startConfig() {
		elapsedSeconds = 0;
		if (configStep == 1) {
			configRunning = true;
			simpleConfig = new SimpleConfig();
			simpleConfig.rtk_sc_start(configInfo.getWifiName(), configInfo.getWifiPwd());
			countdownHandler.sendEmptyMessage(1);
		} else {
			countdownHandler.sendEmptyMessage(2);
			configHandler.sendEmptyMessage(2);
		}
	}

	/** Asks the cloud whether the camera is online yet. */
	void checkConfigStatus() {
		sendRequest(RouteCommand.DEVICE_ONLINE, RequestBuilder.deviceOnline(configInfo.getDeviceId(),
				app.getUserInfo().getAuth()), false);
	}

	void updateDeviceInfo(String info) {
		deviceInfoText.setText(info);
	}

	@Override
	protected void DataReturn(boolean result, RouteCommand command, String info) {
		super.DataReturn(result, command, info);
		if (!result) {
			return;
		}
		try {
			switch (command) {
			case DEVICE_ONLINE:
				if (new JSONObject(info).optInt("online") == 1 && configHandler.hasMessages(2)) {
					configHandler.removeMessages(2);
					deviceInfo = configInfo.getDeviceId().toUpperCase(Locale.ENGLISH);
					handler.post(new V2DeviceInfoSettingRunnable(this));
					if (configInfo.isAddDevice()) {
						sendRequest(RouteCommand.BINDING_CHECK,
								RequestBuilder.bindingCheck(this, configInfo.getDeviceId()), false);
					} else {
						onConfigResult(true);
					}
				}
				break;
			case BINDING_CHECK:
				// An unbound camera is bound with the check's seed; one already this account's
				// counts as added, another account's as failed.
				CheckBind checkBind = (CheckBind) CommonUtils.parseJson(CheckBind.class, info);
				if (TextUtils.isEmpty(checkBind.getUuid())) {
					sendRequest(RouteCommand.BINDING_BIDN, RequestBuilder.buildBind(app.getUserInfo().getAuth(),
							configInfo.getDeviceId(), checkBind.getSeed()), false);
				} else {
					onConfigResult(checkBind.getUuid().equals(app.getUserInfo().getUuid()));
				}
				break;
			case BINDING_BIDN:
				onConfigResult(true);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			CommonUtils.log("set-up reply not read: " + info);
		}
	}

	/** Ends the set-up: stops provisioning and the countdowns, tells the result, goes home on success. */
	void onConfigResult(boolean success) {
		configHandler.removeMessages(1);
		configHandler.removeMessages(2);
		countdownHandler.removeMessages(1);
		countdownHandler.removeMessages(2);
		countdownHandler.removeMessages(3);
		if (simpleConfig != null) {
			simpleConfig.rtk_sc_stop();
			simpleConfig.rtk_sc_exit();
			simpleConfig = null;
		}
		configRunning = false;
		CustomToast.show(this, !success ? StringResourceIds.confit_timeout
				: configInfo.isAddDevice() ? StringResourceIds.device_bind_success : StringResourceIds.success_config_wifi_tips);
		if (success) {
			startActivity(new Intent(this, BackHomeEmptyActivity.class).putExtra("finishActivity", true));
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		configHandler.removeMessages(1);
		configHandler.removeMessages(2);
		countdownHandler.removeMessages(1);
		countdownHandler.removeMessages(2);
		super.onDestroy();
	}
}

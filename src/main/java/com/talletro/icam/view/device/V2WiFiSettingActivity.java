/*
 * Builds the set-up info for step 1 of V2DeviceInfoSettingActivity. onCreate fills in the router
 * name from the phone's current connection, and onClick checks the name, adds the password and
 * passes the info on.
 */
package com.talletro.icam.view.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.ConfigWiFiInfoModel;
import com.talletro.icam.widget.CustomToast;
import com.talletro.icam.wifi.WifiHelper;

/**
 * The router a V2 camera is to join: the phone's current Wi-Fi, with its password typed (shown
 * or masked). Next goes to V2DeviceInfoSettingActivity with the set-up info; a camera given by
 * "deviceId" alone is being added.
 */
public class V2WiFiSettingActivity extends Activity implements View.OnClickListener {

	private EditText wifiNameEditText;
	EditText passwordEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_v2_wifi_setting);
		wifiNameEditText = (EditText) findViewById(ResourceIds.et_current_wifi_name);
		passwordEditText = (EditText) findViewById(ResourceIds.et_current_wifi_pwd);
		((CheckBox) findViewById(ResourceIds.cb_wifi_pwd_show))
				.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
		findViewById(ResourceIds.btn_next_step).setOnClickListener(this);
		// The platform gives the SSID in double quotes, or "<unknown ssid>" when it cannot tell.
		// In that case the name box is left empty for the user to type.
		String ssid = new WifiHelper(this).getConnectionInfo().getSSID();
		if (ssid != null && !"<unknown ssid>".equals(ssid)) {
			wifiNameEditText.setText(ssid.replace("\"", ""));
		}
	}

	@Override
	public void onClick(View v) {
		// Only the name is trimmed, so spaces in the password are kept as typed. An empty name
		// stops here with a toast.
		String wifiName = wifiNameEditText.getText().toString().trim();
		if (TextUtils.isEmpty(wifiName)) {
			CustomToast.show(this, StringResourceIds.input_wifiname_wifipwd);
			return;
		}
		// A configInfo extra is reused and only its router fields are overwritten.
		ConfigWiFiInfoModel configInfo = getIntent().getParcelableExtra("configInfo");
		if (configInfo == null) {
			configInfo = new ConfigWiFiInfoModel();
			configInfo.setDeviceId(getIntent().getStringExtra("deviceId"));
			configInfo.setAddDevice(true);
		}
		configInfo.setWifiName(wifiName);
		configInfo.setWifiPwd(passwordEditText.getText().toString());
		// Step 1 makes the next screen start the SimpleConfig broadcast, and finish() removes this
		// screen from the back stack.
		startActivity(new Intent(this, V2DeviceInfoSettingActivity.class).putExtra("step", 1)
				.putExtra("configInfo", configInfo));
		finish();
	}
}

package com.talletro.icam.view.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;

/**
 * Before a V2 camera's Wi-Fi is set up: the user resets the camera so that it waits for its
 * router, then goes on to V2WiFiSettingActivity with the same extras ("deviceId" or "configInfo").
 */
public class V2DeviceGetReadyActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_v2_device_getready);
		findViewById(ResourceIds.btn_next_step).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, V2WiFiSettingActivity.class).putExtras(getIntent()));
		finish();
	}
}

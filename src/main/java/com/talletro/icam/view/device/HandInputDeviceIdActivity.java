/*
 * Lets the user enter a device id by hand, or tap one of the account's known devices to fill the
 * input. Confirming returns the id to the caller with result code 1 in the extra "deviceid",
 * adding the "cmic" prefix when it is absent. An empty input shows a toast instead.
 */
package com.talletro.icam.view.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 手工输入设备id<br>
 * Activity功能简介：
 * 1. 手动输入设备id的界面
 */
public class HandInputDeviceIdActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private Button okButton;
	private Button backButton;
	private TextView titleView;
	private EditText deviceIdInput;
	private ListView deviceListView;
	
	/**
	 * Matches the list rows by position. Devices that are not bound carry the oauth_device text
	 * appended, so rows can be told apart on screen.
	 */
	String[] deviceIds;

	private void initViews() {
		okButton = (Button) findViewById(ResourceIds.btn_ok);
		backButton = (Button) findViewById(ResourceIds.titlebar_back);
		titleView = (TextView) findViewById(ResourceIds.titlebar_title);
		titleView.setText(getResources().getString(StringResourceIds.hand_input));
		deviceIdInput = (EditText) findViewById(ResourceIds.et_deviceid);
		deviceListView = (ListView) findViewById(ResourceIds.lv_binded_device);
	}
	
	private void loadDeviceList(){
		ArrayList<Device> deviceList = SipAccountManager.getInstance().getDeviceList();
		// Sized from the account manager's device list. An empty list gives an empty ListView and
		// no clickable rows.
		deviceIds = new String[deviceList.size()];
		for(int i = 0;i < deviceIds.length;i ++){
			Device device = deviceList.get(i);
			String suffix = device.getIs_BindDevice() ? "" : getResources()
					.getString(StringResourceIds.oauth_device);
			deviceIds[i] = device.getDevice_id() + suffix;
		}
		deviceListView.setAdapter(new ArrayAdapter<String>(this, LayoutIds.adapter_simple_item_textview, deviceIds));
	}

	private void bindListeners() {
		okButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		deviceListView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.titlebar_back) {
			finish();
		} else if (id == ResourceIds.btn_ok) {
			String deviceIdString = deviceIdInput.getText().toString().trim();
			if (!TextUtils.isEmpty(deviceIdString)) {// 设备id不为空
				// The prefix check ignores case, so "CMIC123" is kept as typed while "123" becomes
				// "cmic123".
				if (!deviceIdString.toLowerCase(Locale.ENGLISH).startsWith("cmic")) {
					deviceIdString = "cmic" + deviceIdString;
				}
				// The result code is 1, not RESULT_OK, so callers must test for 1 to receive the
				// id.
				setResult(1, new Intent().putExtra("deviceid", deviceIdString));
				finish();
			}else{// 输入为空
				CustomToast.show(this, getResources().getString(StringResourceIds.please_input_device_id));
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_hand_input_deviceid);
		initViews();
		loadDeviceList();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the shared utility drop whatever it tracks for this activity once the screen is
		// destroyed.
		CommonUtils.releaseActivity(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Removes the oauth_device suffix so the input holds only the bare id. replace removes
		// every occurrence of that text, not just a trailing one.
		deviceIdInput.setText(deviceIds[position].replace(getResources().getString(StringResourceIds.oauth_device),""));
	}

}

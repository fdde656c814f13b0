/*
 * Lets the user mark detection areas on an overlay for one device and saves them locally as a
 * single string per device. The key is the device id plus "_move_area" when the intent "type" is
 * 2, or "_cover_area" when it is 4. onCreate wires the views first, then reads the intent, builds
 * the device's SIP address and posts a delayed message to DetectionAreaHandler. SipDataReturn
 * handles replies: a successful configuration closes the screen, and a movement or block query
 * result is parsed and restored onto the overlay.
 */
package com.talletro.icam.view.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.Device;
import com.talletro.icam.model.MonitorArea;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.widget.CustomOverlayView;
import com.talletro.icam.widget.CustomToast;
import com.talletro.siplibrary.api.SipMessageType;
import com.talletro.siplibrary.manage.SipProfile;

public class DetectionAreaActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	CustomOverlayView detectionView;
	Button confirmButton;
	Button resetButton;
	SharedPreferences preferences;
	private SipProfile sipProfile;
	String deviceId;
	String deviceKey;
	String sipUri;
	Device device;
	int sequence = 1;
	Handler handler;
	/**
	 * Comes from the intent extra "type" and defaults to 0. Any value other than 2 or 4 posts no
	 * delayed message and stores no preference key, but saveArea still commits, sets RESULT_OK and
	 * finishes.
	 */
	int detectionType;

	private void initViews() {
		detectionView = (CustomOverlayView) findViewById(ResourceIds.cov);
		confirmButton = (Button) findViewById(ResourceIds.btn_sure);
		resetButton = (Button) findViewById(ResourceIds.btn_reset);
		resetButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	private void loadIntentData() {
		// Opened before the account check, so saveArea always has an editor source once the screen
		// is shown.
		preferences = getSharedPreferences("spConfig", Context.MODE_PRIVATE);
		device = (Device) getIntent().getSerializableExtra("device");
		detectionType = getIntent().getIntExtra("type", 0);
		deviceId = device.getDevice_id();
		// For a device id X and SIP domain Y, this gives deviceKey "X@Y" and sipUri "sip:X@Y".
		deviceKey = deviceId + "@" + device.getSip_domain();
		sipUri = "sip:" + deviceKey;
		sipProfile = app.getAccount();
		// With no registered account the screen closes at once and handler stays null, so no
		// delayed message is ever posted.
		if (sipProfile == null) {
			CustomToast.show(this,
					StringResourceIds.user_account_register_fail);
			finish();
			return;
		}
		handler = new DetectionAreaHandler(this);
		switch (detectionType) {
		case 2:
			// Message 1 goes to DetectionAreaHandler after 500 ms, which lets the layout settle
			// first. What the message triggers is defined by that handler.
			handler.sendEmptyMessageDelayed(1, 500);
			break;
		case 4:
			// Only the first existing area is kept, so the cover type starts with at most one
			// area.
			if (!detectionView.monitorAreas.isEmpty()) {
				MonitorArea monitorArea = detectionView.monitorAreas.getFirst();
				detectionView.monitorAreas.clear();
				detectionView.monitorAreas.add(monitorArea);
			}
			// Message 2 is the cover-area counterpart of message 1, posted after the overlay has
			// been trimmed to at most one area.
			handler.sendEmptyMessageDelayed(2, 500);
			break;
		default:
			break;
		}
	}

	@Override
	protected void SipDataReturn(boolean response, SipMessageType type,
			String sip_xml, String contentType, String body) {
		super.SipDataReturn(response, type, sip_xml, contentType, body);
		// The loading dialog is dismissed for every reply, including failed ones, before the
		// response flag is checked.
		dismissBaseDialog();
		if (response) {
			String monitorAreaString[];
			switch (type) {
			case CONFIG_MOVEMENT_DETECTION:// 发送移动侦测区
				String status = CommonUtils.getXmlValue(sip_xml, "status");
				// Only a case-insensitive "ok" closes the screen. Any other status leaves the
				// drawn areas in place so the user can try again.
				if (status.equalsIgnoreCase("ok")) {
					CustomToast.show(this,
							StringResourceIds.move_detection_success);
					finish();
				} else {// 设置失败
					CustomToast.show(this,
							StringResourceIds.move_detection_fail);
				}
				break;
			case QUERY_MOVEMENT_DETECTION_INFO:// 查询移动侦测区
				// The reply is split into per-area strings, logged, then handed to the overlay to
				// redraw.
				monitorAreaString = CommonUtils.parseMonitorAreas(sip_xml, 4);
				for (String area : monitorAreaString) {
					CommonUtils.log("还原监测区:" + area);
				}
				detectionView.restoreMonitorArea(monitorAreaString);
				break;
			// Block (cover) query replies are parsed and restored exactly like movement query
			// replies.
			case QUERY_BLOCK_DETECTION_INFO:// 查询遮挡侦测区
				monitorAreaString = CommonUtils.parseMonitorAreas(sip_xml, 4);
				for (String area : monitorAreaString) {
					CommonUtils.log("还原监测区:" + area);
				}
				detectionView.restoreMonitorArea(monitorAreaString);
				break;
			default:
				break;
			}
		}
	}

	/** 保存侦测区设置到本地 */
	public void saveArea() {
		// An empty result means no area has been drawn yet. In that case nothing is saved and the
		// screen stays open.
		if (detectionView.getPointResult().length > 0) {
			String[] areaString = detectionView.getPointResult();
			for (String area : areaString) {
				CommonUtils.log(area);
			}
			SharedPreferences.Editor editor = preferences.edit();
			switch (detectionType) {
			case 2:
				editor.putString(device.getDevice_id() + "_move_area",
						detectionView.getPointResultString());
				break;
			case 4:
				editor.putString(device.getDevice_id() + "_cover_area",
						detectionView.getPointResultString());
				break;
			}
			// commit writes synchronously, so the caller can read the new value as soon as it
			// receives RESULT_OK.
			editor.commit();
			setResult(RESULT_OK);
			finish();
		} else {// 没有添加监测区域，不能发送侦测区
			CustomToast.show(this, StringResourceIds.move_detection_no_field);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.btn_reset) {
			detectionView.reset();
		} else if (id == ResourceIds.btn_sure) {
			saveArea();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_move_detection);
		// initViews must run first because loadIntentData reads detectionView.monitorAreas.
		initViews();
		loadIntentData();
	}

}

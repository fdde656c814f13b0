/*
 * Edits a device's movement detection areas over SIP. On start it loads the device from the
 * intent, uses its cached snapshot as the background, and sends a movement detection query. The
 * reply to that query is restored onto the overlay. Confirming sends the drawn areas in a
 * configuration message while the device is online, and an "ok" reply closes the screen. The
 * sequence field numbers each outgoing message, and a loading dialog covers each request until
 * SipDataReturn dismisses it.
 */
package com.talletro.icam.view.device;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.widget.CustomOverlayView;
import com.talletro.icam.widget.CustomToast;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.api.SipMessageBuilder;
import com.talletro.siplibrary.api.SipMessageType;
import com.talletro.siplibrary.manage.SipProfile;

public class MoveDetectionActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	CustomOverlayView detectionView;
	Button confirmButton;
	Button resetButton;
	private SipProfile sipProfile;
	String deviceId;
	String deviceKey;
	String sipUri;
	private Device device;
	/**
	 * Increments after each message is sent. The initial query uses 1, and the first configuration
	 * sent uses 2.
	 */
	int sequence = 1;
	RelativeLayout backgroundLayout;

	private void initViews() {
		detectionView = (CustomOverlayView) findViewById(ResourceIds.cov);
		confirmButton = (Button) findViewById(ResourceIds.btn_sure);
		resetButton = (Button) findViewById(ResourceIds.btn_reset);
		resetButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		backgroundLayout = (RelativeLayout) findViewById(ResourceIds.rl_bg);
	}

	private void loadDeviceAndConnect() {
		device = (Device) getIntent().getSerializableExtra("device");
		Bitmap bitmap = CommonUtils.loadSnapshot(device.getDevice_id(), this);
		// With no cached snapshot the layout keeps its default background.
		if(bitmap != null){
			backgroundLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
		deviceId = device.getDevice_id();
		deviceKey = deviceId + "@" + device.getSip_domain();
		sipUri = "sip:" + deviceKey;
		sipProfile = app.getAccount();
		// Without a registered account the query is never sent and the screen closes.
		if (sipProfile == null) {
			CustomToast.show(this,
					StringResourceIds.user_account_register_fail);
			finish();
			return;
		}
		// Shown before the query. SipDataReturn dismisses it when any reply arrives.
		showBaseDialog();
		SipManager.getInstance().sendMessage(deviceKey,
				SipMessageBuilder.queryMovementDetectionInfo(sipUri, sequence++), sipProfile);
	}

	@Override
	protected void SipDataReturn(boolean response, SipMessageType type,
			String sip_xml, String contentType, String body) {
		super.SipDataReturn(response, type, sip_xml, contentType, body);
		dismissBaseDialog();
		if (response) {
			switch (type) {
			case CONFIG_MOVEMENT_DETECTION:// 发送移动侦测区
				String status = CommonUtils.getXmlValue(sip_xml, "status");
				// Any status other than a case-insensitive "ok" keeps the screen open after
				// showing the failure toast.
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
				// The parsed area strings are logged and passed to the overlay so that previously
				// configured areas reappear.
				String[] monitorString = CommonUtils.parseMonitorAreas(sip_xml, 4);
				for (String area : monitorString) {
					CommonUtils.log("还原监测区:" + area);
				}
				detectionView.restoreMonitorArea(monitorString);
				break;
			default:
				break;
			}
		}
	}

	public void sendDetectionArea() {
		// An online flag of 0 blocks sending altogether, even when areas have been drawn.
		if (device.getIs_online() == 0) {// 不在线
			// 不可以发送侦测区
			CustomToast.show(this, StringResourceIds.device_offline);
		} else {// 在线
			// An empty result means no area is drawn, so nothing is sent.
			if (detectionView.getPointResult().length > 0) {
				String[] monitorString = detectionView.getPointResult();
				for (String area : monitorString) {
					CommonUtils.log(area);
				}
				showBaseDialog();
				// The overlay's result is read again here to build the configuration message.
				SipManager.getInstance().sendMessage(
						deviceKey,
						SipMessageBuilder.configMovementDetection(sipUri, sequence++,
								true, 50, detectionView.getPointResult()),
						sipProfile);
			} else {// 没有添加监测区域，不能发送侦测区
				CustomToast.show(this, StringResourceIds.move_detection_no_field);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == ResourceIds.btn_reset){
			detectionView.reset();
		}else if (id == ResourceIds.btn_sure) {
			sendDetectionArea();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_move_detection);
		onSendSipRemoteAccess();
		initViews();
		loadDeviceAndConnect();
	}

}

/*
 * Shows a camera's storage and recording settings. onCreate opens the wait dialog and queues
 * message 0 on HistoryVideoSettingHandler, and SipDataReturn fills the disk text and both check
 * boxes from a storage-info reply. The save-time row opens SaveTimeActivity for the same device.
 */
package com.talletro.icam.view.replay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.siplibrary.api.SipMessageType;

/**
 * A camera's history video settings: its storage and recording settings as the camera answers
 * over SIP, and the time window in which recordings are kept (SaveTimeActivity).
 */
public class HistoryVideoSettingActivity extends BaseFragmentActivity implements View.OnClickListener {

	Device device;
	/** The camera's SIP account, id@domain. */
	String sipDeviceId;
	int sequence = 1;
	Handler handler;
	TextView diskText;
	CheckBox recordOnlyChangeBox;
	CheckBox sdOverrideBox;

	@Override
	protected void setViewContent() {
		setContentView(LayoutIds.activity_history_video_setting);
	}

	@Override
	protected String getActivityTitle() {
		return getString(StringResourceIds.history_video_setting);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		device = (Device) getIntent().getSerializableExtra("device");
		// The "device" extra must be present, or this line throws.
		sipDeviceId = device.getDevice_id() + "@" + device.getSip_domain();
		diskText = (TextView) findViewById(ResourceIds.tv_disk_memory);
		recordOnlyChangeBox = (CheckBox) findViewById(ResourceIds.cb_record_only_change);
		sdOverrideBox = (CheckBox) findViewById(ResourceIds.cb_sd_override);
		findViewById(ResourceIds.ll_save_time).setOnClickListener(this);
		handler = new HistoryVideoSettingHandler(this);
		// The dialog is shown before message 0 is queued, so it is already up when the handler
		// starts.
		showBaseDialog();
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.ll_save_time) {
			startActivity(new Intent(this, SaveTimeActivity.class).putExtra("device", device));
		}
	}

	@Override
	protected void SipDataReturn(boolean response, SipMessageType type, String sip_xml,
			String contentType, String body) {
		super.SipDataReturn(response, type, sip_xml, contentType, body);
		// The dialog closes on any SIP reply, including failed replies and replies of other types.
		dismissBaseDialog();
		if (response && type == SipMessageType.QUERY_STORAGE_INFO) {
			// Free and total space are shown as the camera sends them, for example "512 / 1024
			// MB".
			diskText.setText(getString(StringResourceIds.disk_memory) + " "
					+ CommonUtils.getXmlValue(sip_xml, "disk_free") + " / "
					+ CommonUtils.getXmlValue(sip_xml, "disk_total") + " MB");
			// Boolean.parseBoolean is true only for "true" in any case. Any other value, or null,
			// unchecks the box.
			recordOnlyChangeBox.setChecked(Boolean.parseBoolean(CommonUtils.getXmlValue(sip_xml, "record_only_change")));
			sdOverrideBox.setChecked(Boolean.parseBoolean(CommonUtils.getXmlValue(sip_xml, "sd_override")));
		}
	}
}

package com.talletro.icam.view.device;

import android.os.Bundle;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.view.base.BaseFragmentActivity;

/**
 * The history video of the camera whose id comes as "device_id" (the camera list's history link).
 */
public class HistoryVideoActivity extends BaseFragmentActivity {

	String deviceId;

	@Override
	protected void setViewContent() {
		setContentView(LayoutIds.activity_history_video);
	}

	@Override
	protected String getActivityTitle() {
		return getString(StringResourceIds.history_video);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		deviceId = getIntent().getStringExtra("device_id");
	}
}

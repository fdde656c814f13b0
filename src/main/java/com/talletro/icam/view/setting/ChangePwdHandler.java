package com.talletro.icam.view.setting;

import android.os.Handler;
import android.os.Message;

/** Message 1 closes the password screen, after the keyboard is hidden or the success toast shown. */
class ChangePwdHandler extends Handler {
	final ChangePwdActivity activity;

	ChangePwdHandler(ChangePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.finish();
		}
	}
}

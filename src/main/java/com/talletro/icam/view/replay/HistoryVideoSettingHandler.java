/*
 * Sends a SIP query to the device held by the owning activity when a message with code 0 arrives;
 * any other code is ignored.
 */
package com.talletro.icam.view.replay;

import android.os.Handler;
import android.os.Message;

import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.api.SipMessageBuilder;

class HistoryVideoSettingHandler extends Handler {
	final HistoryVideoSettingActivity activity;

	HistoryVideoSettingHandler(HistoryVideoSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The activity's sequence is post-incremented, so each query carries a new number.
			SipManager.getInstance().sendMessage(activity.sipDeviceId,
					SipMessageBuilder.buildQueryMessage("sip:" + activity.sipDeviceId, activity.sequence++),
					activity.app.getAccount());
			break;
		}
	}
}

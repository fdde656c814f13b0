package com.talletro.icam.view.main;

import android.os.Handler;
import android.os.Message;

import com.talletro.siplibrary.manage.SipManager;

class MainHandler extends Handler {

	final MainActivity1 activity;
	
	MainHandler(MainActivity1 paramMainActivity1){
		activity = paramMainActivity1;
	}
	public void handleMessage(Message msg) {
		// 2 refreshes the SIP manager, 3 (a while after the list shows again) reloads the list.
		// Other codes are ignored.
		switch (msg.what) {
		case 2:
			SipManager.getInstance().refresh();
			break;
		case 3:
			activity.loadDeviceList(false);
			break;
		}
	}
}

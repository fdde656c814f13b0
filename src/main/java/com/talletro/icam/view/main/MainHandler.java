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
		// Only what == 2 is handled: it refreshes the SIP manager. Other codes are ignored.
		switch (msg.what) {
		case 2:
			SipManager.getInstance().refresh();
			break;
		}
	}
}

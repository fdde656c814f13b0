package com.talletro.icam.view.main;

import android.os.Handler;
import android.os.Message;

import com.talletro.siplibrary.manage.SipManager;

class MainHandler extends Handler {

	final MainActivity1 activity;
	
	MainHandler(MainActivity1 activity){
		this.activity = activity;
	}
	public void handleMessage(Message msg) {
		// 2 refreshes the SIP manager; 3 (posted on resume) loads the camera list again, so that
		// changes made on other screens show. Other codes are ignored.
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

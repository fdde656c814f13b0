package com.talletro.icam;

import android.os.Handler;
import android.os.Message;

import com.talletro.icam.widget.CustomToast;
import com.talletro.siplibrary.api.SipController;
import com.talletro.siplibrary.utils.SipLog;

/**
 * Created as a static field of SipAccountManager, so it binds to the looper of the thread that
 * first loads that class.
 */
class AppMessageHandler extends Handler {
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 1: log the account status and poll again after 5 s
		case 1:
			SipLog.log("App", "The app statuscode is:"+SipController.getInstance().getAccountStatus(SipAccountManager.sipProfile));
			SipAccountManager.handler.sendEmptyMessageDelayed(1, 5000L);
			break;
		// 2: the SIP stack is not initialized
		case 2:

			CustomToast.show(SipAccountManager.appContext, "链路创建失败,请退出应用后重试!");

			break;
		}
	}
}

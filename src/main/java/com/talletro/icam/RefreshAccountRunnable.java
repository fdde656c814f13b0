package com.talletro.icam;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talletro.icam.model.UserInfo;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.api.SipController;

class RefreshAccountRunnable implements Runnable {
	final SipAccountManager manager;

	RefreshAccountRunnable(SipAccountManager manager) {
		this.manager = manager;
	}

	public void run() {
		// Set first so refreshAccount stops queuing more refreshes while this one runs. It is
		// cleared however the run ends, so a run that throws (saved user info that does not parse)
		// does not stop later refreshes.
		SipAccountManager.registering = true;
		try {
			if (TextUtils.isEmpty(manager.userSipAccount)
					|| TextUtils.isEmpty(manager.sipPassword)
					|| TextUtils.isEmpty(manager.userInfo.getSdomain())) {
				SharedPreferences sp = SipAccountManager.appContext.getSharedPreferences("spConfig",
						Context.MODE_PRIVATE);
				String userJson = sp.getString("ACCOUNT_USERINFO", "");
				UserInfo user = (UserInfo) CommonUtils.parseJson(UserInfo.class, userJson);
				manager.setUserInfo(user);
			}
			// Unlike RegisterAccountRunnable, this registers even when a profile exists or the stack
			// is not initialized, and replaces sipProfile.
			SipAccountManager.sipProfile = SipController.getInstance().registerAccount(manager.userSipAccount,
					manager.userInfo.getSdomain(), manager.sipPassword);
		} finally {
			SipAccountManager.registering = false;
		}

	}
}

/*
 * Runs on SipAccountManager's executor for getAccount and registers the user's SIP account,
 * storing the resulting profile in the shared static sipProfile.
 */
package com.talletro.icam;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talletro.icam.model.UserInfo;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.api.SipController;

class RegisterAccountRunnable implements Runnable {
	final SipAccountManager manager;

	RegisterAccountRunnable(SipAccountManager manager) {
		this.manager = manager;
	}

	public void run() {
		// Without an initialized stack, message 2 goes to AppMessageHandler, which shows a failure
		// toast, and nothing is registered.
		if (!SipAccountManager.initialized) {
			SipAccountManager.handler.sendEmptyMessage(2);
			return;
		}
		// Does nothing when a profile already exists, because getAccount can queue several of
		// these before the first one runs; a null account also skips registration.
		if (SipAccountManager.sipProfile == null && manager.userSipAccount != null) {
			CommonUtils.log("userSipAccount is:" + manager.userSipAccount
					+ ";domain is:" + manager.userInfo.getSdomain()
					+ ";Password is:******");
			// Missing credentials or domain are reloaded from the saved user info JSON, and
			// setUserInfo then rereads the stored password.
			if (TextUtils.isEmpty(manager.userSipAccount)
					|| TextUtils.isEmpty(manager.sipPassword)
					|| TextUtils.isEmpty(manager.userInfo.getSdomain())) {
				SharedPreferences sp = SipAccountManager.appContext.getSharedPreferences(
						"spConfig", Context.MODE_PRIVATE);
				String userJson = sp.getString("ACCOUNT_USERINFO", "");
				UserInfo user = (UserInfo) CommonUtils.parseJson(UserInfo.class, userJson);
				manager.setUserInfo(user);
			}
			SipAccountManager.sipProfile = SipController.getInstance().registerAccount(manager.userSipAccount,
					manager.userInfo.getSdomain(), manager.sipPassword);

			// Set after the call whatever profile registerAccount returned.
			SipAccountManager.registered = true;
		} else {
			CommonUtils.log("account has registered");
		}
	}
}

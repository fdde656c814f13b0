/*
 * Runs on the manager's executor and unregisters sipProfile, then nulls it whatever the result, so
 * the next getAccount registers anew.
 */
package com.talletro.icam;

import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.api.SipController;

class UnregisterAccountRunnable implements Runnable {
	final SipAccountManager manager;

	UnregisterAccountRunnable(SipAccountManager manager) {
		this.manager = manager;
	}

	public void run() {

		// Checked again because state can change after unregisterAccount queues this task; for
		// example, a second queued unregister finds sipProfile already null.
		if (SipAccountManager.sipProfile == null || SipAccountManager.unregistering) {
			CommonUtils.log("无需注销,空账户:" + SipAccountManager.sipProfile);
			return;
		}

		CommonUtils.log("注销账户:" + SipAccountManager.sipProfile);
		SipAccountManager.unregistering = true;
		boolean result = SipController.getInstance().unregisterAccount(SipAccountManager.sipProfile);
		SipAccountManager.sipProfile = null;
		CommonUtils.log("注销账户结果:" + result);
		SipAccountManager.unregistering = false;
	}
}

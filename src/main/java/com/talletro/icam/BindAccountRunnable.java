/*
 * Queued by SipAccountManager.bindAccount onto its one-thread executor. It binds the given
 * username to the SIP profile only while the SIP stack is initialized, and otherwise does nothing.
 */
package com.talletro.icam;

import com.talletro.siplibrary.api.SipController;
import com.talletro.siplibrary.manage.SipProfile;

class BindAccountRunnable implements Runnable {
	final SipAccountManager manager;
	private final String username;
	private final SipProfile profile;

	BindAccountRunnable(SipAccountManager manager, String username,
			SipProfile profile) {
		this.manager = manager;
		this.username = username;
		this.profile = profile;
	}

	public void run() {
		if (SipAccountManager.initialized) {
			SipController.getInstance().bindAccount(username, profile);
		}

	}
}

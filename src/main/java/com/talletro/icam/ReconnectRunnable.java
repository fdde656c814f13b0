/*
 * Queued by SipAccountManager.reconnect, it asks SipController to reconnect only while the SIP
 * stack is initialized.
 */
package com.talletro.icam;

import com.talletro.siplibrary.api.SipController;

class ReconnectRunnable implements Runnable {
	final SipAccountManager manager;

	ReconnectRunnable(SipAccountManager manager) {
		this.manager = manager;
	}

	public void run() {
		if (SipAccountManager.initialized) {
			SipController.getInstance().reconnect();
		}
	}
}

/*
 * Queued by stopSipStack. When the stack is initialized, it destroys it, clears initialized so a
 * later start can run, and cancels the pending status poll.
 */
package com.talletro.icam;

import com.talletro.siplibrary.api.SipController;

class StopSipRunnable implements Runnable {
	final SipAccountManager manager;

	StopSipRunnable(SipAccountManager manager) {
		this.manager = manager;
	}

	public void run() {
		if (SipAccountManager.initialized) {
			SipController.getInstance().destroy();
			SipAccountManager.initialized = false;
			SipAccountManager.handler.removeMessages(1);
		}

	}
}

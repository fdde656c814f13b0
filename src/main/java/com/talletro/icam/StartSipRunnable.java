/*
 * Queued by startSipStack, it initializes SipController with appContext and records the result in
 * initialized. The check is repeated here because several starts may be queued before one runs.
 */
package com.talletro.icam;

import com.talletro.siplibrary.api.SipController;

class StartSipRunnable implements Runnable {
	final SipAccountManager manager;

	StartSipRunnable(SipAccountManager manager) {
		this.manager = manager;
	}

	public void run() {
		if (!SipAccountManager.initialized) {
			SipAccountManager.initialized = SipController.getInstance().init(SipAccountManager.appContext, false);
			if (SipAccountManager.initialized) {
				// Starts AppMessageHandler's account status poll.
				SipAccountManager.handler.sendEmptyMessage(1);
			}
		}
	}
}

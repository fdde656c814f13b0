/*
 * Switches the fragment's current SIP call off and then on again. Message 11 disables the call and
 * queues message 10, which re-enables it 2 seconds later. Both steps read callId when they are
 * handled.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.os.Handler;
import android.os.Message;

import com.talletro.siplibrary.manage.SipManager;

class CallControlHandler extends Handler {
	final DeviceGetWLCameraViewFragment fragment;

	CallControlHandler(DeviceGetWLCameraViewFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10:
			SipManager.getInstance().setCallEnabled(true, fragment.callId);
			break;
		case 11:
			SipManager.getInstance().setCallEnabled(false, fragment.callId);
			fragment.callControlHandler.sendEmptyMessageDelayed(10, 2000);
			break;
		}
	}
}

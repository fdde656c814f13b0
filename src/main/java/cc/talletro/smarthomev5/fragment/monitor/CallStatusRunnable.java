/*
 * Binds the fragment's video view to whatever callId holds when it runs; SipEventReceiver posts it
 * to the UI thread.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import com.talletro.siplibrary.manage.SipManager;

class CallStatusRunnable implements Runnable{
	final DeviceGetWLCameraViewFragment fragment;
    CallStatusRunnable(DeviceGetWLCameraViewFragment owner) {
	this.fragment = owner;
    }
	@Override
	public void run() {
		SipManager.getInstance().setVideoView(fragment.callId,fragment.videoView);
	}
}

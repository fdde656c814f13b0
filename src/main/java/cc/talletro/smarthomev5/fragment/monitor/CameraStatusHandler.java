/*
 * Watches a running camera call and redials when video stalls, driven by messages on the
 * fragment's statusHandler. Message 3 polls the call's transferred total every 2 seconds and
 * compares it with the previous poll. A zero rate queues message 5 after 15 seconds, and a nonzero
 * rate cancels it. Message 4 marks the call connected or reports the device offline, and message 5
 * hangs up and calls again.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.Logger;

import com.talletro.siplibrary.manage.SipManager;
import com.yuantuo.customview.ui.WLToast;

class CameraStatusHandler extends Handler {
	final DeviceGetWLCameraViewFragment fragment;

	CameraStatusHandler(DeviceGetWLCameraViewFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3: {
			// No traffic check while callId is -1, but the poll is still rescheduled below.
			if (fragment.callId != -1) {
				String newTotal = SipManager.getInstance().getTransferredSize(fragment.callId);
				if (!TextUtils.isEmpty(newTotal)) {
					long rate = 0;
					try {
						// Totals are cumulative, so the gain over the 2-second poll, floored at
						// zero and halved, is a per-second rate: last 1000 and new 5000 give 2000.
						// If either string fails to parse, rate stays 0 and lastTrafficTotal keeps
						// its old value, so the poll counts as a stall.
						rate = Long.parseLong(newTotal)
								- Long.parseLong(fragment.lastTrafficTotal);
						rate = rate > 0 ? rate : 0;
						rate = rate / 2;
						fragment.lastTrafficTotal = newTotal;
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					if (rate == 0) {
						Logger.debug("检测到速度为0KB");
						// Only one redial is kept pending, so repeated zero polls do not restart
						// the 15-second countdown.
						if (!fragment.statusHandler.hasMessages(5)) {
							Logger.debug("发送延迟10秒重呼");
							fragment.statusHandler.sendEmptyMessageDelayed(5, 15000);
						} else {
							Logger.debug("10秒重呼已经存在,不再发送");
						}

					} else {
						if (fragment.statusHandler.hasMessages(5)) {
							fragment.statusHandler.removeMessages(5);
						}
					}
					if (fragment.videoView != null) {
					}
				}
			}
			// Removing first keeps a single poll queued even if message 3 was also sent from
			// elsewhere.
			fragment.statusHandler.removeMessages(3);
			fragment.statusHandler.sendEmptyMessageDelayed(3, 2000);
			break;
		}
		case 4:
			if (!fragment.isConnected ) {
				if (fragment.callId != -1) {
					fragment.isConnected = true;
				} else {
					WLToast.showToast(fragment.context,
							fragment.context.getResources().getString(
									R.string.device_offline),
							Toast.LENGTH_SHORT);
				}
			}
			break;
		case 5:
			// Drops any other queued redial so it does not repeat this one.
			if (fragment.callId != -1) {
				fragment.statusHandler.removeMessages(5);
				fragment.hangUp();
				fragment.call();
			}
			break;
		}
	}
}

/*
 * Applies a saved recording window to the four wheels of a SaveTimeActivity when the delayed
 * message from its loadSettings arrives.
 */
package com.talletro.icam.view.replay;

import android.os.Handler;
import android.os.Message;

class SaveTimeHandler extends Handler {
	final SaveTimeActivity activity;

	SaveTimeHandler(SaveTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// Expects msg.obj to be the four-part array from loadSettings; each part is parsed to an
		// int and used directly as the wheel index.
		String[] timeAry = (String[]) msg.obj;
		activity.startHourWheel.setCurrentItem(Integer.parseInt(timeAry[0]), true);
		activity.startMinWheel.setCurrentItem(Integer.parseInt(timeAry[1]), true);
		activity.endHourWheel.setCurrentItem(Integer.parseInt(timeAry[2]), true);
		activity.endMinWheel.setCurrentItem(Integer.parseInt(timeAry[3]), true);
	}
}

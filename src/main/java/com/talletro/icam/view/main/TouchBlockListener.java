package com.talletro.icam.view.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * The view this is attached to swallows all touches, so nothing underneath reacts.
 */
class TouchBlockListener implements View.OnTouchListener {

	final DeviceFragment deviceFragment;
	
	TouchBlockListener(DeviceFragment paramDeviceFragment){
		deviceFragment = paramDeviceFragment;
	}
	// Consumes every touch event
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return true;
	}

}

/*
 * Returns true for every touch, so the view it is attached to claims each event and its own touch
 * handling never runs.
 */
package com.talletro.icam.view.main;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {

	final DeviceFragment deviceFragment;
	
	TouchBlockListener(DeviceFragment fragment){
		deviceFragment = fragment;
	}
	// Consumes every touch event
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}

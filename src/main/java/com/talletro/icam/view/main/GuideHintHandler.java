/*
 * Shows the fragment's dialog in the top-end corner, offset 16 dp across and 38 dp down, with an
 * animated hand image as a guide hint; any message code triggers it.
 */
package com.talletro.icam.view.main;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talletro.icam.DrawableResources;
import com.talletro.icam.utils.CommonUtils;

class GuideHintHandler extends Handler {

	final DeviceFragment deviceFragment;
	
	GuideHintHandler(DeviceFragment fragment){
		deviceFragment = fragment;
	}
	public void handleMessage(Message msg) {
		// deviceFragment.dialog must already be set when the message arrives; a null dialog throws
		// here.
		Window window = deviceFragment.dialog.getWindow();
		window.setGravity(Gravity.TOP | Gravity.END);
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = CommonUtils.dip2px(deviceFragment.getActivity(), 16.0f);
		params.y = CommonUtils.dip2px(deviceFragment.getActivity(), 38.0f);
		window.setAttributes(params);
		deviceFragment.dialog.show();
		ImageView hand = new ImageView(deviceFragment.getActivity());
		hand.setImageResource(DrawableResources.hand);
		// The hand image becomes the dialog content only after show(), and the animation then
		// starts on that same view.
		deviceFragment.dialog.setContentView(hand);
		CommonUtils.animateView(deviceFragment.getActivity(), hand);
	}
}

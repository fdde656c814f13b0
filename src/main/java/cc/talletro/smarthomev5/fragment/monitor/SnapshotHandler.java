/*
 * Reports snapshot outcomes as toasts and starts traffic polling. Message 0 shows the success
 * hint. Messages 1, 2, 3 and 11 show failure texts, and 2 and 11 share the same text. Message 10
 * sends message 3 to statusHandler.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;

import com.yuantuo.customview.ui.WLToast;

class SnapshotHandler extends Handler {
	final DeviceGetWLCameraViewFragment fragment;

	SnapshotHandler(DeviceGetWLCameraViewFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The success hint is followed by the "/talletro/camera" folder.
			WLToast.showToast(
					fragment.context,
					fragment.context
							.getString(R.string.home_monitor_snapshot_success_hint_wlclouda)
							+ "/talletro/camera", Toast.LENGTH_SHORT);
			break;
		case 1:
			WLToast.showToast(
					fragment.context,
					fragment.context.getResources().getString(
							R.string.take_picture_mount_exception),
					Toast.LENGTH_SHORT);
			break;
		case 2:
			WLToast.showToast(
					fragment.context,
					fragment.context.getResources().getString(
							R.string.take_picture_exception), Toast.LENGTH_SHORT);
			break;
		case 3:
			WLToast.showToast(
					fragment.context,
					fragment.context.getResources().getString(
							R.string.take_picture_create_exception),
					Toast.LENGTH_SHORT);
			break;
		// Message 3 makes CameraStatusHandler poll traffic and reschedule itself every 2 seconds,
		// so one send starts the whole polling loop.
		case 10:
			fragment.statusHandler.sendEmptyMessage(3);
			break;
		case 11:
			WLToast.showToast(
					fragment.context,
					fragment.context.getResources().getString(
							R.string.take_picture_exception), Toast.LENGTH_SHORT);
			break;
		}
	}
}

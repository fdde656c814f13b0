package cc.talletro.smarthomev5.fragment.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

import com.talletro.icam.utils.CommonUtils;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.siplibrary.manage.SipCallSession;
import com.talletro.siplibrary.manage.SipManager;
import com.yuantuo.customview.ui.WLToast;

import org.webrtc.videoengine.ViERenderer;

/**
 * A cloud camera's video inside a screen, for the arguments "sipusename", "sipsdomain" and
 * "deviceId": it calls the camera over the camera account's SIP account while it shows, tells the
 * call's state in toasts, polls the traffic and calls again when the stream stalls or, once a
 * showing, when the camera drops the call. A tap on the video takes a snapshot into the album's
 * folder of the camera.
 */
public class DeviceGetWLCameraViewFragment extends TalletroFragment {
	int callId = -1;
	SurfaceView videoView;
	Handler callControlHandler = new CallControlHandler(this);
	Handler statusHandler = new CameraStatusHandler(this);
	String lastTrafficTotal = "0";
	boolean isConnected, isStopped;
	Context context;
	String natType;
	SipCallSession callSession;
	int callTimeoutCount;
	private final SipEventReceiver sipEventReceiver = new SipEventReceiver(this);
	private String deviceId;
	private String deviceCallUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		deviceId = getArguments().getString("deviceId");
		deviceCallUrl = "sip:" + getArguments().getString("sipusename") + "@" + getArguments().getString("sipsdomain");
		boolean invert = context.getSharedPreferences("spConfig", Context.MODE_PRIVATE)
				.getBoolean(deviceId + "_video_invert", false);
		videoView = ViERenderer.CreateRenderer(context, true, invert);
		videoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takeSnapshot();
			}
		});
		FrameLayout root = new FrameLayout(context);
		root.addView(videoView);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter("com.talletro.siplibrary.service.CALL_CHANGED");
		filter.addAction("com.talletro.siplibrary.service.NAT_TYPE");
		context.registerReceiver(sipEventReceiver, filter);
		ViERenderer.setTakePicHandler(new SnapshotHandler(this));
		isStopped = false;
		callTimeoutCount = 0;
		call();
	}

	@Override
	public void onPause() {
		isStopped = true;
		hangUp();
		context.unregisterReceiver(sipEventReceiver);
		super.onPause();
	}

	final void call() {
		ViERenderer.setIsReturnPictureState();
		SipManager.getInstance().startCall(deviceCallUrl, MonitorFragment.getAccount());
		// The connection check, as no first frame may come.
		statusHandler.sendEmptyMessageDelayed(4, 10000);
	}

	final void hangUp() {
		SipManager.getInstance().endCall(callId);
		callId = -1;
		isConnected = false;
		statusHandler.removeMessages(3);
		statusHandler.removeMessages(4);
		statusHandler.removeMessages(5);
		callControlHandler.removeMessages(10);
		callControlHandler.removeMessages(11);
	}

	/** The camera did not answer in time or dropped the call: it is called again after the hang-up. */
	final void onCallTimeout() {
		WLToast.showToast(context, getResources().getString(R.string.home_monitor_request_time_out_hint), Toast.LENGTH_SHORT);
		statusHandler.post(new Runnable() {
			@Override
			public void run() {
				call();
			}
		});
	}

	final void onRouteResult(boolean result, RouteCommand command, String data) {
		CommonUtils.log(command + " " + result + " " + data);
	}

	final void takeSnapshot() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			new SnapshotHandler(this).sendEmptyMessage(1);
			return;
		}
		ViERenderer.setTakePic(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/talletro/camera/" + deviceId + "/");
	}
}

/*
 * Plays one camera live. setViewContent builds the view, the popups and the gesture handling, then
 * starts PlaybackHandler with messages 7 and 1. callDevice posts PlayVideoStartRunnable and arms a
 * 10 s timer, and showVideoRunnable wires the picture and sound once the call is up. callId is the
 * state everything shares: -1 means no call, hangUp resets it along with the call flags and
 * timers, and the mute, definition and pan/tilt messages are sent on it. Leaving takes two passes
 * through onBackPressed and hangUp: the first asks the renderer for a picture, and hangUp finishes
 * the screen once isInterceptPicture is set.
 */
package com.talletro.icam.view.device;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.os.Environment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talletro.icam.DrawableResources;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.siplibrary.api.SipMessageBuilder;
import com.talletro.siplibrary.manage.SipCallSession;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.manage.SipProfile;

import org.webrtc.videoengine.ViERenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Live video of one camera (extra "device"): the call over SIP, the picture and its speed, redial
 * when the call or the stream drops, snapshots for the album and, on leaving, for the camera's row,
 * push to talk, mute, the definition, full screen by double tap and pan/tilt by swiping in it.
 */
public class PlayVideoActivity extends BaseFragmentActivity {

    Device device;
    String deviceSip;
    String sipDomain;
    String callTarget;
    SipProfile callAccount;
    /**
     * -1 means no call; the mute and hang-up paths check it before touching the SIP call.
     */
    int callId = -1;
    SipCallSession callSession;

    SurfaceView cameraPreview;
    ViewGroup scrollParent;
    TextView speedText;
    View playButton;
    View silenceButton;
    TextView talkText;
    View loadingView;
    TextView definitionButton;
    View controlPanel;
    View fullScreenButton;
    PopupWindow controlPopup;
    PopupWindow popupWindow;
    ProgressDialog progressDialog;

    final List<PointF> touchPoints = new ArrayList<PointF>();
    GestureDetector gestureDetector;
    ScaleGestureDetector scaleGestureDetector;
    String picturePath;

    boolean isInterceptPicture;
    /**
     * Starts true, so a new call's sound is muted until the silence button turns it on.
     */
    boolean isAudioMute = true;
    boolean isCallConnected;
    boolean mediaConfirmed;
    boolean isVideoShown;
    boolean keyFrameChecked;
    boolean iceSucceeded;
    int iceState;
    int timeoutCount;
    boolean paused;
    /**
     * Set when the video is shown and cleared by hangUp.
     */
    boolean isPtzEnabled;
    boolean isPtzControlling;
    boolean ignoreNextClick;
    boolean isVideoInvert;
    /**
     * Reset to "0" by each callDevice, so a new call does not carry the last call's total.
     */
    String lastTotalSize = "0";
    long callStartTime;

    final PlaybackHandler playHandler = new PlaybackHandler(this);
    final PlayVideoHandler playVideoHandler = new PlayVideoHandler(this);
    final PictureHandler pictureHandler = new PictureHandler(this);
    private final PlayVideoCallReceiver callReceiver = new PlayVideoCallReceiver(this);
    private final HeadsetPlugReceiver headsetReceiver = new HeadsetPlugReceiver(this);

    /** The call's video is up: its picture goes to the preview, the sound as the mute button says. */
    final Runnable showVideoRunnable = new Runnable() {
        public void run() {
            SipManager.getInstance().setVideoView(callId, cameraPreview);
            isPtzEnabled = true;
            if (isAudioMute) {
                SipManager.getInstance().muteAudio(callId);
            } else {
                SipManager.getInstance().setSpeakerEnabled(true, callId);
            }
            // Removing message 100 before sending it again keeps only one pending, 5 s after the
            // latest start of the video.
            pictureHandler.removeMessages(100);
            pictureHandler.sendEmptyMessageDelayed(100, 5000);
        }
    };

    @Override
    protected void setViewContent() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(LayoutIds.activity_play_video);
        // The base onCreate calls setViewContent before getActivityTitle, and the title reads
        // device, so device must be set here rather than later in onCreate.
        device = (Device) getIntent().getSerializableExtra("device");
        isVideoInvert = getSharedPreferences("spConfig", MODE_PRIVATE)
                .getBoolean(device.getDevice_id() + "_video_invert", false);
        scrollParent = (ViewGroup) findViewById(ResourceIds.rl_video);
        // The renderer is built with the camera's invert flag and added at index 0, so it lies
        // under the other children of the video area.
        cameraPreview = ViERenderer.CreateRenderer(this, true, isVideoInvert);
        scrollParent.addView(cameraPreview, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = findViewById(ResourceIds.ll_linking_video);
        speedText = (TextView) findViewById(ResourceIds.tv_speed);
        controlPanel = findViewById(ResourceIds.ll_control_panel);
        talkText = (TextView) findViewById(ResourceIds.btn_talkback);
        silenceButton = findViewById(ResourceIds.btn_silence);

        View controls = LayoutInflater.from(this).inflate(LayoutIds.control_video, null);
        playButton = controls.findViewById(ResourceIds.iv_control_play);
        definitionButton = (TextView) controls.findViewById(ResourceIds.tv_control_definition);
        fullScreenButton = controls.findViewById(ResourceIds.iv_control_fullscreen);
        controlPopup = new PopupWindow(controls, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        controlPopup.setOnDismissListener(new PopupDismissListener(this));
        View definitions = LayoutInflater.from(this).inflate(LayoutIds.control_definition, null);
        popupWindow = new PopupWindow(definitions, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new DefinitionPopupDismissListener(this));

        View.OnClickListener clicks = new View.OnClickListener() {
            public void onClick(View v) {
                onControlClick(v);
            }
        };
        // One listener serves all eight controls, including the three definition entries inside
        // the popup, and onControlClick sorts them by id.
        for (View v : new View[] {findViewById(ResourceIds.btn_snapshot), silenceButton, playButton,
                definitionButton, fullScreenButton,
                definitions.findViewById(ResourceIds.tv_control_definition1),
                definitions.findViewById(ResourceIds.tv_control_definition2),
                definitions.findViewById(ResourceIds.tv_control_definition3)}) {
            v.setOnClickListener(clicks);
        }
        talkText.setOnTouchListener(new TalkButtonTouchListener(this));
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new PlayVideoGestureListener(this));
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom is kept between 1 and 3: a scale of 2.5 times a factor of 1.4 gives
                // 3.5, which becomes 3, and 1.0 times 0.9 becomes 1.
                float scale = Math.max(1f, Math.min(3f, cameraPreview.getScaleX() * detector.getScaleFactor()));
                cameraPreview.setScaleX(scale);
                cameraPreview.setScaleY(scale);
                return true;
            }
        });
        cameraPreview.setOnTouchListener(new VideoGestureTouchListener(this));

        registerReceiver(callReceiver, new IntentFilter(SipManager.ACTION_CALL_CHANGED));
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // Snapshot results come back to pictureHandler, which also handles the picture taken on
        // leaving.
        ViERenderer.setTakePicHandler(pictureHandler);
        // The call waits (message 7) until the SIP stack has found its NAT, at most 10 s.
        callStartTime = System.currentTimeMillis();
        playHandler.sendEmptyMessage(7);
        playHandler.sendEmptyMessage(1);
    }

    @Override
    protected String getActivityTitle() {
        return device.getDevice_nick();
    }

    @Override
    protected View.OnClickListener getLeftClick() {
        // The title bar's back goes through onBackPressed, so it also keeps the leaving snapshot.
        return new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        };
    }

    /** Leaving keeps the picture on show as the camera's row picture first (PictureHandler). */
    @Override
    public void onBackPressed() {
        // On the first back with the video on show, the renderer is asked for a picture with an
        // empty path and the screen stays open. A second back, with isInterceptPicture already
        // set, hangs up and finishes.
        if (isVideoShown && callId != -1 && !isInterceptPicture) {
            isInterceptPicture = true;
            ViERenderer.setTakePic("");
            return;
        }
        hangUp();
        finish();
    }

    @Override
    protected void onDestroy() {
        hangUp();
        // Pending messages are dropped so that no delayed step runs on the destroyed screen.
        playHandler.removeCallbacksAndMessages(null);
        playVideoHandler.removeCallbacksAndMessages(null);
        pictureHandler.removeMessages(100);
        controlPopup.dismiss();
        popupWindow.dismiss();
        unregisterReceiver(callReceiver);
        unregisterReceiver(headsetReceiver);
        super.onDestroy();
    }

    void onControlClick(View v) {
        switch (v.getId()) {
        case ResourceIds.btn_snapshot:
            takePicture();
            break;
        case ResourceIds.btn_silence:
            isAudioMute = !isAudioMute;
            silenceButton.setBackgroundResource(isAudioMute ? DrawableResources.selector_function_silence_off
                    : DrawableResources.selector_function_silence_on);
            if (callId != -1) {
                if (isAudioMute) {
                    SipManager.getInstance().muteAudio(callId);
                } else {
                    SipManager.getInstance().setSpeakerEnabled(true, callId);
                }
            }
            break;
        case ResourceIds.iv_control_play:
            // Pause only applies to a live call whose media is confirmed; otherwise any half-made
            // call is ended, timeoutCount is cleared and the camera is called again.
            paused = callId != -1 && mediaConfirmed;
            if (paused) {
                hangUp();
                playButton.setBackgroundResource(DrawableResources.selector_video_btn_play_new);
            } else {
                hangUp();
                timeoutCount = 0;
                callDevice(device);
            }
            break;
        case ResourceIds.tv_control_definition:
            definitionButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(DrawableResources.definition_down), null);
            popupWindow.showAsDropDown(definitionButton);
            break;
        case ResourceIds.tv_control_definition1:
        case ResourceIds.tv_control_definition2:
        case ResourceIds.tv_control_definition3:
            // The level is the offset from the first entry plus one, giving 1, 2 and 3. This
            // assumes the second and third ids follow the first by one and two.
            int level = v.getId() - ResourceIds.tv_control_definition1 + 1;
            definitionButton.setText(((TextView) v).getText());
            SipManager.getInstance().sendMessage(deviceSip, SipMessageBuilder.buildDefinitionMessage(
                    deviceSip, sipDomain, level), callId, app.getAccount());
            popupWindow.dismiss();
            break;
        case ResourceIds.iv_control_fullscreen:
            onVideoDoubleTap();
            break;
        default:
            break;
        }
    }

    /** Saves the picture on show in the camera's album folder. */
    void takePicture() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            pictureHandler.sendEmptyMessage(1);
            return;
        }
        // The folder is talletro/camera/ plus the device id on external storage, the same place
        // the album reads from. A missing card sends message 1 and a folder that cannot be made
        // sends message 3.
        File dir = new File(Environment.getExternalStorageDirectory(), "talletro/camera/" + device.getDevice_id());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            pictureHandler.sendEmptyMessage(3);
            return;
        }
        picturePath = dir.getAbsolutePath();
        // The renderer gets the folder with a trailing slash, so the picture is written inside it.
        ViERenderer.setTakePic(picturePath + "/");
    }

    /** Calls the camera; the answer comes to PlayVideoCallReceiver. */
    void callDevice(Device device) {
        deviceSip = device.getSip_username();
        sipDomain = device.getSip_domain();
        // A username u and a domain d give the target "sip:u@d".
        callTarget = "sip:" + deviceSip + "@" + sipDomain;
        callAccount = app.getAccount();
        lastTotalSize = "0";
        loadingView.setVisibility(View.VISIBLE);
        CommonUtils.log("call " + callTarget);
        playHandler.post(new PlayVideoStartRunnable(this));
        // Message 4 shows the video 10 s on if the call is up but no frame came.
        playHandler.removeMessages(4);
        playHandler.sendEmptyMessageDelayed(4, 10000);
    }

    /** Ends the call; in snapshot mode (leaving) the screen closes with it. */
    void hangUp() {
        if (callId != -1) {
            SipManager.getInstance().endCall(callId);
        }
        // callId and the call flags are reset even when there was no call, so hangUp can be called
        // at any time.
        callId = -1;
        isCallConnected = false;
        isVideoShown = false;
        isPtzEnabled = false;
        // Messages 100, 4 and 5 are dropped so that no timer acts on the ended call.
        pictureHandler.removeMessages(100);
        playHandler.removeMessages(4);
        playHandler.removeMessages(5);
        ViERenderer.setIsReturnPictureState();
        if (isInterceptPicture) {
            finish();
        }
    }

    /** The control bar over the video, once the video has its size (PlaybackHandler message 1). */
    void showDevicePopup() {
        // The popup is not shown twice or on a finishing screen. The negative offset of the
        // preview's height lifts it from below the preview to over it.
        if (!controlPopup.isShowing() && !isFinishing()) {
            controlPopup.showAsDropDown(cameraPreview, 0, -cameraPreview.getHeight());
        }
    }

    /** The snapshots go to the phone's storage card: a hint when there is none. */
    void checkSdCard() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            showMsg(StringResourceIds.sd_un_mounted);
        }
    }

    boolean isFullScreen() {
        // Full screen is judged by the orientation asked for, not by the one on show.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /** Full screen (landscape, the video alone) and back. */
    void onVideoDoubleTap() {
        boolean full = !isFullScreen();
        setRequestedOrientation(full ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        controlPanel.setVisibility(full ? View.GONE : View.VISIBLE);
        ((View) findViewById(ResourceIds.titlebar_back).getParent()).setVisibility(full ? View.GONE : View.VISIBLE);
        fullScreenButton.setBackgroundResource(full ? DrawableResources.selector_video_btn_minscreen_new
                : DrawableResources.selector_video_btn_fullscreen_new);
    }

    /** The way a swipe went, by its longer side (vertical on a tie); none under 20 dp. */
    SlideDirection getSlideDirection(PointF begin, PointF end) {
        float dx = end.x - begin.x;
        float dy = end.y - begin.y;
        // With 20 dp at 40 px, dx 30 and dy -50 give a longest side of 50, which is at least 40.
        // |dx| is smaller than |dy| and dy is negative, so the swipe is up.
        if (Math.max(Math.abs(dx), Math.abs(dy)) < CommonUtils.dip2px(this, 20)) {
            return SlideDirection.none;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? SlideDirection.right : SlideDirection.left;
        }
        return dy > 0 ? SlideDirection.down : SlideDirection.up;
    }

    void ptzUp() {
        // Up is (0, 1), down (0, -1), left (-1, 0) and right (1, 0), before any flip by the invert
        // setting.
        ptz(0, 1);
    }

    void ptzDown() {
        ptz(0, -1);
    }

    void ptzLeft() {
        ptz(-1, 0);
    }

    void ptzRight() {
        ptz(1, 0);
    }

    void stopPtz() {
        // The stop (0, 0) is sent only once after a move, because the flag is cleared first.
        if (isPtzControlling) {
            isPtzControlling = false;
            ptzMove(0, 0);
        }
    }

    /** A turn of the camera; an inverted camera turns the other way. */
    private void ptz(int x, int y) {
        isPtzControlling = true;
        // An inverted camera negates both axes, so up sends (0, -1).
        int way = isVideoInvert ? -1 : 1;
        ptzMove(way * x, way * y);
    }

    private void ptzMove(int x, int y) {
        // The move goes as a SIP message on the current call, to the camera's SIP user set by
        // callDevice.
        SipManager.getInstance().sendMessage(deviceSip,
                SipMessageBuilder.buildMoveMessage(deviceSip, x, y), callId, app.getAccount());
    }
}

/*
 * Runs a live SIP video call to one camera along with the controls around it. onCreate reads the
 * Device extra and builds the renderer view at screen width and 16:9. It then attaches touch,
 * gesture, scroll, sensor and broadcast listeners, and queues codes 7, 1 and a delayed 4 on
 * myHandler. The three handlers share the activity's fields: mHandler takes renderer picture
 * results and the five-second RTP loop, and inputHandler switches audio input. hangUpVideo resets
 * the call fields and removes pending call messages. onStop hangs up, onRestart redials, and
 * onDestroy unregisters what onCreate registered.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.BaseActivity;

import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;
import com.talletro.icam.widget.MyHorizontalScrollView;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;
import com.talletro.routelibrary.controller.RouteCallback;
import com.talletro.routelibrary.controller.RouteManager;
import com.talletro.siplibrary.api.SipMessageBuilder;
import com.talletro.siplibrary.manage.SipCallSession;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

import org.webrtc.videoengine.ViERenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A camera's live video (extra "device", a Device; "isSnapshot" only takes its picture for its row
 * and hangs up): the call with its speed and redial, snapshot, push to talk and mute, pan/tilt by
 * swipe in landscape, pinch zoom and double tap, the panorama scroll with its angle meter, the
 * definition popup, colour seek bars, headset routing and the LAN video password.
 */
public class PlayVideoActivity extends BaseActivity {
    /** A swipe shorter than this, in pixels, turns nothing. */
    static final int MIN_SWIPE = 40;

    /**
     * Set as the renderer's picture handler in onCreate. It gets code 0 with the picture, the
     * picture error codes, code 10 for the first frame, and the repeating code 100.
     */
    Handler mHandler = new PictureHandler(this);
    /**
     * Gets codes from this class: 7, 1 and a delayed 4 at start, 2 five seconds after the control
     * bar shows, 3 on the first frame, and 13 after a resize or configuration change.
     */
    Handler myHandler = new PlayVideoHandler(this);
    /**
     * Carries codes 11 (input on) and 10 (input off) for the current callId.
     */
    Handler inputHandler = new AudioInputHandler(this);
    Runnable uiUpdate = new UpdateUIFromCallRunnable(this);
    GestureDetector mGestureDetector;
    ScaleGestureDetector mScaleGestureDetector;

    /**
     * -1 means no active call; hangUpVideo sets it back to -1.
     */
    int callId = -1;
    SipCallSession sipCallSession;
    SurfaceView cameraPreview;
    View ll_linking_video;
    View iv_control_play_or_pause;
    TextView tv_speed;
    View btn_mute;
    TextView tv_control_definition;
    MyHorizontalScrollView horizontal_sv;
    PopupWindow popIvBarWindow;
    PopupWindow popDefinitionWindow;
    Dialog dialogPwdName;

    /**
     * isMuteOpen starts true, and the speaker is enabled only while it is false.
     * isIgnoreSingleTapConfirmed is cleared by the next confirmed single tap.
     */
    boolean isSnapshot, isIgnoreSingleTapConfirmed, isControling, hasYuntai, isConncted, isMediaPlaying,
            isRunOnUI, isShowVideo, isStop, isMuteOpen = true;
    Device device;
    String snapSavePath;
    List<PointF> trackArray = new ArrayList<PointF>();
    float beginWidth;
    int minWidth, maxWidth;
    /**
     * Video aspect ratio, height over width, 9:16. It is used in every resize.
     */
    float heightRatio = 9, widthRatio = 16;
    /**
     * -1 marks that no azimuth has been read yet.
     */
    float lastRotation = -1;
    /**
     * Minimum azimuth change, in degrees, between two sensor events before the panorama scrolls.
     */
    int detlaRotation = 15;
    int isNegotiationState;
    int disconnectCount;
    String lastTransferred = "0";
    long startTime;
    /**
     * The camera's SIP user at the account's domain, without the "sip:" prefix, which startCall
     * and the move messages add.
     */
    String deviceCallUrl, deviceDomain;
    SipAccountManager accountManager = SipAccountManager.getInstance();
    /**
     * Holds each camera's LAN video password under its device ID plus "_lan_video_pwd".
     */
    SharedPreferences spLan;

    /**
     * Read once per camera from spConfig. It is passed to the renderer and flips every pan/tilt
     * direction in move.
     */
    private boolean isVideoInvert;
    private TextView angleMeter;
    private SeekBar[] colourBars;
    /**
     * The two receivers and the sensor listener are registered in onCreate and unregistered in
     * onDestroy.
     */
    private final CallStateReceiver callStateReceiver = new CallStateReceiver(this);
    private final HeadsetPlugReceiver headsetReceiver = new HeadsetPlugReceiver(this);
    private final OrientationListener orientationListener = new OrientationListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.monitor_play_video);
        // The "device" extra is required, because nearly every line below reads it.
        device = (Device) getIntent().getSerializableExtra("device");
        isSnapshot = getIntent().getBooleanExtra("isSnapshot", false);
        spLan = getSharedPreferences("spLan", Context.MODE_PRIVATE);
        isVideoInvert = getSharedPreferences("spConfig", Context.MODE_PRIVATE)
                .getBoolean(device.getDevice_id() + "_video_invert", false);
        // Only camera IDs with these two prefixes are marked as having pan/tilt.
        hasYuntai = device.getDevice_id().startsWith("cmic01") || device.getDevice_id().startsWith("cmic04");
        // The call domain comes from the signed-in SIP account, so the account must be loaded
        // before this screen opens.
        deviceDomain = accountManager.getUserInfo().getSdomain();
        deviceCallUrl = device.getSip_username() + "@" + deviceDomain;
        getCompatActionBar().setDisplayHomeAsUpEnabled(true);
        getCompatActionBar().setTitle(device.getDevice_nick());

        ll_linking_video = findViewById(R.id.ll_linking_video);
        iv_control_play_or_pause = findViewById(R.id.iv_control_play_or_pause);
        tv_speed = (TextView) findViewById(R.id.tv_speed);
        btn_mute = findViewById(R.id.btn_mute);
        tv_control_definition = (TextView) findViewById(R.id.tv_control_definition);
        horizontal_sv = (MyHorizontalScrollView) findViewById(R.id.horizontal_sv);
        angleMeter = (TextView) findViewById(R.id.tv_angle_meter);

        // Panorama zoom runs from the screen width up to three times that width.
        minWidth = getResources().getDisplayMetrics().widthPixels;
        maxWidth = minWidth * 3;
        cameraPreview = ViERenderer.CreateRenderer(this, true, isVideoInvert);
        // On a screen 1080 pixels wide this gives 1080 by 607, since 1080 * 9 / 16 = 607.5 and the
        // cast truncates.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(minWidth,
                (int) (minWidth * heightRatio / widthRatio));
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        ((RelativeLayout) findViewById(R.id.play_video_content)).addView(cameraPreview, params);

        mGestureDetector = new GestureDetector(this, new VideoGestureListener(this));
        mGestureDetector.setOnDoubleTapListener(new VideoTapListener(this));
        mScaleGestureDetector = new ScaleGestureDetector(this, new PinchZoomListener(this));
        cameraPreview.setOnTouchListener(new YuntaiTouchListener(this));
        findViewById(R.id.btn_talk).setOnTouchListener(new VoiceTouchListener(this));
        horizontal_sv.setOnScrollChangedListener(new ScrollChangedListener(this));
        btn_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the icon, and the speaker setting is sent for
                // the current callId.
                isMuteOpen = !isMuteOpen;
                btn_mute.setBackgroundResource(isMuteOpen ? R.drawable.selector_function_silence_off
                        : R.drawable.selector_function_silence_on);
                SipManager.getInstance().setSpeakerEnabled(!isMuteOpen, callId);
            }
        });
        findViewById(R.id.btn_snapshot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeSnapshot();
            }
        });
        iv_control_play_or_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button hangs up a connected call and redials a stopped one.
                if (isConncted) {
                    hangUpVideo();
                } else {
                    reCallVideo();
                }
            }
        });
        tv_control_definition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popDefinitionWindow.showAsDropDown(tv_control_definition);
            }
        });
        // Must run before any tap can arrive, because the tap listeners use popDefinitionWindow
        // and popIvBarWindow without a null check.
        createPopups();

        registerReceiver(callStateReceiver, new IntentFilter(SipManager.ACTION_CALL_CHANGED));
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        SensorManager sensors = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor supplies the azimuth that OrientationListener turns into panorama
        // scrolls.
        sensors.registerListener(orientationListener, sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
        ViERenderer.setTakePicHandler(mHandler);
        startTime = System.currentTimeMillis();
        accountManager.getAccount();
        // 7 and 1 run on the next pass of the main looper in that order. 4 fires after ten seconds
        // unless hangUpVideo or onDestroy removes it first.
        myHandler.sendEmptyMessage(7);
        myHandler.sendEmptyMessageDelayed(4, 10 * 1000);
        myHandler.sendEmptyMessage(1);
    }

    /** The control bar (colour seek bars) and the definition choice. */
    private void createPopups() {
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.VERTICAL);
        bar.setBackgroundColor(0xCC333333);
        int[] names = {R.string.luminance, R.string.contrast, R.string.saturability};
        colourBars = new SeekBar[names.length];
        for (int i = 0; i < names.length; i++) {
            TextView name = new TextView(this);
            name.setText(names[i]);
            name.setTextColor(0xFFFFFFFF);
            bar.addView(name);
            colourBars[i] = new SeekBar(this);
            colourBars[i].setMax(100);
            // Every bar starts at 50, which setCsc maps to no change in brightness, contrast or
            // saturation.
            colourBars[i].setProgress(50);
            colourBars[i].setOnSeekBarChangeListener(new ProgressSeekBarListener(this));
            bar.addView(colourBars[i]);
        }
        popIvBarWindow = new PopupWindow(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popIvBarWindow.setOnDismissListener(new DefinitionDismissListener(this));

        LinearLayout levels = new LinearLayout(this);
        levels.setOrientation(LinearLayout.VERTICAL);
        levels.setBackgroundColor(0xCC333333);
        int[] definitions = {R.string.definition1, R.string.definition2, R.string.definition3};
        for (int i = 0; i < definitions.length; i++) {
            // The definition levels sent to the camera are 1 to 3, in button order.
            final int level = i + 1;
            Button choice = new Button(this);
            choice.setText(definitions[i]);
            choice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen label is copied to the definition text before the message is
                    // sent, and the popup closes afterwards.
                    tv_control_definition.setText(((Button) v).getText());
                    SipManager.getInstance().sendMessage(deviceCallUrl,
                            SipMessageBuilder.buildDefinitionMessage(deviceCallUrl, deviceDomain, level), callId,
                            accountManager.getAccount());
                    popDefinitionWindow.dismiss();
                }
            });
            levels.addView(choice);
        }
        popDefinitionWindow = new PopupWindow(levels, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popDefinitionWindow.setOnDismissListener(new DefinitionArrowDismissListener(this));
    }

    /** Calls the camera, once its LAN video password is known when it is on the LAN. */
    final void makeCallDevice(Device device) {
        // A LAN camera with no stored password gets the password dialog instead of a call, and the
        // dialog's buttons take over from there.
        if (device.getIs_lan() && spLan.getString(device.getDevice_id() + "_lan_video_pwd", null) == null) {
            showPasswordDialog();
            return;
        }
        if (isSnapshot) {
            ViERenderer.setTakePic("");
        }
        // The linking overlay stays up until mHandler code 10 reports the first frame.
        ll_linking_video.setVisibility(View.VISIBLE);
        SipManager.getInstance().startCall("sip:" + deviceCallUrl, accountManager.getAccount());
        // Removing code 100 first keeps a single RTP loop, so a redial restarts the five-second
        // timer instead of starting a second chain.
        mHandler.removeMessages(100);
        mHandler.sendEmptyMessageDelayed(100, 5000);
    }

    private void showPasswordDialog() {
        dialogPwdName = new Dialog(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint(R.string.input_pwd);
        content.addView(input);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new PasswordConfirmListener(this, input));
        content.addView(ok);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new PasswordCancelListener(this));
        content.addView(cancel);
        dialogPwdName.setContentView(content);
        dialogPwdName.show();
    }

    final void reCallVideo() {
        isStop = false;
        // Resets the renderer's picture state before redialing, so a new picture can come back
        // through mHandler.
        ViERenderer.setIsReturnPictureState();
        makeCallDevice(device);
    }

    final void hangUpVideo() {
        // Ends the call, then resets the call fields so a later reCallVideo starts from no call.
        // It stops the RTP loop (100), removes myHandler codes 3, 4, 5 and 12 and both input
        // codes, and shows the play icon again.
        SipManager.getInstance().endCall(callId);
        callId = -1;
        isConncted = false;
        isRunOnUI = false;
        isMediaPlaying = false;
        mHandler.removeMessages(100);
        for (int what : new int[] {3, 4, 5, 12}) {
            myHandler.removeMessages(what);
        }
        inputHandler.removeMessages(10);
        inputHandler.removeMessages(11);
        iv_control_play_or_pause.setBackgroundResource(R.drawable.selector_video_btn_play_new);
    }

    final void showMsg(int resId) {
        CustomToast.show(this, resId);
    }

    final void sendRequest(RouteCommand command, String params, boolean showProgress) {
        // Both callbacks only log, so the caller learns nothing of success or failure.
        RouteManager.getInstance().request(this, command, params, new RouteCallback() {
            @Override
            public void OnSuccess(RouteCommand command, String body) {
                CommonUtils.log(command + " " + body);
            }

            @Override
            public void OnFail(RouteCommand command, RouteError error) {
                CommonUtils.log(command + " " + error);
            }
        });
    }

    private void takeSnapshot() {
        // Without mounted external storage, code 1 on mHandler shows the mount error, which stays
        // silent in snapshot mode, and no picture is taken.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mHandler.sendEmptyMessage(1);
            return;
        }
        // Pictures for each camera go in their own folder under external storage, named by device
        // ID.
        File dir = new File(Environment.getExternalStorageDirectory(), "talletro/camera/" + device.getDevice_id());
        dir.mkdirs();
        snapSavePath = dir.getAbsolutePath();
        // The result arrives later as code 0 on mHandler, whose normal branch asks the media
        // scanner to index snapSavePath.
        ViERenderer.setTakePic(snapSavePath + "/");
    }

    /** The video in the middle of the panorama scroll. */
    final void videoCenter() {
        // For example, a 3240-pixel preview in a 1080-pixel scroll view scrolls to 1080. When the
        // preview is no wider than the view, the offset is clamped to 0.
        horizontal_sv.scrollTo(Math.max(0, (cameraPreview.getLayoutParams().width - horizontal_sv.getWidth()) / 2), 0);
        updateAngleMeter(horizontal_sv);
    }

    /** Back to the width of the screen. */
    final void fullSize() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cameraPreview.getLayoutParams();
        // Both dimensions go back to their start values, which undoes any pinch zoom.
        params.width = minWidth;
        params.height = (int) (minWidth * heightRatio / widthRatio);
        cameraPreview.setLayoutParams(params);
        myHandler.sendEmptyMessage(13);
    }

    final void showPopWindowThenHide() {
        popIvBarWindow.showAtLocation(cameraPreview, Gravity.BOTTOM, 0, 0);
        // Removing the pending code 2 restarts the five-second timer on every show.
        myHandler.removeMessages(2);
        myHandler.sendEmptyMessageDelayed(2, 5000);
    }

    final boolean isPortrait() {
        // Both this and isLandscape return false when the orientation is undefined.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The angle of the panorama shown, 0 to 360 degrees over the scroll range. */
    final void updateAngleMeter(HorizontalScrollView scrollView) {
        int range = cameraPreview.getLayoutParams().width - scrollView.getWidth();
        // Integer arithmetic: a range of 2160 with scrollX 1080 shows 180°. A range of 0 or less
        // shows 0° and never divides.
        angleMeter.setText((range > 0 ? scrollView.getScrollX() * 360 / range : 0) + "\u00b0");
    }

    final void scrollViewLeft() {
        // Each step is a tenth of the screen width, for example 108 pixels on a 1080-pixel screen.
        horizontal_sv.smoothScrollBy(-minWidth / 10, 0);
    }

    final void scrollViewRight() {
        horizontal_sv.smoothScrollBy(minWidth / 10, 0);
    }

    /** The swipe's direction along its longer axis; none for a short one. */
    final Direction getDirection(PointF start, PointF end) {
        float dx = end.x - start.x;
        float dy = end.y - start.y;
        // For example, dx 30 and dy -25 are both under MIN_SWIPE, giving none. dx 30 and dy -60
        // give up. Equal lengths on both axes take the vertical branch.
        if (Math.max(Math.abs(dx), Math.abs(dy)) < MIN_SWIPE) {
            return Direction.none;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx < 0 ? Direction.left : Direction.right;
        }
        return dy < 0 ? Direction.up : Direction.down;
    }

    /* A swipe turns the camera as the cloud camera view's fling does; flipped for an inverted video. */
    final void yuntai_left() {
        // left sends +1 on x, right -1, up -1 on y and down +1. move negates all of them for an
        // inverted video.
        move(1, 0);
    }

    final void yuntai_right() {
        move(-1, 0);
    }

    final void yuntai_up() {
        move(0, -1);
    }

    final void yuntai_down() {
        move(0, 1);
    }

    final void yuntai_stop() {
        // Sends one (0, 0) move only while a move is in progress, so repeated stops send nothing.
        if (isControling) {
            isControling = false;
            SipManager.getInstance().sendMessage(device.getSip_username(),
                    SipMessageBuilder.buildMoveMessage("sip:" + deviceCallUrl, 0, 0), callId, accountManager.getAccount());
        }
    }

    private void move(int x, int y) {
        // Marks control as active, so that yuntai_stop sends the stop message.
        isControling = true;
        int sign = isVideoInvert ? -1 : 1;
        SipManager.getInstance().sendMessage(device.getSip_username(),
                SipMessageBuilder.buildMoveMessage("sip:" + deviceCallUrl, sign * x, sign * y), callId, accountManager.getAccount());
    }

    /** The colour seek bars (50 is neutral) on the video. */
    final void setCsc() {
        // Progress 0 to 100 maps to a brightness offset from -127.5 to +127.5 and to contrast and
        // saturation factors from 0 to 2. For example, 75 gives +63.75, 1.5 and 1.5.
        float brightness = (colourBars[0].getProgress() - 50) * 2.55f;
        float contrast = colourBars[1].getProgress() / 50f;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(colourBars[2].getProgress() / 50f);
        // postConcat applies saturation first, then scales each colour channel by contrast and
        // adds brightness as its offset. Alpha is left unchanged.
        matrix.postConcat(new ColorMatrix(new float[] {contrast, 0, 0, 0, brightness, 0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness, 0, 0, 0, 1, 0}));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // The filter works through the paint of a hardware layer on the preview view.
        cameraPreview.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every stop hangs up, and onRestart clears disconnectCount and redials, so the call does
        // not run while the screen is hidden.
        isStop = true;
        hangUpVideo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        disconnectCount = 0;
        reCallVideo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Code 13 is also queued by fullSize, so a rotation is handled like a resize.
        myHandler.sendEmptyMessage(13);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(callStateReceiver);
        unregisterReceiver(headsetReceiver);
        ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(orientationListener);
        // Dismissed here so the control bar's window does not outlive the activity.
        if (popIvBarWindow.isShowing()) {
            popIvBarWindow.dismiss();
        }
        // Removes every myHandler code this class sends, plus the RTP loop's 100, so none of them
        // runs after destroy.
        for (int what : new int[] {1, 2, 3, 4, 5, 7, 12, 13}) {
            myHandler.removeMessages(what);
        }
        mHandler.removeMessages(100);
    }

    /**
     * Handler for picture-taking results and call events. Codes 1, 2, 3 and 11 only show error
     * messages, and they stay silent while isSnapshot is set.
     */
    private static class PictureHandler extends Handler
    {

        /**
         * The no-argument Handler constructor binds to the looper of the thread building the
         * activity, which is the main thread, so every case runs there.
         */
        PictureHandler(PlayVideoActivity activity)
        {
            super();
            this.activity = activity;
        }

        public void handleMessage(Message message)
        {
            switch(message.what)
            {
            // Code 0 carries the bitmap under "get_picture" in the message data.
            case 0:
                if(activity.isSnapshot)
                {
                    // Snapshot mode: the picture is saved for the device, then the video is hung up
                    // whether or not a picture arrived.
                    final Bitmap bitmap = message.getData().getParcelable("get_picture");
                    if(bitmap != null)
                    {
                        (new Thread(new Runnable() {

                            public void run()
                            {
                                // The write happens on a new thread so the main thread is not
                                // blocked. This branch never recycles the bitmap.
                                CommonUtils.saveDevicePicture(activity.device.getDevice_id(), bitmap, activity);
                            }
                        })).start();
                        // Drops further queued code-0 messages on mHandler, so a later copy does not
                        // save a second snapshot.
                        activity.mHandler.removeMessages(0);
                    }
                    activity.hangUpVideo();
                } else
                {
                    // Normal capture: the bitmap only confirms success. It is recycled here, so it
                    // must not be used afterwards.
                    Bitmap bitmap = message.getData().getParcelable("get_picture");
                    if(bitmap != null && !bitmap.isRecycled())
                    {
                        bitmap.recycle();
                        // The success message shows only when a picture came back and had not been
                        // recycled.
                        activity.showMsg(R.string.take_picture_ok);
                    }
                    if(activity != null)
                    {
                        // A media scan is requested for snapSavePath even when no bitmap came back.
                        MediaScannerConnection.scanFile(activity, new String[] {
                            activity.snapSavePath
                        }, new String[] {
                            "image/png"
                        }, null);
                        CommonUtils.log("\u8BF7\u6C42\u626B\u63CF" + activity.snapSavePath);
                    }
                }
                break;

            case 1:
                // Sent by takeSnapshot when external storage is not mounted.
                if(!activity.isSnapshot)
                    activity.showMsg(R.string.take_picture_mount_exception);
                break;

            case 2:
                if(!activity.isSnapshot)
                    activity.showMsg(R.string.take_picture_exception);
                break;

            case 3:
                if(!activity.isSnapshot)
                    activity.showMsg(R.string.take_picture_create_exception);
                break;

            case 11:
                if(!activity.isSnapshot)
                    activity.showMsg(R.string.take_picture_exception);
                break;

            case 10:
                // First frame has arrived. The linking overlay is hidden and the
                // pause icon is shown.
                SipLog.log("PlayVideoActivity", "PICTURE_HAS_COMING");
                activity.ll_linking_video.setVisibility(View.GONE);
                activity.iv_control_play_or_pause.setBackgroundResource(R.drawable.selector_video_btn_pause_new);
                // Each first frame also queues code 3 on myHandler and centres the video in the
                // panorama scroll.
                activity.myHandler.sendEmptyMessage(3);
                activity.videoCenter();
                break;

            case 100:
                // Resends RTP every 5 seconds while the call is running
                SipLog.log("PlayVideoActivity", "SendRTP");
                // Uses whatever callId holds when the timer fires.
                SipManager.getInstance().sendRtp(activity.callId);
                // This loop has no end condition here. It keeps running until pending code-100
                // messages are removed from mHandler.
                activity.mHandler.sendEmptyMessageDelayed(100, 5000L);
                break;
            }
        }

        final PlayVideoActivity activity;
    }

    /**
     * Switches call input on (11) and off (10) for callId.
     */
    private static class AudioInputHandler extends Handler
    {

        AudioInputHandler(PlayVideoActivity activity)
        {
            super();
            this.activity = activity;
        }

        public void handleMessage(Message message)
        {
            switch(message.what)
            {
            case 11:
                // Enables input, then disables it again after 2 seconds
                SipLog.log("PlayVideo", "ENABLE");
                // Each 11 turns input on for the current callId and schedules its own 10 two
                // seconds later.
                SipManager.getInstance().setAudioEnabled(true, activity.callId);
                // A second 11 within the two seconds does not cancel the first pending 10, so input
                // still mutes on the earlier timer.
                activity.inputHandler.sendEmptyMessageDelayed(10, 2000L);
                break;

            case 10:
                SipLog.log("PlayVideo", "INENABLE");
                // Turns input off for callId as it stands when the message runs, not when it was
                // sent.
                SipManager.getInstance().setAudioEnabled(false, activity.callId);
                break;
            }
        }

        final PlayVideoActivity activity;
    }

    private static class UpdateUIFromCallRunnable
        implements Runnable
    {

        UpdateUIFromCallRunnable(PlayVideoActivity activity)
        {
            super();
            this.activity = activity;
        }

        /**
         * Sets cameraPreview as the video view for the current callId.
         */
        public void run()
        {
            SipManager.getInstance().setVideoView(activity.callId, activity.cameraPreview);
        }

        final PlayVideoActivity activity;
    }

    /**
     * Gesture callbacks that only log, except for their return values.
     */
    private static class VideoGestureListener implements GestureDetector.OnGestureListener
    {

        VideoGestureListener(PlayVideoActivity activity)
        {
            this.activity = activity;
        }

        public boolean onDown(MotionEvent e)
        {
            CommonUtils.log("onDown");
            // Returning true keeps the rest of the touch stream coming, which double-tap and
            // single-tap detection rely on. The other callbacks return false.
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            CommonUtils.log("onFling");
            // Returning false leaves flings unconsumed here.
            return false;
        }

        public void onLongPress(MotionEvent e)
        {
            CommonUtils.log("onLongPress");
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            return false;
        }

        public void onShowPress(MotionEvent e)
        {
            CommonUtils.log("onShowPress");
        }

        public boolean onSingleTapUp(MotionEvent e)
        {
            CommonUtils.log("onSingleTapUp");
            return false;
        }

        final PlayVideoActivity activity;
    }

    /**
     * Tap handling for the video view. Double tap calls fullSize.
     */
    private static class VideoTapListener implements GestureDetector.OnDoubleTapListener
    {

        VideoTapListener(PlayVideoActivity activity)
        {
            this.activity = activity;
        }

        public boolean onDoubleTap(MotionEvent e)
        {
            CommonUtils.log("onDoubleTap");
            // A double tap undoes pinch zoom by going back to the screen width and queuing code
            // 13.
            activity.fullSize();
            return false;
        }

        public boolean onDoubleTapEvent(MotionEvent e)
        {
            CommonUtils.log("onDoubleTapEvent");
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            CommonUtils.log("onSingleTapConfirmed");
            // Checks run in order: an open definition popup is dismissed first. The ignore flag is
            // one-shot and is cleared by a single tap. Only after that is the control bar toggled.
            if(activity.popDefinitionWindow.isShowing())
                activity.popDefinitionWindow.dismiss();
            else
            if(activity.isIgnoreSingleTapConfirmed)
            {
                activity.isIgnoreSingleTapConfirmed = false;
                CommonUtils.log("\u7531\u4E8E\u4E91\u53F0\u63A7\u5236\u4E2D\uFF0C\u8FD9\u91CC\u7684\u5355\u51FB\u663E\u9690\u63A7\u5236\u6761\u65B9\u6CD5\u88AB\u5FFD\u7565\uFF01");
            } else
            if(activity.popIvBarWindow != null)
                if(activity.popIvBarWindow.isShowing())
                {
                    activity.popIvBarWindow.dismiss();
                } else
                {
                    activity.showPopWindowThenHide();
                    // Cancels any pending code-2 message on myHandler right after the bar is shown.
                    activity.myHandler.removeMessages(2);
                }
            return false;
        }

        final PlayVideoActivity activity;
    }

    /**
     * Pinch zoom on cameraPreview, portrait only.
     */
    private static class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener
    {

        PinchZoomListener(PlayVideoActivity activity)
        {
            this.activity = activity;
        }

        public boolean onScale(ScaleGestureDetector detector)
        {
            CommonUtils.log("onScale" + detector.getScaleFactor());
            // In landscape, pinches are ignored and the size is left unchanged.
            if(activity.isPortrait())
            {
                // onScale always returns false, so the detector keeps accumulating and the factor
                // stays relative to the start of the pinch. That is why it multiplies beginWidth and
                // not the current width.
                float width = activity.beginWidth * detector.getScaleFactor();
                // Sizes outside the open range (minWidth, maxWidth) are ignored, not clamped.
                if(activity.minWidth < width && width < activity.maxWidth)
                {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)activity.cameraPreview.getLayoutParams();
                    params.width = (int)width;
                    // Keeps the aspect ratio. For example, width 800 with ratio 9:16 gives height 450.
                    params.height = (int)((width * activity.heightRatio) / activity.widthRatio);
                    activity.cameraPreview.setLayoutParams(params);
                }
            }
            return false;
        }

        public boolean onScaleBegin(ScaleGestureDetector detector)
        {
            CommonUtils.log("onScaleBegin");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)activity.cameraPreview.getLayoutParams();
            // Taken once per pinch as the base that onScale multiplies.
            activity.beginWidth = params.width;
            return true;
        }

        public void onScaleEnd(ScaleGestureDetector detector)
        {
            CommonUtils.log("onScaleEnd");
            // Refreshed once the pinch ends, because the scroll range changed with the width.
            activity.updateAngleMeter(activity.horizontal_sv);
        }

        final PlayVideoActivity activity;
    }

    private static class OrientationListener
        implements SensorEventListener
    {

        OrientationListener(PlayVideoActivity activity)
        {
            this.activity = activity;
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy)
        {
        }

        /**
         * values[0] is the azimuth in degrees.
         */
        public void onSensorChanged(SensorEvent event)
        {
            if(event.sensor != null && event.sensor.getType() == Sensor.TYPE_ORIENTATION)
            {
                // -1 marks no earlier reading. The baseline moves on every event, so only a turn
                // faster than detlaRotation per event scrolls. The turn is taken the short way round,
                // so crossing north (359 to 1) is +2.
                float turn = (event.values[0] - activity.lastRotation + 540F) % 360F - 180F;
                // For example, lastRotation 350 and a reading of 10 give (10 - 350 + 540) % 360 -
                // 180 = 20, which is above 15, so the panorama scrolls right. On the first event
                // the turn is computed but only the reading is kept.
                if(activity.lastRotation != -1F)
                    if(turn > activity.detlaRotation)
                        activity.scrollViewRight();
                    else
                    if(turn < -activity.detlaRotation)
                        activity.scrollViewLeft();
                activity.lastRotation = event.values[0];
            }
        }

        final PlayVideoActivity activity;
    }

    private static class HeadsetPlugReceiver extends BroadcastReceiver
    {

        HeadsetPlugReceiver(PlayVideoActivity activity)
        {
            super();
            this.activity = activity;
        }

        /**
         * Uses the headset broadcast's "state" extra. 0 (unplugged) turns the speakerphone on and 1
         * (plugged) turns it off. Other values are only logged, and broadcasts without the extra are
         * ignored.
         */
        public void onReceive(Context context, Intent intent)
        {
            if(intent.hasExtra("state"))
                if(intent.getIntExtra("state", 0) == 0)
                {
                    SipLog.log("PML", "HeadsetPlugReceiver is 0");
                    SipManager.getInstance().setSpeakerOn(true);
                } else
                if(intent.getIntExtra("state", 0) == 1)
                {
                    SipLog.log("PML", "HeadsetPlugReceiver is 1");
                    SipManager.getInstance().setSpeakerOn(false);
                } else
                {
                    SipLog.log("PML", "HeadsetPlugReceiver is XXX:" + intent.getIntExtra("state", 0));
                }
        }

        final PlayVideoActivity activity;
    }

    private static class PlayerCompletionListener
        implements MediaPlayer.OnCompletionListener
    {

        PlayerCompletionListener(PlayVideoActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Playback completion needs no action here.
         */
        public void onCompletion(MediaPlayer mp)
        {
        }

        final PlayVideoActivity activity;
    }

    private static class PlayerErrorListener
        implements MediaPlayer.OnErrorListener
    {

        PlayerErrorListener(PlayVideoActivity activity)
        {
            this.activity = activity;
        }

        /**
         * Returning false makes the player also call its completion listener after this.
         */
        public boolean onError(MediaPlayer mp, int what, int extra)
        {
            // The player is released here and must not be used after this callback.
            mp.release();
            return false;
        }

        final PlayVideoActivity activity;
    }

    /**
     * Five directions, one of which is none.
     */
    public enum Direction
    {
        up,
        down,
        left,
        right,
        /**
         * getDirection returns this for a swipe shorter than MIN_SWIPE on both axes.
         */
        none
    }
}

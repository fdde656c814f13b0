/*
 * Plays a live SIP video call from a camera device in a 16:9 view, with hold-to-talk, a speaker
 * toggle, snapshots and swipe-driven pan and tilt. onCreate reads the device ids from the
 * launching intent, builds the renderer view and registers a call-state receiver. onResume dials
 * through reCallVideo and onStop tears the call down through hangUpVideo. Call-state broadcasts,
 * three main-thread Handlers and the gesture callbacks share callId (-1 when no call),
 * isContented, isRunOnUI, isStop and isSilenceOpen. mHandler samples the transfer speed every 2 s
 * and redials through SPEED_RETRY after 15 s with no data or a stalled ICE negotiation.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.Logger;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.fragment.monitor.MonitorFragment;

import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.api.SipMessageBuilder;
import com.talletro.siplibrary.manage.SipCallSession;
import com.talletro.siplibrary.manage.SipProfile;
import com.talletro.siplibrary.utils.SipLog;
import com.yuantuo.customview.ui.WLToast;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.videoengine.ViERenderer;

import java.io.File;


/**
 * The activity is its own gesture listener and the touch listener of playSurface. Swipes on that
 * surface reach onFling through gestureDetector. The onClick override and most gesture callbacks
 * do nothing.
 */
public class MonitorWLShowView extends BaseActivity implements GestureDetector.OnGestureListener,View.OnClickListener,View.OnTouchListener{
    
    /**
     * Control bar views bound in initView. The talk and speaker buttons are hidden for sipUserName
     * values starting with "cmic01", both at start-up and each time the fast-scene panel is
     * collapsed.
     */
    TextView mFastSceneExpand = null;
    TextView mForSlience = null;
    TextView mForTalk = null;
    TextView mForShot = null;
    LinearLayout monitorFastSceneLayout = null;
    private ViewGroup mainframe;
    
    /**
     * Comes from MonitorFragment.getAccount() in onCreate and may be null. In that case
     * reCallVideo dials nothing and unRegisterAccount does nothing.
     */
    SipProfile account;
    /**
     * Set only from a CALL_CHANGED broadcast whose media status is MEDIA_ACTIVE.
     */
    SipCallSession sipCallSession;
    private String auth; 
    private String password;
    
    /**
     * Read from the "sipusename" intent extra. It becomes deviceSipAccount and the user part of
     * deviceCallUrl.
     */
    String sipUserName;
    private String deviceCallSdomain;
    private String deviceCameraId;
    
    String deviceSipAccount ;
    /**
     * True from onStop until the next reCallVideo. While it is set, a 408 or 480 failure does not
     * trigger the automatic redial in callStateReceiver.
     */
    boolean isStop = false;
    /**
     * Built in onCreate as account@domain. It is the dial target and the destination of the audio
     * and mute messages.
     */
    String deviceCallUrl;
    String deviceControlUrl;
    
    SurfaceView cameraPreview = null;
    
    /**
     * Cumulative byte count from the previous SHOWSPEED sample, kept as the decimal string
     * SipManager returned. The next sample's delta is taken against it.
     */
    String lastTransferred = "0";
    /**
     * Counts 408/480 failures since the last onResume or initData. Only the first one redials.
     */
    int disconnectCount = 0;
    /**
     * Per-device preference read under the key deviceCameraId + "_video_invert". It is handed to
     * the renderer and reverses every pan and tilt direction sent from onFling.
     */
    boolean isVideoInvert = false;
    private int position = -1;
    /**
     * Toggled by OnClickListenerExpandFastScene. True means the fast-scene panel is showing and
     * the three buttons are hidden.
     */
    Boolean showFastScene = false;
    /**
     * Orientation the preview layout was last sized for. onConfigurationChanged compares against
     * it so that each layout change is applied once.
     */
    private Boolean is_portrait = true;
    private SharedPreferences sp;
    
    /**
     * Message codes for inputHandler. ENABLE opens the microphone and INENABLE closes it.
     */
    private static final int INENABLE = 10;
    private static final int ENABLE = 11;
    
    /**
     * mHandler message that hangs up and redials. At most one copy is kept pending, because each
     * sender checks hasMessages first, except the immediate send on a failed negotiation.
     */
    private static final int SPEED_RETRY = 5;
    
    private static final int SPEED_RETRY_FORCE = 6;
    /**
     * Delay in milliseconds before a stall or an unfinished negotiation forces a redial.
     */
    private static final int SPEED_RETRY_TIME = 15000;
    
    /**
     * Sampling period in seconds. It is multiplied by 1000 when SHOWSPEED is re-posted, and the
     * speed calculation divides by the same 2.
     */
    private static final int SHOWSPEED_INTERVAL = 0x2;
    private static final int SHOWSPEED = 0x3;
    private static final int KEYFRAME = 0x4;
    /**
     * AUTO_SILENCE is the message code. AUTO_SILENCE_TIME is in seconds, so 20 becomes a 20000 ms
     * delay.
     */
    private static final int AUTO_SILENCE = 12;
    private static final int AUTO_SILENCE_TIME = 20;
    private static final int SEND_RTP = 100;
    private static final int NEGOTIATION_UNKNOWN = 0x0;
    private static final int NEGOTIATION_INPROGRESS = 0x1;
    private static final int NEGOTIATION_SUCCESS = 0x2;
    private static final int NEGOTIATION_FAIL = 0x3;
    /**
     * -1 means no live call. hangUpVideo sets -1 and a MEDIA_ACTIVE broadcast with an active
     * session sets the real id. Every SipManager call in this class passes it.
     */
    int callId ;
    /**
     * Set true only by myHandler message 10 and cleared by onResume, onStop and most call-state
     * broadcasts. Talk, speaker toggling and pan/tilt are all gated on it.
     */
    Boolean isContented = false;
    
    /**
     * Marks that the video view has been bound for the current call. KEYFRAME and the key_found
     * path then skip binding again. hangUpVideo clears it.
     */
    boolean isRunOnUI = false;
    
    int seq = 0;
    /**
     * True means the speaker is off and the button shows the speaker-off icon. False means the
     * speaker is on.
     */
    boolean isSilenceOpen = true;
    
    /**
     * Created during activity construction with no Looper argument, so it runs on the main thread.
     * It handles speed sampling, stall redial, the delayed KEYFRAME bind and AUTO_SILENCE.
     */
    Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SHOWSPEED:
                if (callId != -1) {
                    // The value is a running total for the call. An empty result skips this
                    // sample, but the loop is still re-posted below.
                    String transferred = SipManager.getInstance().getTransferredSize(callId);
                    if (!TextUtils.isEmpty(transferred)) {
                        long speed = 0;
                        // bytes received since the last sample, averaged over the sampling interval
                        try {
                            speed = (Long.parseLong(transferred) - Long.parseLong(lastTransferred));
                            if (speed > 0) {
                                // SHOWSPEED runs every SHOWSPEED_INTERVAL (2) seconds, so halving
                                // the byte delta gives bytes per second. For example, a counter
                                // going from 1000 to 5000 gives 2000. A counter that did not grow
                                // counts as 0. lastTransferred moves only when both values parse.
                                speed = speed/2 ;
                            } else {
                                speed = 0;
                            }
                            lastTransferred = transferred;
                        } catch (NumberFormatException e) {
                            speed = 0;
                            e.printStackTrace();
                        }
                        // A zero sample arms one SPEED_RETRY 15 s out. The hasMessages check keeps
                        // later zero samples from pushing the deadline back. Example: a zero
                        // sample at t=0 arms a redial for t=15, zero samples at t=2 and t=4 leave
                        // it alone, and a nonzero sample at t=6 cancels it.
                        if (speed == 0 ) {
                            Logger.debug("检测到速度为0KB");
                            if(!mHandler.hasMessages(SPEED_RETRY)){
                                Logger.debug("发送延迟10秒重呼");
                                mHandler.sendEmptyMessageDelayed(SPEED_RETRY, SPEED_RETRY_TIME);
                            } else {
                                Logger.debug("10秒重呼已经存在,不再发送");
                            }
                        } else {
                            if(mHandler.hasMessages(SPEED_RETRY)){
                                mHandler.removeMessages(SPEED_RETRY);
                            }
                        }
                        if (cameraPreview != null) {
                        }
                    }
                }
                // Removing before re-posting keeps a single SHOWSPEED chain even if myHandler
                // message 10 starts it again. The chain keeps running while callId is -1 and stops
                // only when hangUpVideo removes it.
                mHandler.removeMessages(SHOWSPEED);
                mHandler.sendEmptyMessageDelayed(SHOWSPEED, SHOWSPEED_INTERVAL * 1000);
                break;
            case KEYFRAME:
                // Fallback bind posted by startView 10 s after creation. It does nothing if a
                // broadcast has already bound the view, and it shows the offline toast when no
                // call id exists yet.
                if (!isRunOnUI) {
                    if (callId != -1) {
                                        isRunOnUI = true;
                                        // The handler already runs on the main thread, so
                                        // runOnUiThread runs the binding immediately.
                                        runOnUiThread(new UpdateUIFromCallRunnable(MonitorWLShowView.this));
                    } else {
                      WLToast.showToast(MonitorWLShowView.this, getResources().getString(R.string.device_offline), Toast.LENGTH_LONG);
                    }
                }
                break;
                
            case SPEED_RETRY:
                // hangUpVideo clears every mHandler timer, including SHOWSPEED. Speed sampling
                // resumes only when myHandler receives message 10 for the new call.
                if (callId != -1) {
                    Logger.debug("没有数据流,重连callId=" + callId);
                    mHandler.removeMessages(SPEED_RETRY);
                    hangUpVideo();
                    reCallVideo();
                }
                break;
                

            // Resets the flag and the icon to speaker off, and switches the speaker off.
            case AUTO_SILENCE:
                SipManager.getInstance().setSpeakerEnabled(false, callId);
                isSilenceOpen = true;
                mForSlience.setBackgroundResource(R.drawable.button_speaker_off_selector);
                break;
                
            default:
                break;
            }
        };
    };
    /**
     * Minimum swipe length in pixels along the dominant axis before onFling sends a move.
     */
    private final int MINLEN = 80;
    private GestureDetector gestureDetector;
    /**
     * Pulses the microphone. ENABLE opens it and schedules INENABLE 2 s later. After a successful
     * negotiation, ENABLE is posted 2 s out, so the microphone is open from about 2 s to 4 s after
     * that broadcast.
     */
    Handler inputHandler = new Handler()
    {
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case INENABLE:
            SipManager.getInstance().setAudioEnabled(false, callId);
            break;
        case ENABLE:
            SipManager.getInstance().setAudioEnabled(true, callId);
            inputHandler.sendEmptyMessageDelayed(INENABLE, 2000);
            break;
        default:
            break;
        }
        };
    };

    private static final int SHOWPOP = 0x1;
    private static final int HIDEPOP = 0x2;
    

    /**
     * Handed to ViERenderer.setTakePicHandler. Codes 0 to 3 and 11 report snapshot results as
     * toasts, and 10 marks the stream as playing. Within this file only code 1 is sent to it
     * directly, from OnClickListenerForShot.
     */
    Handler myHandler = new Handler()
    {
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0: 
            // The success hint is formatted with a fixed folder string, not with the per-device
            // subfolder the snapshot is written to.
            WLToast.showToast(MonitorWLShowView.this, 
                    String.format(getString(R.string.home_monitor_snapshot_success_hint), "/talletro/camera"), Toast.LENGTH_SHORT);
            break;
            
        case 1: 
            WLToast.showToast(MonitorWLShowView.this, 
                    getResources().getString(R.string.take_picture_mount_exception), Toast.LENGTH_SHORT);
            break;
            
        case 2: 
            WLToast.showToast(MonitorWLShowView.this, 
                    getResources().getString(R.string.take_picture_exception), Toast.LENGTH_SHORT);
            break;     
            
        case 3: 
            WLToast.showToast(MonitorWLShowView.this, 
                    getResources().getString(R.string.take_picture_create_exception), Toast.LENGTH_SHORT);
            break;
            
        case 10:
            // The only place isContented becomes true. It also starts the 2 s SHOWSPEED loop.
            changeActionBar(getResources().getString(R.string.home_monitor_playing));
            isContented = true;
            mHandler.sendEmptyMessage(SHOWSPEED);
            break;
            
        case 11:
            WLToast.showToast(MonitorWLShowView.this, 
                    getResources().getString(R.string.take_picture_exception), Toast.LENGTH_SHORT);
            break;
        default:
            break;
        }
    };
    };
    
    
    final void changeActionBar(String title){
    	getCompatActionBar().setTitle(title);
    }

    
    /**
     * Order matters here. The intent extras must be read before initView, which reads sipUserName.
     * initData must create cameraPreview before startView reads its visibility. The deviceId extra
     * is required because startsWith is called on it directly.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is shown, so a long view does not dim the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.monitor_wla_show_view);
        sp = getSharedPreferences("spConfig", Context.MODE_PRIVATE);
        
        Intent intent = getIntent();
        account = MonitorFragment.getAccount();
        if (account != null) {
        	SipLog.debug("Monitor", "account is :"+ account.user);
		} else {
			SipLog.debug("Monitor", "account is null");
		}
        
        sipUserName  = intent.getStringExtra("sipusename");
        deviceCallSdomain  = intent.getStringExtra("sipsdomain");
        deviceCameraId  = intent.getStringExtra("deviceId");
        // The non-short-circuit | evaluates both prefix tests. Only devices matching either prefix
        // accept pan/tilt from onFling.
        isPenguin = deviceCameraId.startsWith("cmic01")|deviceCameraId.startsWith("cmic04");
        Logger.debug("sipUserName =" + sipUserName + "   deviceCallSdomain" + deviceCallSdomain + "     deviceCameraId+" + deviceCameraId);
        isVideoInvert = sp.getBoolean(deviceCameraId+"_video_invert", false);
        initView();
        initData();
        resetActionMenu();
		getCompatActionBar().setDisplayHomeAsUpEnabled(true);
		getCompatActionBar().setIconText(getResources().getString(R.string.home_camera_monitor));
		// Follows the sensor. onConfigurationChanged re-sizes the preview when the orientation
		// flips.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		changeActionBar(getResources().getString(R.string.monitor_cloud_video_camera_wla));
		startView();
		// deviceCallUrl, which onResume dials, has no "sip:" prefix; deviceControlUrl has it.
		deviceSipAccount = sipUserName;
		deviceCallUrl = deviceSipAccount + "@" + deviceCallSdomain;
		deviceControlUrl = "sip:" + deviceCallUrl;
		gestureDetector = new GestureDetector(this, this);
		// playSurface comes from the layout and only receives gestures. The video itself is drawn
		// in cameraPreview, which initData adds to mainframe.
		playSurface = (SurfaceView) findViewById(R.id.playSurface);
		playHolder = playSurface.getHolder();
		playHolder.setFormat(PixelFormat.RGB_565);
		playSurface.setOnTouchListener(this);
		// Long-clickable matters because onDown returns false. The view's own onTouchEvent then
		// claims the DOWN event, so the rest of the gesture still reaches gestureDetector and a
		// fling can be recognised.
		playSurface.setLongClickable(true);  
    }

    
    
    /**
     * Fills a new DisplayMetrics from the default display on each call. widthPixels and
     * heightPixels follow the current orientation.
     */
    public static DisplayMetrics getDeviceSize(Context context){
        DisplayMetrics dm = new DisplayMetrics();  
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);  
        return dm;
    }
    
    
    @SuppressLint("NewApi")
    private void goLandscape() {
        is_portrait = false;
        LinearLayout.LayoutParams cameraParams = (LinearLayout.LayoutParams)cameraPreview.getLayoutParams();
        cameraParams.width = getDeviceSize(this).widthPixels;
        cameraParams.height = getDeviceSize(this).heightPixels;
        cameraPreview.setLayoutParams(cameraParams);
       
        getCompatActionBar().hide();
    }
    
    @SuppressLint("NewApi")
    private void goPortrait() {
        is_portrait = true;
        LinearLayout.LayoutParams cameraParams = (LinearLayout.LayoutParams)cameraPreview.getLayoutParams();
        cameraParams.width = getDeviceSize(this).widthPixels;
        // Height is width * 9 / 16, truncated. Example: a width of 1080 gives 607.5, stored as
        // 607.
        cameraParams.height = (int)(cameraParams.width/16.0f*9.0f);
        cameraPreview.setLayoutParams(cameraParams);
        getCompatActionBar().show();
        
    }
    
    
    @Override
    public void onClick(View v) {
    }

    
    /**
     * Disables audio and speaker for the current call before hangUpAll, because callId is set to
     * -1 right after. Clearing every timer keeps a stale retry, speed sample, auto-silence or
     * microphone pulse from acting on the next call.
     */
    final void hangUpVideo(){
    	changeActionBar(getResources().getString(R.string.monitor_wl_for_pause));
        if (callId != -1) {
            SipManager.getInstance().setAudioEnabled(false, callId);
            SipManager.getInstance().setSpeakerEnabled(false, callId);
        }
        SipManager.getInstance().hangUpAll();
        callId = -1;
        isRunOnUI = false;
        mHandler.removeMessages(SPEED_RETRY);
        mHandler.removeMessages(HIDEPOP);
        mHandler.removeMessages(SHOWSPEED);
        mHandler.removeMessages(KEYFRAME);
        mHandler.removeMessages(AUTO_SILENCE);
        inputHandler.removeMessages(ENABLE);
        inputHandler.removeMessages(INENABLE);
        myHandler.removeMessages(0);
        myHandler.removeMessages(11);
        myHandler.removeMessages(1);
        myHandler.removeMessages(3);
        myHandler.removeMessages(2);
    }
    
    
    /**
     * Creates the renderer only once, so a second call reuses the existing view. The view stays
     * GONE until startView. The receiver registered here must be balanced by the
     * unregisterReceiver in onDestroy.
     */
    private void initData() {
        disconnectCount = 0;
        if (cameraPreview == null) {
        	cameraPreview = ViERenderer.CreateRenderer(this,true, isVideoInvert);
        	// CameraSurfaceHeight is only the initial height. Both dimensions are overwritten with
        	// full width and a 16:9 height, so a width of 720 gives 405.
        	RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CameraSurfaceHeight);  
        	lp.width = getDeviceSize(this).widthPixels;
            lp.height = (int)(lp.width/16.0f*9.0f);
        	lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        	cameraPreview.setVisibility(View.GONE);
			mainframe.addView(cameraPreview,lp);
        } else {
            SipLog.debug("MainActivity", "NO NEED TO Create Local Renderer");
        }
        
        // The same receiver is also registered here for CALL_CHANGED, once per screen. onReceive
        // acts only on CALL_CHANGED, and onDestroy unregisters it once, which drops every filter.
        registerReceiver(callStateReceiver,new IntentFilter("com.talletro.siplibrary.service.MESSAGE_RECEIVED"));
        registerReceiver(callStateReceiver,new IntentFilter("com.talletro.siplibrary.service.CALL_CHANGED"));
        
        
        ViERenderer.setTakePicHandler(myHandler);
    }
    private static final int CameraSurfaceHeight = 500;
    
    
    /**
     * Must run after sipUserName is set, since the "cmic01" prefix test reads it.
     */
    private void initView() {
        mainframe = (ViewGroup)findViewById(R.id.mainframe);
		mFastSceneExpand = (TextView) findViewById(R.id.monitor_fastscene_expand);
		mForTalk = (TextView) findViewById(R.id.monitor_for_talk);
		mForSlience = (TextView) findViewById(R.id.monitor_for_slience);
		mForShot = (TextView) findViewById(R.id.monitor_for_shot);
		monitorFastSceneLayout = (LinearLayout) findViewById(R.id.monitor_fast_scene_fragment);
		mFastSceneExpand.setOnClickListener(new OnClickListenerExpandFastScene());
		monitorFastSceneLayout.setVisibility(View.GONE);
		if (sipUserName.startsWith("cmic01")) {
			 mForTalk.setVisibility(View.GONE);
			 mForSlience.setVisibility(View.GONE);
		}
		mForShot.setOnClickListener(new OnClickListenerForShot());
		mForSlience.setOnClickListener(new OnClickListenerForSlience());
		mForTalk.setOnClickListener(new OnClickListenerForTalk());
		// hold to talk: microphone open while pressed, speaker back on when released
		mForTalk.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Press: the speaker goes off and the icon follows, the microphone opens, and an
				// audio message with mode "input" is sent to the device for this call. Nothing
				// happens until isContented is true.
				case MotionEvent.ACTION_DOWN:
					if (isContented) {
						WLToast.showToast(MonitorWLShowView.this, getString(R.string.home_monitor_hold_to_talk), Toast.LENGTH_SHORT);
						
						isSilenceOpen = true;
		                mForSlience.setBackgroundResource(R.drawable.button_speaker_off_selector);
						
						SipManager.getInstance().setAudioEnabled(true, callId);
	        	        SipManager.getInstance().setSpeakerEnabled(false, callId);

						SipManager.getInstance().sendMessage(deviceCallUrl, SipMessageBuilder.buildAudioMessage(deviceCallUrl, deviceCallSdomain, "input"), 
								callId, account);
						
					}
					break;
				case MotionEvent.ACTION_UP:
				// Release or cancel: the microphone closes, the speaker comes back on, an "output"
				// audio message is sent, and AUTO_SILENCE is queued. Each release queues its own
				// message, so the earliest one turns the speaker off 20 s after that release.
				case MotionEvent.ACTION_CANCEL:
					if (isContented) {
						SipManager.getInstance().setAudioEnabled(false, callId);
                        SipManager.getInstance().setSpeakerEnabled(true, callId);
                        
                        SipManager.getInstance().sendMessage(deviceCallUrl, SipMessageBuilder.buildAudioMessage(deviceCallUrl, deviceCallSdomain, "output"), 
                                callId, account);
                        
                        isSilenceOpen = false;
                        mForSlience.setBackgroundResource(R.drawable.button_speaker_on_selector);
                        mHandler.sendEmptyMessageDelayed(AUTO_SILENCE, AUTO_SILENCE_TIME * 1000);
                        
					}
					break;
				default:
					break;
				}
				
				// Returning false leaves the event to the view's default handling, so the button's
				// click listener still receives the click.
				return false;
			}
		});
    }

    /**
     * Swaps the fast-scene panel with the three control buttons and flips the expand icon. On
     * collapse it re-applies the "cmic01" rule, so those devices never get their talk and speaker
     * buttons back.
     */
    public class OnClickListenerExpandFastScene implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if(showFastScene){
				monitorFastSceneLayout.setVisibility(View.GONE);
				mForTalk.setVisibility(View.VISIBLE);
				mForSlience.setVisibility(View.VISIBLE);
				mForShot.setVisibility(View.VISIBLE);
				if (sipUserName.startsWith("cmic01")) {
					mForTalk.setVisibility(View.GONE);
					mForSlience.setVisibility(View.GONE);
				}
				mFastSceneExpand.setBackgroundResource(R.drawable.monitor_wl_fastscene_expand);
				showFastScene = false;
			}else{
				monitorFastSceneLayout.setVisibility(View.VISIBLE);
				mForTalk.setVisibility(View.GONE);
				mForSlience.setVisibility(View.GONE);
				mForShot.setVisibility(View.GONE);
				mFastSceneExpand.setBackgroundResource(R.drawable.monitor_wl_fastscene_expanded);
				showFastScene = true;
			}
		}
    }

    public class OnClickListenerForShot implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Stays empty when external storage is not mounted, which routes to the mount-error
			// toast (message 1). Otherwise it is a per-device folder that is created on demand.
			// The trailing slash is added when it is passed to ViERenderer.setTakePic.
			String takePicDir = "";
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				takePicDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/talletro/camera/"+deviceCameraId; 
                File dirFile = new File(takePicDir);
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
			}
			if (TextUtils.isEmpty(takePicDir)) {
				myHandler.sendEmptyMessage(1);
            }else {
                ViERenderer.setTakePic(takePicDir + "/");
            }
		}
    }

    public class OnClickListenerForSlience implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// isSilenceOpen is read before it is flipped. Example: with the flag true (speaker
			// off), the icon becomes speaker-on, the speaker is enabled, a mute message with
			// "false" is sent, and the flag becomes false. The microphone is turned off in both
			// directions.
			if (isContented) {
			    if (!isSilenceOpen) {
			        mForSlience.setBackgroundResource(R.drawable.button_speaker_off_selector);
                }else {
                    mForSlience.setBackgroundResource(R.drawable.button_speaker_on_selector);
                }
                SipLog.debug("PlayVideo", "isSilence is:" + isSilenceOpen);
                SipManager.getInstance().setAudioEnabled(false, callId);
    	        SipManager.getInstance().setSpeakerEnabled(isSilenceOpen, callId);
    	        SipManager.getInstance().sendMessage(deviceCallUrl, SipMessageBuilder.buildMuteMessage(deviceCallUrl, deviceCallSdomain, (!isSilenceOpen?"true":"false")), callId, account);
    	        isSilenceOpen = !isSilenceOpen;
			}
		}
    }

    public class OnClickListenerForTalk implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		}
    }

    
    /**
     * Clears isStop even when it dials nothing. A null url or account leaves the screen without a
     * call. The new call's id arrives later through a MEDIA_ACTIVE broadcast, not from startCall
     * here.
     */
    final void reCallVideo() {
        isStop = false;
        if (deviceCallUrl != null && account != null) {
            ViERenderer.setIsReturnPictureState();
            SipManager.getInstance().startCall(deviceCallUrl, account);
        }
    }
    
    
    final void  stopMove(){
        // Sends a zero move to deviceSipAccount with the control URL. It is run from the pan
        // threads after their 2 s sleep and reads callId at that moment.
        SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl,0, 0), callId, account);
    }
    
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch on playSurface goes to the detector. Its result is returned so that the view
        // only falls back to its own handling when the detector declines the event.
        return gestureDetector.onTouchEvent(event);
    }



    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * Set in onCreate from the deviceId prefix.
     */
    private boolean isPenguin = false;
    // a swipe longer than MINLEN turns the camera in that direction for two seconds
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // Absolute deltas on each axis pick pan or tilt, and the sign of the raw delta picks the
        // direction. Example: a swipe from x=400 to x=250 with 30 px of vertical travel gives
        // distanceX 150 > 30 and > 80, so a left swipe sends (1,0), or (-1,0) when the video is
        // inverted.
        float oldx = e1.getX();
        float x = e2.getX();
        float oldy = e1.getY();
        float y = e2.getY();
        float distance = 0;
        
        float distanceX = 0;
        float distanceY = 0;
        if (oldx > x ) {
            distanceX = (oldx -x);
        }else{
            distanceX = (x - oldx);
        }
        
        if (oldy > y ) {
            distanceY = (oldy - y);
        }else{
            distanceY = (y -oldy);
        }
        
        if (distanceX > distanceY ) {
            distance = distanceX;
            // Without a connection or a matching device, the toast is shown for any fling, even
            // one shorter than MINLEN.
            if (isContented && isPenguin) {
				if (oldx > x) {
	                if (distance > MINLEN) {
	                    // A background thread sends the move, sleeps 2000 ms and then sends
	                    // stopMove, so the main thread is never blocked by the sleep. Overlapping
	                    // swipes each start their own thread.
	                    new Thread(){
	                        public void run() {
	                            try {
	                                if (!isVideoInvert) {
	                                	SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl,1, 0), callId, account);
									} else {
										SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl, -1, 0), callId, account);
									}
	                                Thread.sleep(2000);
	                            } catch (InterruptedException e) {
	                                e.printStackTrace();
	                            }
	                            stopMove();
	                        };
	                    }.start();
	                }
	            }else if (oldx < x) {
	                if (distance > MINLEN) {
	                    new Thread(){
	                        public void run() {
	                            try {
	                                if (!isVideoInvert) {
	                                	SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl,-1, 0), callId, account);
									} else {
										SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl, 1, 0), callId, account);
									}
	                                Thread.sleep(2000);
	                            } catch (InterruptedException e) {
	                                e.printStackTrace();
	                            }
	                            stopMove();
	                        };
	                    }.start();
	                }
	            }
			} else {
				WLToast.showToast(this, getResources().getString(R.string.home_monitor_statue_not_can_not_control_hint), Toast.LENGTH_LONG);
			}
            
        }else{
            distance = distanceY;
            if (isContented && isPenguin) {
            	 // An upward swipe (oldy > y) sends (0,-1) and a downward one sends (0,1).
            	 // isVideoInvert swaps the two.
            	 if (oldy > y) {
                     if (distance > MINLEN) {
                         new Thread(){
                             public void run() {
                                 try {
                                     if (!isVideoInvert) {
                                    	 SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl,0, -1), callId, account);
									} else {
										SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl,0, 1), callId, account);
									}
                                     Thread.sleep(2000);
                                 } catch (InterruptedException e) {
                                     e.printStackTrace();
                                 }
                                 stopMove();
                             };
                         }.start();
                     }
                 }else if (oldy < y) {
                     if (distance > MINLEN) {
                         new Thread(){
                             public void run() {
                                 try {
                                     if (!isVideoInvert) {
                                    	 SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl,0, 1), callId, account);
									} else {
										SipManager.getInstance().sendMessage(deviceSipAccount, SipMessageBuilder.buildMoveMessage(deviceControlUrl,0, -1), callId, account);
									}
                                     Thread.sleep(2000);
                                 } catch (InterruptedException e) {
                                     e.printStackTrace();
                                 }
                                 stopMove();
                             };
                         }.start();
                     }
                 }
			} else {
				WLToast.showToast(this, getResources().getString(R.string.home_monitor_statue_not_can_not_control_hint), Toast.LENGTH_LONG);
			}
           
        }
        return false;
    }

    
    @Override
    public void onLongPress(MotionEvent e) {
        
    }



    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return false;
    }



    @Override
    public void onShowPress(MotionEvent e) {
        
    }



    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
    // follows the call state and the ICE negotiation of the video call
    private BroadcastReceiver callStateReceiver = new BroadcastReceiver(){
    	 @Override
         public void onReceive(Context context, Intent intent) { 

             if(intent.getAction().equals("com.talletro.siplibrary.service.CALL_CHANGED")){
                 runOnUiThread(new UpdateUIFromCallRunnable(MonitorWLShowView.this));
                 SipCallSession callInfo = intent.getParcelableExtra("call_info");
                 // Used only when the broadcast carries no call_info. In that case -1 means
                 // nothing is done.
                 int mediaStatus = intent.getIntExtra("key_found",-1);
                 if (callInfo != null) {
                	 int lastStatusCode = callInfo.getLastStatusCode();
                	 // Every listed call state sets a title and clears isContented. Only myHandler
                	 // message 10 sets it true again.
                	 switch (callInfo.getCallState()) {
                	 case -1:
                	     changeActionBar(getResources().getString(R.string.home_monitor_server_exception_error));
                	     isContented = false;
                	     break;
    				 case 1:
    			 		changeActionBar(getResources().getString(R.string.monitor_wl_for_call_title_calling));
                        isContented = false;
    			 		break;
    					
    				 case 2:
    				 case 3:
    				 case 4:
    					changeActionBar(getResources().getString(R.string.monitor_wl_for_call_title_calling));
                        isContented = false;
    					break;
    					
    				 case SipCallSession.CONFIRMED:
    					changeActionBar(getResources().getString(R.string.monitor_wl_for_call_title_calling));
                        isContented = false;
    					break;
    					
    				 case SipCallSession.DISCONNECTED:
    					changeActionBar(getResources().getString(R.string.home_monitor_call_disconnected_hint));
                        isContented = false;
    					break;

                     default:
                         break;
                	 }
                	 switch (callInfo.getMediaStatus()) {
                     case SipCallSession.MEDIA_NONE:
                         // A 408 or 480 adds to disconnectCount. Only the first such failure since
                         // onResume, and only while the screen is not stopped, hangs up and
                         // redials. A second failure just shows the timeout title.
                         if (lastStatusCode == 408 || lastStatusCode == 480) {
                             changeActionBar(getResources().getString(R.string.home_monitor_request_time_out_hint));
                             disconnectCount ++;
                             if (disconnectCount == 1) {
                                 if (!isStop) {
                                     hangUpVideo();
                                     reCallVideo();
                                 }
                             }
                             isContented = false;
                         }else if (lastStatusCode == 486) {
                             changeActionBar(getResources().getString(R.string.home_monitor_request_time_out_hint));
                             isContented = false;
                         }else if (lastStatusCode == 487) {
                             changeActionBar(getResources().getString(R.string.home_monitor_request_time_out_hint));
                             isContented = false;
                         }else if (lastStatusCode > 500) {
                             changeActionBar(getResources().getString(R.string.home_monitor_request_time_out_hint));
                             isContented = false;
                         }
                         break;
                     case SipCallSession.MEDIA_ACTIVE:
                         // The call id is taken from the session only when it reports active. NAT
                         // details for that call are then fetched as JSON.
                         sipCallSession = intent.getParcelableExtra("call_info");
                         if (sipCallSession.isActive()) {
                             callId = sipCallSession.getCallId();
                             String natInfo = SipManager.getInstance().getNatInfo(callId);
                             if(!TextUtils.isEmpty(natInfo)){
                                 JSONObject natJson;
                                 try {
                                     natJson = new JSONObject(natInfo);
                                     SipLog.debug("PlayVideo", "TextUtils.isEmpty no ");
                                     if (!natJson.isNull("video_ICEstate")) {
                                         SipLog.debug("PlayVideo", "video_ICEstate no ");
                                         // On a successful negotiation, the view is bound, any
                                         // pending stall redial is cancelled, and the microphone
                                         // pulse is scheduled.
                                         if (natJson.getString("video_ICEstate").equals("Negotiation Success")) {
                                             isRunOnUI = true;
                                             runOnUiThread(new UpdateUIFromCallRunnable(MonitorWLShowView.this));
                                             // Cancels any recall armed during "Negotiation In
                                             // Progress", so a call that did
                                             // connect is not torn down.
                                             if (mHandler.hasMessages(SPEED_RETRY)) {
                                                 mHandler.removeMessages(SPEED_RETRY);
                                             }
                                             inputHandler.sendEmptyMessageDelayed(ENABLE, 2000);
                                             
                                             String videoPeerIP ;
                                             String audioPeerIP ;
                                             String videoLocalLeftIP ;
                                             String videoLocalRightIP ;
                                             
                                             SipLog.debug("PlayVideo", "video_ICEstate Negotiation Success ");
                                             if (natJson.isNull("video_peer")) {
                                                 videoPeerIP = "";
                                             }else {
                                                 videoPeerIP = natJson.getString("video_peer");
                                             }
                                             
                                             if (natJson.isNull("audio_peer")) {
                                                 audioPeerIP = "";
                                             }else {
                                                 audioPeerIP = natJson.getString("audio_peer");
                                             }
                                             
                                             if (natJson.isNull("video_addr_0_L")) {
                                                 videoLocalLeftIP = "";
                                             }else {
                                                 videoLocalLeftIP = natJson.getString("video_addr_0_L");
                                             }
                                             
                                             if (natJson.isNull("video_addr_0_R")) {
                                                 videoLocalRightIP = "";
                                             }else {
                                                 videoLocalRightIP = natJson.getString("video_addr_0_R");
                                             }
                                             
                                             // The peer and local candidate addresses are split at
                                             // ":" to drop the port and are then logged.
                                             if (!TextUtils.isEmpty(videoPeerIP) && !TextUtils.isEmpty(audioPeerIP)) {
                                                 String audioip = audioPeerIP.split(":")[0];
                                                 String videoip = videoPeerIP.split(":")[0];
                                                 String videoLeftIP = videoLocalLeftIP.split(":")[0];
                                                 String videoRightIP = videoLocalRightIP.split(":")[0];
                                                 SipLog.debug("PlayVideo", "video_addr_0_L:"+ videoLeftIP + ";video_addr_0_R:" + videoRightIP + ";audio_peer:"+ audioip + ";video_peer:"+ videoip);
                                                 if (!videoLeftIP.equals(videoip)) {
                                                     String firstOctet = videoLeftIP.split("\\.")[0];
                                                     if (!firstOctet.equals("10") && !firstOctet.equals("172")) {
                                                         if (firstOctet.contains("192")) {
                                                             
                                                         }
                                                     }
                                                 }
                                             }
                                                                                    
                                         } else if (natJson.getString("video_ICEstate").equals("Negotiation Failed")) {
                                             
                                             // A failed ICE negotiation goes straight to the SPEED_RETRY
                                             // case, which hangs up and calls again at once.
                                             mHandler.sendEmptyMessage(SPEED_RETRY);
                                             
                                         }else if (natJson.getString("video_ICEstate").equals("Negotiation In Progress")) {
                                             
                                             // Arms a single redial 15 s out, unless one is
                                             // already pending. A later "Negotiation Success"
                                             // broadcast cancels it.
                                             if(!mHandler.hasMessages(SPEED_RETRY)){
                                                 mHandler.sendEmptyMessageDelayed(SPEED_RETRY, SPEED_RETRY_TIME);
                                             }
                                         }
                                     }
                                 } catch (JSONException e) {
                                     // A malformed or unexpected NAT JSON is logged and the rest
                                     // of the broadcast is ignored.
                                     e.printStackTrace();
                                 } catch (Exception e) {
                                     e.printStackTrace();
                                 }
                             }
                         }
                         break;
                     case 4:
                         // Media status 4 shows the cannot-control title and marks the stream as
                         // not connected.
                         changeActionBar(getResources().getString(R.string.home_monitor_statue_not_can_not_control_hint));
                         isContented = false;
                         break;
                     default:
                         break;
                	 }
                 } else if(mediaStatus != -1){
                     // Without call_info but with key_found present, the view is bound once and
                     // the playing title is shown. isContented stays false.
                     if (!isRunOnUI) {
                         isRunOnUI = true;
                         changeActionBar(getResources().getString(R.string.home_monitor_playing));
                         runOnUiThread(new UpdateUIFromCallRunnable(MonitorWLShowView.this));
                     }
                 }
             }
    	 }
     };



    @Override
    protected void onResume() {
        // Resets the connection flags and the failure count before dialling, so each return to the
        // screen gets one fresh automatic redial on a 408/480.
        super.onResume();
        isContented = false;
        disconnectCount = 0;
        reCallVideo();
        isStop = false;
    }



    @Override
    protected void onStop() {
        super.onStop();
        
        // isStop is set before hangUpVideo, so a 408/480 broadcast that arrives afterwards does
        // not redial while the screen is stopped.
        isContented = false;
        isStop = true;
        hangUpVideo();
    }

    @Override
    public void onDestroy() {
        // onStop's hangUpVideo has usually cleared the timers already. These removals cover the
        // remaining codes. The single unregisterReceiver call drops both filters added in
        // initData, and unRegisterAccount hangs up and detaches the video view.
        super.onDestroy();
        mHandler.removeMessages(KEYFRAME);
        mHandler.removeMessages(AUTO_SILENCE);
        inputHandler.removeMessages(ENABLE);
        inputHandler.removeMessages(INENABLE);
        myHandler.removeMessages(0);
        myHandler.removeMessages(11);
        myHandler.removeMessages(1);
        myHandler.removeMessages(3);
        myHandler.removeMessages(2);
        unregisterReceiver(callStateReceiver);
        unRegisterAccount();
    }

    private PowerManager.WakeLock videoWakeLock;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Touch target for pan/tilt gestures, set up in onCreate with an RGB_565 holder.
	 */
	private SurfaceView playSurface = null;
	private SurfaceHolder playHolder = null;

    public boolean finshSelf() {
        return false;
    }



    public boolean fingerRightFromCenter() {
        return false;
    }



    public boolean fingerLeft() {
        return false;
    }



    public boolean fingerRightFromLeft() {
        return false;
    }

    
    /**
     * Binds the video to activity.callId as it is when run() executes, not when the runnable is
     * created. With no call this passes -1.
     */
    class UpdateUIFromCallRunnable implements Runnable {
        final MonitorWLShowView activity;
        
        UpdateUIFromCallRunnable(MonitorWLShowView activity){
            this.activity = activity;
        }
        
        @Override
        public void run() {
            SipManager.getInstance().setVideoView(activity.callId, activity.cameraPreview);
        }
    }


    /**
     * Ends the call, detaches the view and then releases the manager, in that order, so the view
     * is cleared while the manager is still alive.
     */
    protected void uninitSDK() {
      SipManager.getInstance().endCall(this.callId);
      SipManager.getInstance().setVideoView(callId, null);
      SipManager.getInstance().release();
  }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-sizing happens only when the new orientation differs from is_portrait, so repeated
        // configuration events for the same orientation leave the layout alone.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (is_portrait) {
                goLandscape();
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!is_portrait) {
                goPortrait();
            }
        }
    }
    
    public void unRegisterAccount() {
        // Does nothing without an account. Otherwise it hangs up every call and detaches the
        // renderer using -1 as the call id.
        if (account != null) {
            
            SipManager.getInstance().hangUpAll();
            
            SipManager.getInstance().setVideoView(-1, null);   
        }
    }
    
    public void startView() {
        // Requires cameraPreview from initData. It shows the view that initData created hidden.
        if (cameraPreview.getVisibility() == View.GONE) {
            cameraPreview.setVisibility(View.VISIBLE);
        }
        // onResume dials (reCallVideo), once. Fallback binding of the video window 10 s after
        // that, in case no call event has done it.
        mHandler.sendEmptyMessageDelayed(KEYFRAME, 10 * 1000);
        

        // position starts at -1 and becomes 0 after the single call from onCreate.
        position++;
    }
    
}

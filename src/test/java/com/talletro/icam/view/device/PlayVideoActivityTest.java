/*
 * Drives the live-preview screen under Robolectric. Each test opens the camera list, clicks the
 * first row's preview area and builds PlayVideoActivity from the intent that click recorded. It
 * then advances the main looper by whole seconds so the call, the video and the screen's timers
 * run. Assertions read the activity's fields and the bound camera's record from SipServer, whose
 * answered-call count, in-call flag and command list show what reached the camera. setUp mounts
 * external storage before any screen exists. tearDown destroys the play screen before the list,
 * then stops the SIP stack and waits for it.
 */
package com.talletro.icam.view.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talletro.icam.CameraHost;
import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.view.main.MainActivity1;
import com.talletro.icam.widget.PullListView;
import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.server.SipServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    /**
     * Set by preview or by a test that builds the list itself; tearDown destroys it only if it is
     * still alive.
     */
    private ActivityController<MainActivity1> list;
    /**
     * Reassigned by every previewAgain, so after a second preview only the latest screen is left
     * for tearDown.
     */
    private ActivityController<PlayVideoActivity> play;
    /**
     * The bound camera's record on the SIP server. Tests read callsAnswered, inCall and commands
     * from it, and set online, inCall and stalled to steer how it answers.
     */
    private SipServer.Camera camera;

    @Before
    public void setUp() {
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        // Mounted by default so snapshots can be written. The no-card test overrides this before
        // opening the preview, because the screen reports the missing card by itself within its
        // first second.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        camera = SipServer.camera(CameraHost.BOUND);
    }

    @After
    public void tearDown() throws Exception {
        // The isDestroyed check avoids destroying twice when a test has already ended the screen,
        // as the refused-call test does with its first preview.
        if (play != null && !play.get().isDestroyed()) {
            play.destroy();
        }
        if (list != null && !list.get().isDestroyed()) {
            list.destroy();
        }
        // Stopping the stack and then waiting on it leaves no SIP work running into the next
        // test's setUp.
        SipAccountManager.getInstance().stopSipStack();
        CameraHost.waitForSip();
    }

    /**
     * Builds a fresh row view from the adapter rather than reading a laid-out child. The position
     * is shifted past the header views, so row(0) is the first camera, the bound one.
     */
    private View row(int position) {
        PullListView devices = (PullListView) list.get().findViewById(R.id.lv_devices);
        ListAdapter adapter = devices.getAdapter();
        return adapter.getView(position + devices.getHeaderViewsCount(), null, devices);
    }

    /** The user's way in: the camera list, then the bound camera's preview. */
    private PlayVideoActivity preview() throws Exception {
        list = Robolectric.buildActivity(MainActivity1.class).setup();
        // Waits after setup so any SIP work the list started has finished before the row is
        // clicked.
        CameraHost.waitForSip();
        return previewAgain();
    }

    /**
     * Reuses the list already on screen. The click only records the intended start, so the
     * activity is built from that recorded intent. idle(0) then runs what setup posted, without
     * moving the clock. The refused-call test calls this twice on one list.
     */
    private PlayVideoActivity previewAgain() {
        row(0).findViewById(R.id.rl_preview).performClick();
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        play = Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
        idle(0);
        return play.get();
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task due by then; zero
     * runs only what is already due. In the stall test, idle(14) followed by idle(4) brings the
     * clock to 18 s.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void previewCallsTheCameraAndShowsItsPictureAndSpeed() throws Exception {
        PlayVideoActivity activity = preview();
        // Right after setup, one call is answered and the flag is set, while the loading view
        // stays up until the first second has passed.
        assertEquals(1, camera.callsAnswered);
        assertTrue(activity.isCallConnected);
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());

        // After one second the first frame replaces the loading view as the preview's background.
        // The speed text appears only two seconds after that.
        idle(1);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertTrue(activity.cameraPreview.getBackground() instanceof BitmapDrawable);
        idle(2);
        assertEquals(View.VISIBLE, activity.speedText.getVisibility());
        assertEquals("50KB/s", activity.speedText.getText().toString());
        // The camera is on the LAN: the call's route is logged to the cloud as direct.
        assertEquals("3333", CameraCloud.p2pLogs().get(0).getString("route"));
        assertEquals("1", CameraCloud.p2pLogs().get(0).getString("result"));
    }

    @Test
    public void snapshotGoesToTheAlbumAndLeavingMakesTheRowPicture() throws Exception {
        PlayVideoActivity activity = preview();
        idle(1);
        // The snapshot is taken one second in, after the first frame has arrived.
        activity.findViewById(R.id.btn_snapshot).performClick();
        idle(0);
        // The album is a per-camera folder under external storage, so one .jpg there means one
        // snapshot was saved for the bound camera.
        File album = new File(Environment.getExternalStorageDirectory(), "talletro/camera/" + CameraHost.BOUND);
        assertEquals(1, album.list().length);
        assertTrue(album.list()[0].endsWith(".jpg"));
        assertEquals(activity.getString(R.string.take_picture_ok), ShadowToast.getTextOfLatestToast());

        // Leaving through the title bar's back button finishes the screen, hangs up and produces
        // the row picture.
        activity.findViewById(R.id.titlebar_back).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
        assertFalse(camera.inCall);
        // The row thumbnail lives under the app's files directory, not in the album, and is named
        // after the camera id.
        File thumbnail = new File(new File(activity.getFilesDir(), "snapshot"), CameraHost.BOUND + ".jpg");
        // The thumbnail may be written off the main looper, so the test polls it for up to 100 ×
        // 50 ms, that is 5 s of real time, before asserting.
        for (int i = 0; i < 100 && !thumbnail.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(thumbnail.exists());
        assertTrue(row(0).findViewById(R.id.ll_device_item).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void withoutAStorageCardTheSnapshotIsRefused() throws Exception {
        // Set before preview, so the screen sees no card from the start. It warns within a second,
        // and a snapshot click then gives its own refusal toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        PlayVideoActivity activity = preview();
        idle(1);
        assertEquals(activity.getString(R.string.sd_un_mounted), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_snapshot).performClick();
        idle(0);
        assertEquals(activity.getString(R.string.take_picture_mount_exception), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void talkAndMuteReachTheCall() throws Exception {
        PlayVideoActivity activity = preview();
        idle(1);
        // getAudioState returns two flags for the call. The assertions below pair index 0 with the
        // speaker and index 1 with the microphone, so {false, true} means the microphone is on and
        // the speaker is off.
        SipManager sip = SipManager.getInstance();
        // The call starts muted: neither way carries sound.
        assertArrayEquals(new boolean[] {false, false}, sip.getAudioState(activity.callId));

        // The finger presses and lifts on the screen, whose views hand the touch on.
        long t = SystemClock.uptimeMillis();
        // getLocationInWindow fills at with the talk text's top-left corner in window coordinates.
        // Adding 5 keeps the touch point inside it when it is sent to the decor view.
        int[] at = new int[2];
        activity.talkText.getLocationInWindow(at);
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // Pressing changes the label to the release prompt and sends two commands in order:
        // talking true, then audio input.
        assertEquals(activity.getString(R.string.loosen_end), activity.talkText.getText().toString());
        assertEquals(Arrays.asList("talking true", "audio input"), camera.commands);
        // While talking the phone's microphone goes to the camera and its speaker is off.
        assertArrayEquals(new boolean[] {false, true}, sip.getAudioState(activity.callId));
        // Lifting 500 ms after the press sends a third command and swaps the flags: speaker on,
        // microphone off.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        assertEquals("audio output", camera.commands.get(2));
        assertArrayEquals(new boolean[] {true, false}, sip.getAudioState(activity.callId));
        // Twenty seconds later both flags are off again, so the sound after talking does not
        // outlast that span.
        idle(20);
        assertArrayEquals(new boolean[] {false, false}, sip.getAudioState(activity.callId));

        // The silence button toggles only the speaker flag: the first click turns it on and the
        // next turns it back off.
        activity.silenceButton.performClick();
        assertArrayEquals(new boolean[] {true, false}, sip.getAudioState(activity.callId));
        activity.silenceButton.performClick();
        assertArrayEquals(new boolean[] {false, false}, sip.getAudioState(activity.callId));

        // A headset takes the sound off the loudspeaker, and back when it is pulled out.
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // idle(0) lets the headset receiver run before the speaker state is read.
        idle(0);
        assertFalse(sip.isSpeakerOn());
        activity.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idle(0);
        assertTrue(sip.isSpeakerOn());
    }

    @Test
    public void theDefinitionPopupSetsTheCameraStream() throws Exception {
        PlayVideoActivity activity = preview();
        idle(1);
        // The control popup is already showing after one second. Clicking its definition entry
        // opens the choice popup and turns the arrow to the down drawable.
        assertTrue(activity.controlPopup.isShowing());
        TextView definition = (TextView) activity.controlPopup.getContentView().findViewById(R.id.tv_control_definition);
        definition.performClick();
        assertTrue(activity.popupWindow.isShowing());
        assertEquals(R.drawable.definition_down, shadowOf(definition.getCompoundDrawables()[2]).getCreatedFromResId());

        // Choosing the third level closes the choice popup, relabels the entry, turns the arrow
        // back up and sends exactly one command.
        activity.popupWindow.getContentView().findViewById(R.id.tv_control_definition3).performClick();
        assertFalse(activity.popupWindow.isShowing());
        assertEquals(activity.getString(R.string.definition3), definition.getText().toString());
        assertEquals(R.drawable.definition_up, shadowOf(definition.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(Arrays.asList("definition 3"), camera.commands);
    }

    @Test
    public void theControlBarsButtonsShowWhatTheyDoInEachState() throws Exception {
        PlayVideoActivity activity = preview();
        idle(1);
        // Each button's symbol is read before and after its click, so differing strings mean the
        // picture changed with the state.
        String pause = symbol(activity.playButton);
        activity.playButton.performClick();
        String play = symbol(activity.playButton);
        String full = symbol(activity.fullScreenButton);
        activity.fullScreenButton.performClick();
        String min = symbol(activity.fullScreenButton);
        assertFalse(pause.equals(play));
        assertFalse(full.equals(min));
    }

    /**
     * What the button's picture says, as its drawable draws it (the test host paints no pixels):
     * a disc whose colour stands out on the control bar over any video, with the symbol cut out.
     */
    private static String symbol(View button) throws Exception {
        // isShown needs the button and every ancestor to be visible, so a hidden bar fails here
        // instead of passing on its drawable alone.
        assertTrue(button.isShown());
        // The background's source resource is parsed as XML, stepping to the first path element.
        // Reaching the end of the document without one fails the assertion.
        XmlResourceParser xml = button.getResources().getXml(shadowOf(button.getBackground()).getCreatedFromResId());
        while (!"path".equals(xml.getName())) {
            assertTrue(xml.next() != XmlResourceParser.END_DOCUMENT);
        }
        String android = "http://schemas.android.com/apk/res/android";
        // fillColor reads as 0 when absent. Its contrast against the parent bar's solid colour
        // must be at least 3.
        int colour = xml.getAttributeIntValue(android, "fillColor", 0);
        int bar = ((ColorDrawable) ((View) button.getParent()).getBackground()).getColor();
        assertTrue(CameraHost.contrast(colour, bar) >= 3);
        // fillType 1 is evenOdd, so subpaths after the first cut holes in the disc instead of
        // filling over it.
        assertEquals(1, xml.getAttributeIntValue(android, "fillType", 0));
        // Splitting before each M with limit 2 keeps every M and separates only the first subpath
        // from the rest. For example, "M0,0…Z M5,5…Z M7,7…" gives parts[1] = "M5,5…Z M7,7…".
        String[] parts = xml.getAttributeValue(android, "pathData").split("(?=M)", 2);
        assertEquals(2, parts.length);
        // The key joins the fill colour with everything after the disc, so two states differ if
        // either the colour or the cut-out shape changes.
        return colour + parts[1];
    }

    @Test
    public void doubleTapGoesFullScreenWhereASwipeTurnsTheCamera() throws Exception {
        PlayVideoActivity activity = preview();
        idle(1);
        View video = activity.cameraPreview;
        long t = SystemClock.uptimeMillis();
        // Two taps 150 ms apart at the same point form a double tap, which enters full screen and
        // hides the control panel.
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 100, 100, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(activity.isFullScreen());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_control_panel).getVisibility());

        // A second later comes a drag from x=300 in six moves of 30 px left and 1 px down, lifting
        // at 120,106. That is 180 px across against 6 px down, so it counts as a left swipe and
        // yields move -1,0 followed by move 0,0.
        t += 1000;
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int i = 1; i <= 6; i++) {
            video.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 300 - i * 30, 100 + i, 0));
        }
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 120, 106, 0));
        assertEquals(Arrays.asList("move -1,0", "move 0,0"), camera.commands);
    }

    @Test
    public void aSlideGoesItsLongerWayAndAShortOneNowhere() throws Exception {
        PlayVideoActivity activity = preview();
        // The longer axis wins. From (0,0) to (100,50) is right because 100 > 50. From (0,100) to
        // (50,0) is up because the 100 px fall in y beats 50 px in x.
        float far = 100;
        assertEquals(SlideDirection.right, activity.getSlideDirection(new PointF(0, 0), new PointF(far, far / 2)));
        assertEquals(SlideDirection.up, activity.getSlideDirection(new PointF(0, far), new PointF(far / 2, 0)));
        // A tie goes the vertical way.
        assertEquals(SlideDirection.down, activity.getSlideDirection(new PointF(0, 0), new PointF(-far, far)));
        // A move of 5 px each way gives none, so short slides are ignored below some distance
        // above 5 px.
        assertEquals(SlideDirection.none, activity.getSlideDirection(new PointF(0, 0), new PointF(5, -5)));
    }

    @Test
    public void aDroppedCallAndAStalledStreamRedial() throws Exception {
        PlayVideoActivity activity = preview();
        idle(1);
        assertTrue(SipManager.getInstance().isSpeakerOn());
        // Clearing inCall drops the call from the camera's side. Within a second the screen shows
        // the timeout toast and dials again, for a second answered call.
        camera.inCall = false;
        idle(1);
        assertEquals(activity.getString(R.string.sip_request_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(2, camera.callsAnswered);
        // Each call's video turns the speaker on, the redialled one's too.
        assertTrue(SipManager.getInstance().isSpeakerOn());
        idle(1);
        assertEquals(View.GONE, activity.loadingView.getVisibility());

        // With the stream stalled, the speed reads 0KB/s by 14 s without a redial. The redial has
        // come by 18 s, when callsAnswered reaches 3.
        camera.stalled = true;
        idle(14);
        assertEquals("0KB/s", activity.speedText.getText().toString());
        assertEquals(2, camera.callsAnswered);
        idle(4);
        assertEquals(3, camera.callsAnswered);

        // A second drop is not redialled: the dead call is no playing one, so one tap on play calls.
        camera.inCall = false;
        idle(2);
        assertEquals(3, camera.callsAnswered);
        // One tap on play dials the fourth call.
        activity.playButton.performClick();
        idle(1);
        assertEquals(4, camera.callsAnswered);
        // The controls reach the new call, and leaving ends it.
        activity.silenceButton.performClick();
        assertArrayEquals(new boolean[] {true, false}, SipManager.getInstance().getAudioState(activity.callId));
        // Back finishes the screen and hangs up the fourth call.
        activity.onBackPressed();
        idle(1);
        assertTrue(activity.isFinishing());
        assertFalse(camera.inCall);
    }

    @Test
    public void aRefusedCallSaysWhyAndATimeoutRedialsOnce() throws Exception {
        // The list is built by hand so the camera can be marked busy after the list is up but
        // before the row is clicked.
        list = Robolectric.buildActivity(MainActivity1.class).setup();
        CameraHost.waitForSip();
        // A camera already in a call refuses: a busy toast and no answered call.
        camera.inCall = true;
        PlayVideoActivity activity = previewAgain();
        assertEquals(activity.getString(R.string.sip_device_busy), ShadowToast.getTextOfLatestToast());
        assertEquals(0, camera.callsAnswered);
        // Destroyed here because the next previewAgain replaces play, and tearDown would only see
        // the second screen.
        play.destroy();

        camera.inCall = false;
        // With the camera offline the dial times out. timeoutCount is 2 by the end of setup, so
        // one redial has already followed the first timeout.
        camera.online = false;
        activity = previewAgain();
        assertEquals(activity.getString(R.string.sip_request_timeout), ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.timeoutCount);
        // Bringing the camera back online leads to no further dial within 10 s, because the single
        // redial is spent.
        camera.online = true;
        idle(10);
        assertEquals(0, camera.callsAnswered);
        assertFalse(activity.isCallConnected);
    }
}

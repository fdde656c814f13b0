/*
 * Drives the camera settings screens under Robolectric the way a user would. Each test clicks a
 * row's button in MainActivity1's device list, follows the started Intent into a real activity and
 * acts on that activity's views. It then checks the toast, whether the screen is finishing, or
 * what SipServer.camera(CameraHost.BOUND) now holds. Every screen opened through follow goes into
 * a shared list, so tearDown can destroy the ones still alive before the list activity and the SIP
 * stack are stopped. The main looper is idled after clicks so that posted work and broadcasts run
 * before assertions read their results.
 */
package com.talletro.icam.view.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talletro.icam.CameraHost;
import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.view.main.MainActivity1;
import com.talletro.icam.widget.CustomOverlayView;
import com.talletro.icam.widget.PullListView;
import com.talletro.siplibrary.server.SipServer;
import com.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The camera settings and the screens they open, started from the camera list as the user does. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {

    /**
     * Controller of the list activity. It is built in each setUp and destroyed in each tearDown,
     * so no test reads another test's list.
     */
    private ActivityController<MainActivity1> main;
    /**
     * Every screen built by follow, in start order. A screen may have finished and been destroyed
     * during the test, so tearDown checks each one first.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Called with the Robolectric application before MainActivity1 is built and set up.
        // waitForSip then returns before the test body starts.
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        main = Robolectric.buildActivity(MainActivity1.class).setup();
        CameraHost.waitForSip();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> screen : screens) {
            // Screens already past onDestroy are skipped, so destroy is called at most once per
            // screen here.
            if (!screen.get().isDestroyed()) {
                screen.destroy();
            }
        }
        // The list activity is destroyed after the screens it started. The SIP stack is stopped
        // last, and waitForSip is called again, as in setUp, before the next test begins.
        main.destroy();
        SipAccountManager.getInstance().stopSipStack();
        CameraHost.waitForSip();
    }

    private PullListView list() {
        return (PullListView) main.get().findViewById(R.id.lv_devices);
    }

    /**
     * Builds a row straight from the adapter rather than from laid-out children. Header views take
     * the first adapter positions, so with one header, position 0 asks the adapter for item 1.
     * Passing an earlier row as convertView lets the adapter rebind that view, which the
     * history-link test relies on.
     */
    private View row(int position, View convertView) {
        ListAdapter adapter = list().getAdapter();
        return adapter.getView(position + list().getHeaderViewsCount(), convertView, list());
    }

    /**
     * A fresh row is built on each call, so the name comes from the adapter's current data.
     */
    private String rowName(int position) {
        return ((TextView) row(position, null).findViewById(R.id.tv_device_name)).getText().toString();
    }

    /** Starts the screen that the last click asked for, as Android would. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the recorded Intent from the queue, so each start can be
        // followed only once. If the click started nothing, the call on a null intent throws here.
        // If it started a different screen, the class check fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built from the same Intent, so its extras reach it, and is taken through
        // create, start and resume. It is recorded for tearDown, and the looper is idled so work
        // posted while starting has run before it is returned.
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        screens.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /**
     * Opens the settings for the camera in the given row, through the row's own settings button.
     */
    private DeviceSettingActivity1 openSettings(int position) {
        row(position, null).findViewById(R.id.btn_device_setting).performClick();
        return follow(main.get(), DeviceSettingActivity1.class);
    }

    /** The list as the user sees it after coming back to it. */
    private void backToList() {
        // Pausing and resuming runs the list activity's resume path again. Six seconds of clock
        // are then idled, so delayed work scheduled on resume runs before rows are read.
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /**
     * A single-pointer event with equal down and event times and no meta state. It is dispatched
     * straight to the view, so the parent's hit testing plays no part.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Down at the start point, one move to the end point, and up there. With equal start and end
     * points this is a tap, as the motion-area test uses.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    @Test
    public void aNewNicknameIsSavedInTheCloudAndShowsInTheList() {
        // Row 0 must be the camera named Front door. Both fields are changed before the title
        // bar's save button is clicked.
        DeviceSettingActivity1 settings = openSettings(0);
        EditText nick = (EditText) settings.findViewById(R.id.et_device_name);
        assertEquals("Front door", nick.getText().toString());
        nick.setText("Back door");
        ((EditText) settings.findViewById(R.id.et_device_desc)).setText("By the garage");
        settings.findViewById(R.id.titlebar_right).performClick();
        // Idling lets the save's result be handled. The screen finishing shows the save was
        // accepted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());

        backToList();
        // After the list is shown again, row 0 carries the new name. A newly built settings screen
        // holds the new description on its device object.
        assertEquals("Back door", rowName(0));
        assertEquals("By the garage", openSettings(0).device.getDevice_desc());
    }

    @Test
    public void invertIsKeptPerCamera() {
        DeviceSettingActivity1 settings = openSettings(0);
        CheckBox invert = (CheckBox) settings.findViewById(R.id.cb_video_invert);
        assertFalse(invert.isChecked());
        invert.performClick();
        // Each openSettings builds a new settings screen, so the state read there comes from what
        // the first screen stored, not from the first screen's view. Row 1 stays unchecked, which
        // shows the flag is kept per camera.
        assertTrue(((CheckBox) openSettings(0).findViewById(R.id.cb_video_invert)).isChecked());
        assertFalse(((CheckBox) openSettings(1).findViewById(R.id.cb_video_invert)).isChecked());
        // A second click on the original box turns the flag back off for row 0.
        invert.performClick();
        assertFalse(((CheckBox) openSettings(0).findViewById(R.id.cb_video_invert)).isChecked());
    }

    @Test
    public void theClearIconTakesItselfOffAndDeletesNothing() {
        DeviceSettingActivity1 settings = openSettings(0);
        EditText nick = (EditText) settings.findViewById(R.id.et_device_name);
        // Index 2 of getCompoundDrawables is the right-hand drawable. The clear icon is absent
        // while the field shows its loaded text and appears once the text is edited.
        assertNull(nick.getCompoundDrawables()[2]);
        nick.setText("Back door");
        assertNotNull(nick.getCompoundDrawables()[2]);
        // Layout must have given the field a width, or the tap position below would fall outside
        // it. For a width of 300, right padding of 10 and an icon 40 wide, x = 300 - 10 - 20 =
        // 270, the icon's centre.
        assertTrue(nick.getWidth() > 0);
        // A tap on the icon, at the right end of the field.
        float x = nick.getWidth() - nick.getPaddingRight() - nick.getCompoundDrawables()[2].getIntrinsicWidth() / 2f;
        touch(nick, MotionEvent.ACTION_DOWN, x, nick.getHeight() / 2f);
        touch(nick, MotionEvent.ACTION_UP, x, nick.getHeight() / 2f);
        // 200 ms of clock lets work posted by the tap run before the icon is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(nick.getCompoundDrawables()[2]);
        // The tap hid the icon but did not close the screen.
        assertFalse(settings.isFinishing());

        EditText desc = (EditText) settings.findViewById(R.id.et_device_desc);
        desc.setText("By the garage");
        x = desc.getWidth() - desc.getPaddingRight() - desc.getCompoundDrawables()[2].getIntrinsicWidth() / 2f;
        touch(desc, MotionEvent.ACTION_DOWN, x, desc.getHeight() / 2f);
        touch(desc, MotionEvent.ACTION_UP, x, desc.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(desc.getCompoundDrawables()[2]);
        assertFalse(settings.isFinishing());

        backToList();
        // Both cameras are still listed after the two taps.
        assertEquals(2, list().getAdapter().getCount() - list().getHeaderViewsCount());
    }

    @Test
    public void deleteUnbindsTheCameraAndTheListDropsIt() {
        DeviceSettingActivity1 settings = openSettings(0);
        settings.findViewById(R.id.ll_delete_device).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The negative button must close the dialog without the settings screen finishing.
        confirm.findViewById(R.id.btn_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.ll_delete_device).performClick();
        // A new dialog is opened, and its positive button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unbind-success toast appears and the settings screen finishes.
        assertEquals(settings.getString(R.string.device_unbind_success), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        backToList();
        // One camera is left, and Garden, formerly row 1, moves up to row 0.
        assertEquals(1, list().getAdapter().getCount() - list().getHeaderViewsCount());
        assertEquals("Garden", rowName(0));
    }

    @Test
    public void motionAreasDrawnAreSentToTheCameraAndReadBack() {
        DeviceSettingActivity1 settings = openSettings(0);
        settings.findViewById(R.id.ll_move_detection).performClick();
        MoveDetectionActivity detection = follow(settings, MoveDetectionActivity.class);
        CustomOverlayView overlay = (CustomOverlayView) detection.findViewById(R.id.cov);
        assertEquals(0, overlay.monitorAreas.size());
        // w and h are one percent of the overlay's size, so 10 * w is 10 percent of its width. For
        // a 500-pixel-wide overlay, w = 5 and 10 * w = 50 px.
        float w = overlay.getWidth() / 100f;
        float h = overlay.getHeight() / 100f;
        assertTrue(w > 0 && h > 0);

        // Nothing drawn: nothing is sent.
        detection.findViewById(R.id.btn_sure).performClick();
        // With no area drawn, OK shows the no-field toast.
        assertEquals(detection.getString(R.string.move_detection_no_field), ShadowToast.getTextOfLatestToast());
        // First area, from 10%,20% to 50%,60%.
        drag(overlay, 10 * w, 20 * h, 50 * w, 60 * h);
        // Drawn from the lower right corner up: the same kind of area.
        drag(overlay, 90 * w, 95 * h, 60 * w, 70 * h);
        // A tap draws nothing.
        drag(overlay, 30 * w, 30 * h, 30 * w, 30 * h);
        detection.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(detection.getString(R.string.move_detection_success), ShadowToast.getTextOfLatestToast());
        assertTrue(detection.isFinishing());
        // Each area is sent as four percentages with the smaller x and y first. The drag from
        // 90,95 to 60,70 therefore becomes 60,70,90,95. The tap added nothing, so exactly two
        // strings are sent.
        assertEquals(Arrays.asList("10,20,50,60", "60,70,90,95"), SipServer.camera(CameraHost.BOUND).moveAreas);
        // The test never sets a sensitivity; 50 is what reaches the camera.
        assertEquals(50, SipServer.camera(CameraHost.BOUND).sensitivity);

        settings.findViewById(R.id.ll_move_detection).performClick();
        detection = follow(settings, MoveDetectionActivity.class);
        // The reopened screen shows the camera's stored areas, and getPointResult returns them in
        // the same string format.
        assertArrayEquals(new String[] { "10,20,50,60", "60,70,90,95" }, detection.detectionView.getPointResult());
        // Reset clears the drawing; the camera keeps its areas until new ones are sent.
        detection.findViewById(R.id.btn_reset).performClick();
        assertEquals(0, detection.detectionView.monitorAreas.size());
        // The camera still holds its two areas.
        assertEquals(2, SipServer.camera(CameraHost.BOUND).moveAreas.size());
    }

    @Test
    public void anOfflineCameraGetsNoAreas() {
        // The camera is marked offline before its settings are opened.
        SipServer.camera(CameraHost.BOUND).online = false;
        DeviceSettingActivity1 settings = openSettings(0);
        settings.findViewById(R.id.ll_move_detection).performClick();
        MoveDetectionActivity detection = follow(settings, MoveDetectionActivity.class);
        CustomOverlayView overlay = detection.detectionView;
        // Draws one area from near the top-left corner to the overlay's centre.
        drag(overlay, 1, 1, overlay.getWidth() / 2f, overlay.getHeight() / 2f);
        detection.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK leaves the screen open, and the camera receives no areas.
        assertFalse(detection.isFinishing());
        assertTrue(SipServer.camera(CameraHost.BOUND).moveAreas.isEmpty());
    }

    @Test
    public void motionAndCoverAreasAreKeptPerCamera() {
        DeviceSettingActivity1 settings = openSettings(0);
        settings.findViewById(R.id.ll_protect_area_move).performClick();
        DetectionAreaActivity area = follow(settings, DetectionAreaActivity.class);
        area.findViewById(R.id.btn_sure).performClick();
        // This area screen also refuses OK with no area drawn and stays open.
        assertEquals(area.getString(R.string.move_detection_no_field), ShadowToast.getTextOfLatestToast());
        assertFalse(area.isFinishing());
        CustomOverlayView overlay = area.detectionView;
        // A drag over a quarter of the width and half of the height, read back below as 0,0,25,50.
        drag(overlay, 0, 0, overlay.getWidth() / 4f, overlay.getHeight() / 2f);
        area.findViewById(R.id.btn_sure).performClick();
        // Without any idling, the screen finishes and sets RESULT_OK in response to the click.
        assertTrue(area.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());

        settings.findViewById(R.id.ll_protect_area_move).performClick();
        area = follow(settings, DetectionAreaActivity.class);
        // A second of clock is idled before the reopened screen's overlay is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertArrayEquals(new String[] { "0,0,25,50" }, area.detectionView.getPointResult());
        // The cover areas are kept apart, and so are another camera's.
        settings.findViewById(R.id.ll_protect_area_cover).performClick();
        area = follow(settings, DetectionAreaActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cover-area screen of the same camera shows no areas.
        assertEquals(0, area.detectionView.monitorAreas.size());
        DeviceSettingActivity1 other = openSettings(1);
        other.findViewById(R.id.ll_protect_area_move).performClick();
        area = follow(other, DetectionAreaActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The motion-area screen of camera 1 also shows none.
        assertEquals(0, area.detectionView.monitorAreas.size());
    }

    /**
     * Sets the four wheels by item index. The assertions treat each index as the hour or minute
     * itself, so index 30 on a minute wheel means 30 minutes.
     */
    private static void setTimes(Activity plan, int startHour, int startMin, int endHour, int endMin) {
        ((WheelView) plan.findViewById(R.id.start_time_hour)).setCurrentItem(startHour);
        ((WheelView) plan.findViewById(R.id.start_time_min)).setCurrentItem(startMin);
        ((WheelView) plan.findViewById(R.id.end_time_hour)).setCurrentItem(endHour);
        ((WheelView) plan.findViewById(R.id.end_time_min)).setCurrentItem(endMin);
    }

    /**
     * Joins the four indexes as h:m-h:m without zero padding, so 8:30 to 18:00 reads 8:30-18:0.
     */
    private static String times(Activity plan) {
        return ((WheelView) plan.findViewById(R.id.start_time_hour)).getCurrentItem() + ":"
                + ((WheelView) plan.findViewById(R.id.start_time_min)).getCurrentItem() + "-"
                + ((WheelView) plan.findViewById(R.id.end_time_hour)).getCurrentItem() + ":"
                + ((WheelView) plan.findViewById(R.id.end_time_min)).getCurrentItem();
    }

    /**
     * Whether the box with the given id is ticked on the given screen.
     */
    private static boolean checked(Activity plan, int id) {
        return ((CheckBox) plan.findViewById(id)).isChecked();
    }

    @Test
    public void aMotionPlanIsKeptAndShownAgainApartFromTheCoverPlan() {
        DeviceSettingActivity1 settings = openSettings(0);
        settings.findViewById(R.id.ll_protect_time_move).performClick();
        SafePlanActivity plan = follow(settings, SafePlanActivity.class);
        // A plan from 8:30 to 18:00 on Monday and Sunday.
        setTimes(plan, 8, 30, 18, 0);
        plan.findViewById(R.id.cb_mon).performClick();
        plan.findViewById(R.id.cb_sun).performClick();
        plan.findViewById(R.id.titlebar_right).performClick();
        // Saving finishes the plan screen with RESULT_OK.
        assertTrue(plan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(plan).getResultCode());

        settings.findViewById(R.id.ll_protect_time_move).performClick();
        plan = follow(settings, SafePlanActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reopened motion plan shows the same times and days, and the days left unticked stay
        // unticked.
        assertEquals("8:30-18:0", times(plan));
        assertTrue(checked(plan, R.id.cb_mon) && checked(plan, R.id.cb_sun));
        assertFalse(checked(plan, R.id.cb_tue) || checked(plan, R.id.cb_sat));

        settings.findViewById(R.id.ll_protect_time_cover).performClick();
        plan = follow(settings, SafePlanActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cover plan of the same camera shows none of the motion plan's days.
        assertFalse(checked(plan, R.id.cb_mon) || checked(plan, R.id.cb_sun));
    }

    @Test
    public void aPlanNeedsItsEndAfterItsStartAndOneDay() {
        DeviceSettingActivity1 settings = openSettings(0);
        settings.findViewById(R.id.ll_protect_time_cover).performClick();
        SafePlanActivity plan = follow(settings, SafePlanActivity.class);
        // Unlike the history settings screen, the plan screen shows its OK button.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.titlebar_right).getVisibility());
        plan.findViewById(R.id.cb_fri).performClick();
        // Across midnight, and an empty window, are refused.
        setTimes(plan, 22, 0, 6, 0);
        // 22:00 to 6:00 is refused. An end time earlier than the start is not read as the next
        // day.
        plan.findViewById(R.id.titlebar_right).performClick();
        assertEquals(plan.getString(R.string.end_than_start), ShadowToast.getTextOfLatestToast());
        // Equal start and end times give an empty window, refused with the same toast.
        setTimes(plan, 9, 15, 9, 15);
        plan.findViewById(R.id.titlebar_right).performClick();
        assertEquals(plan.getString(R.string.end_than_start), ShadowToast.getTextOfLatestToast());
        assertFalse(plan.isFinishing());

        // 9:15 to 9:16, one minute, passes the time check. The second click unticks Friday, so no
        // day is left and the one-day toast appears.
        setTimes(plan, 9, 15, 9, 16);
        plan.findViewById(R.id.cb_fri).performClick();
        plan.findViewById(R.id.titlebar_right).performClick();
        assertEquals(plan.getString(R.string.selecte_one_day), ShadowToast.getTextOfLatestToast());
        assertFalse(plan.isFinishing());
        // Ticking Saturday satisfies both rules, and the screen finishes.
        plan.findViewById(R.id.cb_sat).performClick();
        plan.findViewById(R.id.titlebar_right).performClick();
        assertTrue(plan.isFinishing());
    }

    @Test
    public void theHistorySettingsShowTheCamerasAnswerAndKeepASaveTime() {
        // The camera's answer is set before its settings are opened.
        SipServer.camera(CameraHost.BOUND).diskFree = 1024;
        SipServer.camera(CameraHost.BOUND).recordOnlyChange = true;
        DeviceSettingActivity1 settings = openSettings(0);
        settings.findViewById(R.id.ll_history_video_setting).performClick();
        Activity history = follow(settings, com.talletro.icam.view.replay.HistoryVideoSettingActivity.class);
        // The 1024 free space is the value set above. The 8192 total is not set in this test and
        // comes from what SipServer reports.
        assertEquals(history.getString(R.string.disk_memory) + " 1024 / 8192 MB",
                ((TextView) history.findViewById(R.id.tv_disk_memory)).getText().toString());
        assertTrue(checked(history, R.id.cb_record_only_change));
        // The overwrite box is ticked though this test never sets it.
        assertTrue(checked(history, R.id.cb_sd_override));
        // The history settings screen has no OK button.
        assertEquals(View.GONE, history.findViewById(R.id.titlebar_right).getVisibility());

        history.findViewById(R.id.ll_save_time).performClick();
        Activity saveTime = follow(history, com.talletro.icam.view.replay.SaveTimeActivity.class);
        // A save time from 1:00 to 5:45.
        setTimes(saveTime, 1, 0, 5, 45);
        saveTime.findViewById(R.id.titlebar_right).performClick();
        assertTrue(saveTime.isFinishing());
        history.findViewById(R.id.ll_save_time).performClick();
        saveTime = follow(history, com.talletro.icam.view.replay.SaveTimeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The reopened save-time screen shows the saved window.
        assertEquals("1:0-5:45", times(saveTime));
        // Reversed times are refused, and the screen stays open.
        setTimes(saveTime, 5, 45, 1, 0);
        saveTime.findViewById(R.id.titlebar_right).performClick();
        assertEquals(saveTime.getString(R.string.end_than_start), ShadowToast.getTextOfLatestToast());
        assertFalse(saveTime.isFinishing());
    }

    /**
     * Builds the broadcast sent when Wi-Fi connects: a connected TYPE_WIFI NetworkInfo, plus a
     * WifiInfo whose SSID is the UTF-8 bytes of the given name.
     */
    private static Intent wifi(String ssid) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        WifiInfo info = new WifiInfo.Builder().setSsid(ssid.getBytes(StandardCharsets.UTF_8)).build();
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network).putExtra(WifiManager.EXTRA_WIFI_INFO, info);
    }

    /** The phone joins the network, as the system tells it. */
    private static void join(Activity activity, String ssid) {
        // The shadow's connection info is set before the broadcast, so a receiver that queries
        // getConnectionInfo sees the same SSID the broadcast carries.
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        Intent joined = wifi(ssid);
        shadowOf(wifiManager).setConnectionInfo((WifiInfo) joined.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO));
        activity.sendBroadcast(joined);
        // Idling lets the receivers run before join returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the SSIDs of the phone's saved configurations. These are stored quoted, so callers
     * compare against the name wrapped in quotes.
     */
    private static List<String> savedNetworks(Activity activity) {
        List<String> ssids = new ArrayList<>();
        for (WifiConfiguration config : ((WifiManager) activity.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks()) {
            ssids.add(config.SSID);
        }
        return ssids;
    }

    @Test
    public void theCameraGetsItsNewWifiThroughItsAccessPoint() {
        DeviceSettingActivity1 settings = openSettings(0);
        WifiManager wifiManager = (WifiManager) settings.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The phone has Home saved, and SipServer knows a router with the same name and password.
        wifiManager.addNetwork(settings.wifiHelper.createWifiConfig("Home", "home-pass", 3));
        SipServer.addRouter("Home", "home-pass");
        // The broadcast that comes on registering tells the state already there.
        join(settings, "Home");

        // The camera is to join the phone's network; the user gives its password.
        settings.findViewById(R.id.ll_wifi_setting).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        // The password dialog is titled with the phone's current network.
        assertEquals("Home", ((TextView) password.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) password.findViewById(R.id.et_input)).setText("home-pass");
        password.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the password is given, a progress dialog shows and the phone has the camera's
        // access point saved as a network.
        assertTrue(settings.progressDialog.isShowing());
        assertTrue(savedNetworks(settings).contains("\"Talletro_Camera_0001\""));

        // Once the phone joins the camera's access point, the tip reports the link. Three seconds
        // later the camera's router is Home.
        join(settings, "Talletro_Camera_0001");
        assertEquals(settings.getString(R.string.link_camera_success_get_remoteip),
                ((TextView) settings.findViewById(R.id.tv_config_wifi_tips)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Home", SipServer.camera(CameraHost.BOUND).router);

        // Back on Home, the progress dialog closes, the tip reports success, and the camera's
        // access point is no longer saved on the phone.
        join(settings, "Home");
        assertFalse(settings.progressDialog.isShowing());
        assertEquals(settings.getString(R.string.wifi_success),
                ((TextView) settings.findViewById(R.id.tv_config_wifi_tips)).getText().toString());
        assertFalse(savedNetworks(settings).contains("\"Talletro_Camera_0001\""));
    }

    @Test
    public void theHistoryLinkOpensOnlyWhereItShows() {
        View row = row(0, null);
        // Row 0's history link opens HistoryVideoActivity for the bound camera, under the history
        // video title.
        row.findViewById(R.id.tv_history_video).performClick();
        HistoryVideoActivity history = follow(main.get(), HistoryVideoActivity.class);
        assertEquals(CameraHost.BOUND, history.deviceId);
        assertEquals(history.getString(R.string.history_video),
                ((TextView) history.findViewById(R.id.titlebar_title)).getText().toString());
        // Its title bar has no OK, which would do nothing here.
        assertEquals(View.GONE, history.findViewById(R.id.titlebar_right).getVisibility());
        // The row is reused for the camera without history video: its link opens nothing.
        row = row(1, row);
        // follow already took the earlier Intent off the queue, so null here means this click
        // started nothing.
        row.findViewById(R.id.tv_history_video).performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }
}

/*
 * Runs the camera list screen under Robolectric against the SipServer and CameraCloud classes;
 * tests change their state before start() and read it afterwards. start builds the activity,
 * drains the main looper and waits for SIP work, so the list, its rows and the account's
 * registration are settled before a test looks. The default account sees two cameras: a bound one
 * on the LAN named Front door, and a shared one named Garden. Rows are built from the adapter past
 * the pull header. tearDown destroys the screen if it is alive, then stops the SIP stack and waits
 * for it.
 */
package com.talletro.icam.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talletro.icam.CameraHost;
import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.Device;
import com.talletro.icam.model.UserInfo;
import com.talletro.icam.widget.PullListView;
import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.server.SipServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

    /**
     * Reassigned by every start(), so in the loop test only the last screen reaches tearDown; that
     * test destroys each screen itself.
     */
    private ActivityController<MainActivity1> controller;

    @Before
    public void setUp() {
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
        // The stack outlives the screen; each test starts its own.
        SipAccountManager.getInstance().stopSipStack();
        CameraHost.waitForSip();
    }

    /**
     * Drains the main looper and then waits for SIP, so both posted UI work and the account's
     * registration have finished when the activity is returned.
     */
    private MainActivity1 start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity1.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CameraHost.waitForSip();
        return controller.get();
    }

    /**
     * The position counts cameras only. The header count is added because the adapter's index 0 is
     * the pull header, as the refresh test shows.
     */
    private static View row(PullListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void listsBoundAndSharedCamerasAndMarksTheLanOne() throws Exception {
        MainActivity1 activity = start();
        PullListView list = (PullListView) activity.findViewById(R.id.lv_devices);
        // Adapter count minus header views is the number of cameras: 2 for the default account.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals("Front door", ((TextView) row(list, 0).findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("Garden", ((TextView) row(list, 1).findViewById(R.id.tv_device_name)).getText().toString());
        List<Device> devices = SipAccountManager.getInstance().getDeviceList();
        // getDeviceList keeps the same order as the rows: the bound camera first and the shared
        // one second. Only the bound one is on the LAN.
        assertTrue(devices.get(0).getIs_BindDevice());
        assertFalse(devices.get(1).getIs_BindDevice());
        assertTrue(devices.get(0).getIs_lan());
        assertFalse(devices.get(1).getIs_lan());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nodevice_hint).getVisibility());
        // The search field stays hidden with two cameras. The six-camera test shows it.
        assertEquals(View.GONE, activity.findViewById(R.id.et_search).getVisibility());
        // Another list handed in is the one shown.
        activity.deviceFragment.setDevices(new java.util.ArrayList<>(devices.subList(1, 2)));
        assertEquals("Garden", ((TextView) row(list, 0).findViewById(R.id.tv_device_name)).getText().toString());
        // Handing back the full list also sets the shown count back to 2.
        activity.deviceFragment.setDevices(devices);
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_device_size)).getText().toString());
        // The shared camera's settings look differ from the bound one's.
        assertEquals(R.drawable.device_setting_more,
                shadowOf(row(list, 0).findViewById(R.id.btn_device_setting).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.device_setting,
                shadowOf(row(list, 1).findViewById(R.id.btn_device_setting).getBackground()).getCreatedFromResId());
        // The names read whole over the row's picture, whatever it shows (child 0 is the pull header).
        for (int i = 1; i <= 2; i++) {
            // Children are read as laid out, not rebuilt, so i runs 1 and 2 for the two camera
            // rows.
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_device_name);
            CameraHost.assertWhole(name);
            // The name's parent must have a solid colour, and the text needs a contrast ratio of
            // at least 4.5 against it.
            int band = ((ColorDrawable) ((View) name.getParent()).getBackground()).getColor();
            assertTrue(CameraHost.contrast(name.getCurrentTextColor(), band) >= 4.5);
        }
    }

    @Test
    public void searchFiltersTheCamerasByNickname() throws Exception {
        // Adds cameras with ids ending in 3 to 6, bound to the user. The even ones are named
        // Garage 4 and Garage 6 and the odd ones Hall 3 and Hall 5, making six cameras with the
        // two defaults.
        for (int i = 3; i <= 6; i++) {
            String id = "cmic000000000000000" + i;
            SipServer.addCamera(id).online = true;
            CameraCloud.bind(id, i % 2 == 0 ? "Garage " + i : "Hall " + i, CameraHost.USER, false);
        }
        MainActivity1 activity = start();
        PullListView list = (PullListView) activity.findViewById(R.id.lv_devices);
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        TextView count = (TextView) activity.findViewById(R.id.tv_device_size);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals("6", count.getText().toString());

        // "Ga" matches Garage 4, Garage 6 and Garden, giving 3. Garden comes third because the two
        // Garages are bound.
        search.setText("Ga");
        assertEquals("3", count.getText().toString());
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // Bound cameras come before shared ones.
        assertEquals("Garden", ((TextView) row(list, 2).findViewById(R.id.tv_device_name)).getText().toString());
        // Clearing the text brings back all six.
        search.setText("");
        assertEquals("6", count.getText().toString());
    }

    @Test
    public void pullToRefreshReloadsAndAFailedLoadStopsTheSpinner() throws Exception {
        MainActivity1 activity = start();
        PullListView list = (PullListView) activity.findViewById(R.id.lv_devices);
        // Adapter index 0 is the pull header, a TextView whose text shows the refresh state.
        TextView header = (TextView) list.getAdapter().getView(0, null, list);
        // A third camera is added on the servers before the pull, so a successful refresh shows
        // three rows.
        SipServer.addCamera("cmic0000000000000003");
        CameraCloud.bind("cmic0000000000000003", "Porch", CameraHost.USER, false);

        pull(list);
        assertEquals(activity.getString(R.string.refreshing), header.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals(activity.getString(R.string.down_pull_refresh), header.getText().toString());

        // With the cloud unreachable, the pull still returns the header to its idle text and keeps
        // the old three rows.
        CameraCloud.setReachable(false);
        pull(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.down_pull_refresh), header.getText().toString());
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // A later pull is not blocked by the failed one.
        CameraCloud.setReachable(true);
        // Rebinding Porch to the friend account takes it off this user's list, so the next pull
        // shows two.
        CameraCloud.bind("cmic0000000000000003", "Porch", CameraHost.FRIEND, false);
        pull(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    /**
     * Touches down at y=10 and drags to 200, then to 400, before lifting there: 390 px of pull,
     * enough to start a refresh.
     */
    private static void pull(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    @Test
    public void anAccountWithoutCamerasShowsTheEmptyHint() throws Exception {
        // A new account is created and logged in before start, so the screen loads a list with no
        // cameras. It shows the hint, and a dialog is left showing.
        CameraCloud.addAccount("new-user", "secret-3");
        CameraHost.login(RuntimeEnvironment.getApplication(), "new-user", "secret-3");
        MainActivity1 activity = start();
        PullListView list = (PullListView) activity.findViewById(R.id.lv_devices);
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_nodevice_hint).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void closingTheListAtOnceLeavesNoReloadBehind() throws Exception {
        CameraCloud.addAccount("new-user", "secret-3");
        // The first pass uses the default account and the second the empty one. Each screen is
        // destroyed right after start, then six seconds of looper time run; the test passes if
        // nothing fails in that time.
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                CameraHost.login(RuntimeEnvironment.getApplication(), "new-user", "secret-3");
            }
            start();
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
    }

    @Test
    public void anExpiredLoginLogsInAgainBeforeLoading() throws Exception {
        // A negative session length makes this login come back already expired. It is reset to an
        // hour before the screen starts, so the new login gets a future expiry.
        CameraCloud.setSessionSeconds(-60);
        CameraHost.login(RuntimeEnvironment.getApplication(), CameraHost.USER, CameraHost.PASSWORD);
        CameraCloud.setSessionSeconds(3600);
        // getExpires is compared in seconds, hence the × 1000 against the millisecond clock.
        assertTrue(SipAccountManager.getInstance().getUserInfo().getExpires() * 1000L < System.currentTimeMillis());

        MainActivity1 activity = start();
        assertTrue(SipAccountManager.getInstance().getUserInfo().getExpires() * 1000L > System.currentTimeMillis());
        PullListView list = (PullListView) activity.findViewById(R.id.lv_devices);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
    }

    @Test
    public void anOfflineCameraAsksBeforePlaying() throws Exception {
        // The shared camera is set offline, and a third camera is bound without a SIP account. Row
        // 1 is that account-less camera and row 2 is the shared one, after the bound rows.
        SipServer.camera(CameraHost.SHARED).online = false;
        CameraCloud.bind("cmic0000000000000009", "No account", CameraHost.USER, false);
        MainActivity1 activity = start();
        PullListView list = (PullListView) activity.findViewById(R.id.lv_devices);

        // A camera without a SIP account can't be played: only a toast.
        Dialog loading = ShadowDialog.getLatestDialog();
        row(list, 1).findViewById(R.id.rl_preview).performClick();
        assertEquals(activity.getString(R.string.device_none_account), ShadowToast.getTextOfLatestToast());
        // The latest dialog is the same object as before, so the click opened no dialog.
        assertSame(loading, ShadowDialog.getLatestDialog());

        row(list, 2).findViewById(R.id.rl_preview).performClick();
        assertEquals(activity.getString(R.string.device_offline), ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog, and no screen is started.
        dialog.findViewById(R.id.btn_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The second click reuses the same dialog object. Continue closes it and starts the player
        // with the shared camera.
        row(list, 2).findViewById(R.id.rl_preview).performClick();
        dialog.findViewById(R.id.btn_continue).performClick();
        assertFalse(dialog.isShowing());
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talletro.icam.view.device.PlayVideoActivity", play.getComponent().getClassName());
        assertEquals(CameraHost.SHARED, ((Device) play.getSerializableExtra("device")).getDevice_id());
    }

    @Test
    public void rowButtonsAndAddStartTheirScreens() throws Exception {
        MainActivity1 activity = start();
        PullListView list = (PullListView) activity.findViewById(R.id.lv_devices);
        View row = row(list, 0);

        // getNextStartedActivity takes each recorded intent in turn, so each assertion sees only
        // the screen its own button started.
        row.findViewById(R.id.btn_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talletro.icam.view.device.PlayVideoActivity", play.getComponent().getClassName());
        assertEquals(CameraHost.BOUND, ((Device) play.getSerializableExtra("device")).getDevice_id());

        row.findViewById(R.id.btn_device_setting).performClick();
        Intent setting = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talletro.icam.view.device.DeviceSettingActivity1", setting.getComponent().getClassName());
        assertFalse(setting.getBooleanExtra("isFirstGuide", true));
        // current_position is the row index, 0 for the first row.
        assertEquals(0, setting.getIntExtra("current_position", -1));
        assertEquals(CameraHost.BOUND, ((Device) setting.getSerializableExtra("device")).getDevice_id());

        row.findViewById(R.id.tv_history_video).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talletro.icam.view.device.HistoryVideoActivity", history.getComponent().getClassName());
        assertEquals(CameraHost.BOUND, history.getStringExtra("device_id"));
        // The shared camera keeps no history video, so its link does nothing.
        row(list, 1).findViewById(R.id.tv_history_video).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.titlebar_add).performClick();
        assertEquals("com.talletro.icam.view.device.AddDeviceActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSipAccountRegistersWithTheScreenAndAgainOnAWifiChange() throws Exception {
        // The NAT setting is given before the screen starts. With it, the account registers once
        // and getStatus reports 2.
        SipServer.setNat("Restricted Cone", 6);
        MainActivity1 activity = start();
        UserInfo user = SipAccountManager.getInstance().getUserInfo();
        assertEquals(1, SipServer.registrationCount(user.getSuid(), user.getSdomain()));
        assertEquals(2, SipAccountManager.getInstance().getStatus());
        // After five seconds, the last log entry under tag App ends in 200.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<ShadowLog.LogItem> poll = ShadowLog.getLogsForTag("App");
        assertTrue(poll.get(poll.size() - 1).msg.endsWith("200"));

        // The first Wi-Fi broadcast is the one sent on registering, and is passed over.
        activity.sendBroadcast(wifi("Home"));
        CameraHost.waitForSip();
        assertEquals(1, SipServer.registrationCount(user.getSuid(), user.getSdomain()));
        activity.sendBroadcast(wifi("Home"));
        CameraHost.waitForSip();
        assertEquals(2, SipServer.registrationCount(user.getSuid(), user.getSdomain()));
        // lanAccounts is still null after an ordinary Wi-Fi change.
        assertNull(activity.lanAccounts);
        // Joining a camera's own access point is no network change for the account.
        activity.lanAccounts = new String[0];
        activity.sendBroadcast(wifi("Talletro_Camera_AB12"));
        CameraHost.waitForSip();
        assertEquals(2, SipServer.registrationCount(user.getSuid(), user.getSdomain()));
        // lanAccounts, set non-null beforehand, is still non-null after the access-point
        // broadcast.
        assertNotNull(activity.lanAccounts);
        // A refresh that can't read the saved user info leaves the later ones working.
        android.content.SharedPreferences saved = activity.getSharedPreferences("spConfig", 0);
        String info = saved.getString("ACCOUNT_USERINFO", "");
        // An unparsable "{" as the saved user info, together with a blank SIP password, makes the
        // next refresh fail. The count goes from 2 to 3 over the two broadcasts, so only the one
        // after restoring the info registered.
        saved.edit().putString("ACCOUNT_USERINFO", "{").commit();
        SipAccountManager.getInstance().setSipPassword("");
        activity.sendBroadcast(wifi("Home"));
        CameraHost.waitForSip();
        saved.edit().putString("ACCOUNT_USERINFO", info).commit();
        activity.sendBroadcast(wifi("Home"));
        CameraHost.waitForSip();
        assertEquals(3, SipServer.registrationCount(user.getSuid(), user.getSdomain()));
    }

    /**
     * Builds the Wi-Fi state broadcast: a connected Wi-Fi NetworkInfo plus a WifiInfo carrying the
     * SSID as UTF-8 bytes.
     */
    private static Intent wifi(String ssid) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        WifiInfo info = new WifiInfo.Builder().setSsid(ssid.getBytes(StandardCharsets.UTF_8)).build();
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network).putExtra(WifiManager.EXTRA_WIFI_INFO, info);
    }

    @Test
    public void backTwiceExitsAndStopsTheSipStack() throws Exception {
        MainActivity1 activity = start();
        UserInfo user = SipAccountManager.getInstance().getUserInfo();
        assertTrue(SipServer.isRegistered(user.getSuid(), user.getSdomain()));

        // The first press, down and up, only shows a toast. The second press's down alone finishes
        // the screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(activity.getString(R.string.pressagain_to_eixt), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        // Once SIP work is done, the account is unregistered and SipAccountManager.initialized is
        // false.
        CameraHost.waitForSip();
        assertFalse(SipServer.isRegistered(user.getSuid(), user.getSdomain()));
        assertFalse(SipAccountManager.initialized);
        // The process would end 5 s later (System.exit): the test's host stays up for the next tests.
        java.lang.reflect.Field exit = MainActivity1.class.getDeclaredField("exitHandler");
        exit.setAccessible(true);
        android.os.Handler handler = (android.os.Handler) exit.get(null);
        // exitHandler is a static field read by reflection. A pending message with what = 1 shows
        // the delayed exit is queued, and removing it keeps it from running during later tests.
        assertTrue(handler.hasMessages(1));
        handler.removeMessages(1);
    }
}

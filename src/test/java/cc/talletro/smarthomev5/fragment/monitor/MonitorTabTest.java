/*
 * Drives the app's main activity under Robolectric through its monitor tab, after signInDialog has
 * signed in to a gateway. Each test checks results through started intents, the latest dialog or
 * toast, shared preferences, and the per-camera call counts and command logs that SipServer keeps.
 * CameraCloud and NetSDK hold the accounts, bindings and scenes that those screens read. The
 * helpers at the end build touches, flings, swipes and QR preview frames, step the main looper in
 * half-second slices, and read private fields by reflection. signIn runs before each test and
 * finish after it, so every test starts from freshly reset services and a new activity.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import static cc.talletro.smarthomev5.Screens.click;
import static cc.talletro.smarthomev5.Screens.find;
import static cc.talletro.smarthomev5.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.activity.MainActivity;
import cc.talletro.smarthomev5.activity.WebBrowserActivity;
import cc.talletro.smarthomev5.activity.monitor.MonitorQRScanActivity;
import cc.talletro.smarthomev5.activity.monitor.MonitorWLShowView;
import cc.talletro.smarthomev5.activity.monitor.PlayVideoActivity;
import cc.talletro.smarthomev5.fragment.singin.QRScanFragmentV5;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.Preference;
import cc.talletro.smarthomev5.tools.UpdateCameraAPKManger;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.talletro.icam.CameraHost;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.ConfigWiFiInfoModel;
import com.talletro.icam.model.Device;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.device.BackHomeEmptyActivity;
import com.talletro.icam.view.main.MainActivity1;
import com.talletro.icam.widget.PullListView;
import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.server.SipServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * The monitor tab of the main screen, signed in to a gateway whose id and (first 16 characters of
 * its) password are also its camera account, which holds two cameras: the hall and the attic (offline).
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorTabTest {
    private static final String GATEWAY = "GW0001";
    /**
     * Lower-case id of the camera that signIn both registers online and binds; every camera-view
     * test calls it.
     */
    private static final String HALL = "cmic0300000000000001";
    /**
     * Upper-case id of a camera that is registered online but not bound; the scan test expects the
     * scanner to return it unchanged and the later bind intent to carry it lower-cased.
     */
    private static final String NEW_CAMERA = "CMIC0300000000000002";
    /**
     * Replaced whenever signIn runs again, so a test that signs in a second time must destroy the
     * old controller first, because finish only tears down the one held here.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        signIn("0123456789abcdefWXYZ", "0123456789abcdef");
    }

    /**
     * Services are reset and filled before the activity is built, so the list the tab loads on
     * first show already sees these bindings. Attic is bound but never added to SipServer, which
     * is why the first test expects it offline. Scene "2" is the one the quick-scene check expects
     * after pressing Away.
     */
    private void signIn(String gatewayPassword, String cameraPassword) throws Exception {
        NetSDK.setUpGateway(GATEWAY, gatewayPassword);
        NetSDK.setUpScene("1", "Home", "1");
        NetSDK.setUpScene("2", "Away", "2");
        // Resetting here clears cameras and accounts left by an earlier signIn in the same test,
        // as in scannedIdTypesLeadToTheirSetUpOrToTheCameraApp.
        CameraCloud.reset();
        SipServer.reset();
        CameraCloud.addAccount(GATEWAY, cameraPassword);
        SipServer.addCamera(HALL).online = true;
        CameraCloud.bind(HALL, "Hall", GATEWAY, false);
        CameraCloud.bind("cmic0400000000000009", "Attic", GATEWAY, false);
        SipServer.addCamera(NEW_CAMERA.toLowerCase()).online = true;
        // setup() takes the activity through create, start and resume, after which signInDialog
        // expects the sign-in dialog to be the latest one shown.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        signInDialog(GATEWAY, gatewayPassword);
        // Clicking the navigation item is what shows the monitor tab; settle then runs the work
        // that loads its camera list.
        activity.findViewById(R.id.navigation_monitor).performClick();
        settle();
    }

    /** Signs in to that gateway through the sign-in dialog shown last. */
    private void signInDialog(String gateway, String password) throws Exception {
        // If another dialog appeared after the sign-in dialog, findViewById would find no such
        // fields and the casts below would fail with a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.signin_gw_id)).setText(gateway);
        ((EditText) dialog.findViewById(R.id.signin_gw_pwd)).setText(password);
        click(dialog.getWindow().getDecorView(), activity.getString(R.string.login_login));
        settle();
    }

    @Test
    public void firstVisitListsTheGatewaysCamerasAndAfterASwitchTheOtherGateways() throws Exception {
        // An online camera's status text is empty, while an offline one shows the offline string;
        // no screen is started on this first visit.
        assertEquals("", status("Hall"));
        assertEquals(activity.getString(R.string.device_offline), status("Attic"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        NetSDK.setUpOtherGateway("GW0002", "fedcba9876543210");
        CameraCloud.addAccount("GW0002", "fedcba9876543210");
        CameraCloud.bind("cmic0400000000000004", "Porch", "GW0002", false);
        // The null second argument leaves the reopened sign-in dialog with no callback; signing in
        // through it switches the account.
        AccountManager.getAccountManger().requestSigninDialog(activity, null);
        signInDialog("GW0002", "fedcba9876543210");
        activity.findViewById(R.id.navigation_monitor).performClick();
        settle();
        // Exactly one row means the first gateway's two cameras were dropped when the account
        // switched.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.monitor_camera_list)).getChildCount());
        assertEquals(activity.getString(R.string.device_offline), status("Porch"));
        // The key is spelled "accuontName" as the stored preference uses it; it must now hold the
        // second gateway.
        assertEquals("GW0002", activity.getSharedPreferences("spConfig", Context.MODE_PRIVATE).getString("accuontName", null));
    }

    @After
    public void finish() throws Exception {
        // The activity is torn down before the SIP account is unregistered and the stack stopped;
        // waitForSip comes last, so the next test's sign-in starts only after it returns.
        controller.pause().stop().destroy();
        // The SIP stack and account outlive the screens; each test starts its own.
        SipAccountManager.getInstance().unregisterAccount();
        SipAccountManager.getInstance().stopSipStack();
        CameraHost.waitForSip();
    }

    @Test
    public void scannedCameraIsBoundToTheGatewayAccountThatTheCameraListUses() throws Exception {
        assertEquals(activity.getString(R.string.home_camera_monitor),
                ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        // The action-bar right icon starts the scanner for a result, and that intent is reused
        // both to build the scanner and to deliver its result.
        activity.findViewById(R.id.action_bar_right_icon).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MonitorQRScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        ActivityController<MonitorQRScanActivity> scanner = Robolectric.buildActivity(MonitorQRScanActivity.class,
                scan.intent).setup();
        QRScanFragmentV5 reader = (QRScanFragmentV5) scanner.get().getSupportFragmentManager()
                .findFragmentByTag(QRScanFragmentV5.class.getSimpleName());
        // The scan fragment keeps its camera in a private field, read here by reflection so the
        // shadow can feed it preview frames.
        Camera camera = (Camera) field(reader, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A blank frame holds no code, so the scanner must stay open; only the frame carrying
        // NEW_CAMERA finishes it.
        shadowOf(camera).invokePreviewCallback(frame(null, size));
        assertFalse(scanner.get().isFinishing());
        shadowOf(camera).invokePreviewCallback(frame(NEW_CAMERA, size));
        assertTrue(scanner.get().isFinishing());
        // The camera field is null after a successful read, so the fragment has released it.
        assertNull(field(reader, "camera"));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner.get()).getResultCode());
        Intent result = shadowOf(scanner.get()).getResultIntent();
        assertEquals(NEW_CAMERA, result.getStringExtra("RESULT_UID"));

        // Passing the scanner's own result intent back imitates the return from the scanner; the
        // monitor tab then offers a bind dialog for that id.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, result);
        settle();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertNotNull(find(bind.getWindow().getDecorView(), activity.getString(R.string.home_monitor_bind_camera)));
        click(bind.getWindow().getDecorView(), activity.getString(android.R.string.ok));
        settle();

        SharedPreferences sp = activity.getSharedPreferences("spConfig", Context.MODE_PRIVATE);
        assertEquals(GATEWAY, sp.getString("accuontName", null));
        // The stored password is encrypted, and decrypting it with that key must give the
        // sixteen-character camera password, not the typed gateway password.
        assertEquals("0123456789abcdef", CommonUtils.decrypt(sp.getString("password", null), "PASSWORD_ENCRYPTION_KEY"));
        assertTrue(sp.getString("ACCOUNT_USERINFO", "").contains("\"username\":\"" + GATEWAY + "\""));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackHomeEmptyActivity.class.getName(), back.getComponent().getClassName());
        // The scanned upper-case id reaches the camera module lower-cased, the form SipServer
        // registered in signIn.
        assertEquals(NEW_CAMERA.toLowerCase(), back.getStringExtra("deviceId"));
        assertTrue(back.getBooleanExtra("addDevice", false));

        // The camera module opens on the account that was saved: the gateway's, with its hall camera.
        BackHomeEmptyActivity home = Robolectric.buildActivity(BackHomeEmptyActivity.class, back).setup().get();
        // BackHomeEmptyActivity starts the camera list activity, which is built from that intent
        // to check which account it opened.
        Intent list = shadowOf(home).getNextStartedActivity();
        MainActivity1 cameras = Robolectric.buildActivity(MainActivity1.class, list).setup().get();
        CameraHost.waitForSip();
        PullListView devices = (PullListView) cameras.findViewById(com.talletro.icam.R.id.lv_devices);
        // Header views are subtracted so that only device rows are counted.
        assertEquals(2, devices.getAdapter().getCount() - devices.getHeaderViewsCount());
        // So does the monitor tab, shown again.
        activity.findViewById(R.id.navigation_device).performClick();
        // Leaving the tab for the device tab and coming back reloads the list.
        activity.findViewById(R.id.navigation_monitor).performClick();
        settle();
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.monitor_camera_list)).getChildCount());
        // row throws an AssertionError when no row has that name, so this line checks that Hall is
        // still listed.
        row("Hall");
    }

    @Test
    public void scannedIdTypesLeadToTheirSetUpOrToTheCameraApp() throws Exception {
        // signIn replaces the controller field, so the activity from @Before is destroyed here, or
        // finish would never tear it down.
        controller.pause().stop().destroy();
        // A gateway password shorter than 16 characters is the camera password whole.
        signIn("123456", "123456");
        // Only camera 07 gets this smart-connect setting; 08 has none, and the two are expected to
        // lead to different setup screens.
        CameraCloud.setSmartConnect("cmic0300000000000007", 1);

        // The scanned text has no prefix, but the configInfo device id checked below carries one,
        // so the app builds the full id from the scanned digits.
        scan("0300000000000007");
        confirm(R.string.device_configuring_network);
        Intent smart = shadowOf(activity).getNextStartedActivity();
        assertEquals(BackHomeEmptyActivity.class.getName(), smart.getComponent().getClassName());
        assertEquals("cmic0300000000000007", ((ConfigWiFiInfoModel) smart.getParcelableExtra("configInfo")).getDeviceId());

        scan("0300000000000008");
        confirm(R.string.device_configuring_network);
        Intent soft = shadowOf(activity).getNextStartedActivity();
        // The Wi-Fi setting screen is compared by class name as a string, as that class is not
        // imported here.
        assertEquals("com.talletro.icam.view.setting.WifiSettingActivity", soft.getComponent().getClassName());

        scan("0400000000000009");
        confirm(R.string.device_configuring_network);
        assertEquals(BackHomeEmptyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With Wi-Fi off, the same kind of id as the one before starts nothing and shows the
        // waiting toast instead.
        RuntimeEnvironment.getApplication().getSystemService(android.net.wifi.WifiManager.class).setWifiEnabled(false);
        scan("0400000000000010");
        confirm(R.string.device_configuring_network);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.opening_wifi_waiting), ShadowToast.getTextOfLatestToast());

        scan("0100000000000001");
        // This id first brings a wrong-account dialog and then the dialog offering the camera app,
        // whose OK opens the download page in WebBrowserActivity.
        confirm(R.string.home_monitor_wrong_account);
        confirm(R.string.home_monitor_not_installed_icam_apk);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), download.getComponent().getClassName());

        // With a gateway password under sixteen characters, the camera login password is the whole
        // gateway password.
        assertEquals("123456", field(cc.talletro.smarthomev5.tools.WLCameraOperationManager.getInstance(activity), "WLCameraLoginPwd"));
    }

    @Test
    public void cameraViewCallsShowsTheFirstFrameAndRedialsOnceAfterADrop() throws Exception {
        relist();
        SipServer.Camera hall = SipServer.camera(HALL);
        MonitorWLShowView view = open("Hall").get();
        // idle(0) only runs work already due, which is enough for the call to be answered while
        // the title still reads calling; the first frame arrives within the next second.
        idle(0);
        assertEquals(1, hall.callsAnswered);
        assertEquals(view.getString(R.string.monitor_wl_for_call_title_calling), title(view));
        idle(1);
        assertEquals(view.getString(R.string.home_monitor_playing), title(view));
        assertNotNull(((View) field(view, "cameraPreview")).getBackground());

        // A stream with no data for 15 s is called again.
        hall.stalled = true;
        // Twelve seconds into the stall there is still only one call; after nineteen seconds in
        // all, a second call has been made.
        idle(12);
        assertEquals(1, hall.callsAnswered);
        idle(7);
        assertEquals(2, hall.callsAnswered);
        hall.stalled = false;

        // The camera leaving the call: the first time since the screen showed it is called again,
        // not the second.
        hall.inCall = false;
        idle(2);
        assertEquals(3, hall.callsAnswered);
        hall.inCall = false;
        idle(2);
        assertEquals(3, hall.callsAnswered);
        // After the second drop the title shows the time-out hint in place of the playing text.
        assertEquals(view.getString(R.string.home_monitor_request_time_out_hint), title(view));
    }

    @Test
    public void cameraViewPansByFlingTalksTakesSnapshotsAndRunsQuickScenes() throws Exception {
        String garden = "cmic0400000000000003";
        SipServer.addCamera(garden).online = true;
        CameraCloud.bind(garden, "Garden", GATEWAY, false);
        relist();
        ActivityController<MonitorWLShowView> controller = open("Garden");
        MonitorWLShowView view = controller.get();
        // Each call button says what it does.
        assertEquals(Arrays.asList(view.getString(R.string.senen_home_quick_scene), view.getString(R.string.press_talk),
                view.getString(R.string.sound), view.getString(R.string.snapshot)), Arrays.asList(text(view, R.id.monitor_fastscene_expand),
                text(view, R.id.monitor_for_talk), text(view, R.id.monitor_for_slience), text(view, R.id.monitor_for_shot)));
        // Before idle(1) the call is not yet playing, so a fling only brings the cannot-control
        // toast and sends no command.
        flingOnPicture(view, -200, -10);
        assertEquals(view.getString(R.string.home_monitor_statue_not_can_not_control_hint), ShadowToast.getTextOfLatestToast());
        idle(1);
        SipServer.Camera camera = SipServer.camera(garden);
        flingOnPicture(view, -200, -10);
        flingOnPicture(view, 10, -200);
        flingOnPicture(view, 40, 10);
        // Real time passes here, as the commands arrive outside the looper's fake clock.
        Thread.sleep(2300);
        // sorted reverse-orders a copy, so the comparison does not depend on arrival order: the
        // left fling gives move 1,0, the up fling move 0,-1, plus two move 0,0, and the 40,10
        // fling adds nothing.
        assertEquals(Arrays.asList("move 1,0", "move 0,0", "move 0,0", "move 0,-1"), sorted(camera.commands));

        View talk = view.findViewById(R.id.monitor_for_talk);
        // Pressing talk gives audio state {false, true} and releasing gives {true, false}; the two
        // matching commands follow the four moves, at indexes 4 and 5.
        touch(talk, MotionEvent.ACTION_DOWN);
        assertTrue(Arrays.equals(new boolean[] {false, true}, SipManager.getInstance().getAudioState((Integer) field(view, "callId"))));
        touch(talk, MotionEvent.ACTION_UP);
        assertTrue(Arrays.equals(new boolean[] {true, false}, SipManager.getInstance().getAudioState((Integer) field(view, "callId"))));
        assertEquals(Arrays.asList("audio input", "audio output"), camera.commands.subList(4, 6));
        touch(talk, MotionEvent.ACTION_DOWN);
        // A cancel ends talking as a release does, adding the same two commands again.
        touch(talk, MotionEvent.ACTION_CANCEL);
        assertEquals(Arrays.asList("audio input", "audio output"), camera.commands.subList(6, camera.commands.size()));

        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        view.findViewById(R.id.monitor_for_shot).performClick();
        idle(1);
        // The snapshot lands in a folder named after the camera id on external storage, which only
        // counts as present once the state is set to mounted.
        File album = new File(android.os.Environment.getExternalStorageDirectory(), "talletro/camera/" + garden);
        assertEquals(1, album.listFiles().length);
        assertEquals(view.getString(R.string.home_monitor_snapshot_success_hint, "/talletro/camera"),
                ShadowToast.getTextOfLatestToast());

        view.findViewById(R.id.monitor_fastscene_expand).performClick();
        assertTrue(view.findViewById(R.id.monitor_fast_scene_fragment).isShown());
        // Opening the quick-scene panel shows the scene fragment and hides the talk button.
        assertFalse(talk.isShown());
        settle();
        GridView grid = (GridView) view.findViewById(R.id.mGridView);
        // The order of the grid is not fixed, so whichever of the first two cells holds the text
        // Away is clicked; choosing it makes scene "2" current.
        View away = find(grid.getAdapter().getView(0, null, grid), "Away") != null
                ? grid.getAdapter().getView(0, null, grid) : grid.getAdapter().getView(1, null, grid);
        away.performClick();
        assertEquals("2", NetSDK.getCurrentSceneID());

        // Turned sideways the video fills the screen, with no title bar, all of it shown; an
        // inverted camera's moves are flipped.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        idle(0);
        assertEquals(View.GONE, view.getCompatActionBar().getCustomView().getVisibility());
        View picture = (View) field(view, "cameraPreview");
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(picture.getLocalVisibleRect(shown));
        assertEquals(new android.graphics.Rect(0, 0, picture.getWidth(), picture.getHeight()), shown);
        assertEquals(view.getResources().getDisplayMetrics().heightPixels, picture.getHeight());
        // This local controller shadows the field, so only the camera view is destroyed here; the
        // main activity stays for finish.
        controller.pause().stop().destroy();
        RuntimeEnvironment.setQualifiers("+port");
        // With the invert flag saved for this camera, the reopened view flips horizontal moves: a
        // left fling now sends move -1,0. The log is compared unsorted, as it holds only that move
        // and its stop.
        view.getSharedPreferences("spConfig", Context.MODE_PRIVATE).edit().putBoolean(garden + "_video_invert", true).commit();
        camera.commands.clear();
        MonitorWLShowView inverted = open("Garden").get();
        idle(1);
        flingOnPicture(inverted, -200, -10);
        Thread.sleep(2300);
        assertEquals(Arrays.asList("move -1,0", "move 0,0"), camera.commands);
    }

    @Test
    public void cameraFragmentCallsAgainOnAStallAndOnceOnADrop() throws Exception {
        relist();
        SipServer.Camera hall = SipServer.camera(HALL);
        // A bare BaseActivity hosts the fragment, with a FrameLayout given the id the transaction
        // targets.
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        android.widget.FrameLayout content = new android.widget.FrameLayout(host);
        content.setId(R.id.monitor_scan_content);
        host.setContentView(content);
        DeviceGetWLCameraViewFragment camera = new DeviceGetWLCameraViewFragment();
        android.os.Bundle args = new android.os.Bundle();
        // Argument keys are used exactly as spelled, "sipusename" included.
        args.putString("sipusename", HALL);
        args.putString("sipsdomain", SipServer.DOMAIN);
        args.putString("deviceId", HALL);
        camera.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(R.id.monitor_scan_content, camera).commit();
        idle(0);
        assertEquals(1, hall.callsAnswered);
        // The fragment reports calling through a toast rather than a title.
        assertEquals(host.getString(R.string.monitor_wl_for_call_title_calling), ShadowToast.getTextOfLatestToast());
        idle(1);
        assertNotNull(camera.videoView.getBackground());

        hall.stalled = true;
        // A stall of nineteen seconds brings a second call, as in the camera view test; the two
        // drops that follow give one more call and then the disconnected toast.
        idle(19);
        assertEquals(2, hall.callsAnswered);
        hall.stalled = false;
        hall.inCall = false;
        idle(2);
        assertEquals(3, hall.callsAnswered);
        hall.inCall = false;
        idle(2);
        assertEquals(3, hall.callsAnswered);
        assertEquals(host.getString(R.string.home_monitor_call_disconnected_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void liveVideoAsksTheLanPasswordShowsSpeedPansInLandscapeTalksAndRedials() throws Exception {
        String garden = "cmic0400000000000003";
        // A camera marked lan makes the live video screen ask for a LAN password before calling.
        SipServer.Camera camera = SipServer.addCamera(garden);
        camera.online = true;
        camera.lan = true;
        CameraCloud.bind(garden, "Garden", GATEWAY, false);
        relist();
        // The Device is built from JSON holding only id, nickname and SIP user name, then marked
        // as bound and on the LAN.
        Device device = (Device) CommonUtils.parseJson(Device.class,
                "{\"device_id\":\"" + garden + "\",\"device_nick\":\"Garden\",\"sip_username\":\"" + garden + "\"}");
        device.setIs_BindDevice(true);
        device.setIs_lan(true);
        ActivityController<PlayVideoActivity> controller = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(activity, PlayVideoActivity.class).putExtra("device", device)).setup();
        PlayVideoActivity video = controller.get();
        idle(0);
        // No call is made until the password dialog is confirmed.
        assertEquals(0, camera.callsAnswered);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) find(password.getWindow().getDecorView(), "")).setText("1234");
        click(password.getWindow().getDecorView(), video.getString(android.R.string.ok));
        // The password is saved in spLan under the camera id plus "_lan_video_pwd".
        assertEquals("1234", video.getSharedPreferences("spLan", Context.MODE_PRIVATE).getString(garden + "_lan_video_pwd", null));
        idle(1);
        assertEquals(1, camera.callsAnswered);
        assertEquals(View.GONE, video.findViewById(R.id.ll_linking_video).getVisibility());
        idle(4);
        String speed = ((TextView) video.findViewById(R.id.tv_speed)).getText().toString();
        // After four more seconds the speed text must be a whole number of KB/s with a nonzero
        // leading digit.
        assertTrue(speed, speed.matches("[1-9][0-9]*KB/s"));

        // Swipes turn the camera only in landscape: left, up, and a short one that turns nothing.
        View preview = (View) field(video, "cameraPreview");
        // In portrait a swipe sends no command.
        swipe(preview, -200, 0);
        assertTrue(camera.commands.isEmpty());
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        swipe(preview, -200, 10);
        swipe(preview, 10, -200);
        swipe(preview, 10, 5);
        // Each turning swipe is followed by a move 0,0, while the 10,5 swipe sends nothing; the
        // order is fixed here, so the log is compared unsorted.
        assertEquals(Arrays.asList("move 1,0", "move 0,0", "move 0,-1", "move 0,0"), camera.commands);
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();

        View talk = video.findViewById(R.id.btn_talk);
        touch(talk, MotionEvent.ACTION_DOWN);
        assertTrue(Arrays.equals(new boolean[] {false, true}, SipManager.getInstance().getAudioState((Integer) field(video, "callId"))));
        touch(talk, MotionEvent.ACTION_UP);
        assertTrue(Arrays.equals(new boolean[] {true, false}, SipManager.getInstance().getAudioState((Integer) field(video, "callId"))));
        // This screen sends mute true before audio input and audio output, so the talk commands
        // sit at indexes 4 to 6, after the four moves.
        assertEquals(Arrays.asList("mute true", "audio input", "audio output"), camera.commands.subList(4, 7));
        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_CANCEL);
        assertEquals(Arrays.asList("mute true", "audio input", "audio output"), camera.commands.subList(7, camera.commands.size()));

        // A plugged headset (state 1) turns the speaker off, and unplugging it (state 0) turns the
        // speaker back on.
        video.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        idle(0);
        assertFalse(SipManager.getInstance().isSpeakerOn());
        video.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        idle(0);
        assertTrue(SipManager.getInstance().isSpeakerOn());

        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        video.findViewById(R.id.btn_snapshot).performClick();
        idle(1);
        assertEquals(1, new File(android.os.Environment.getExternalStorageDirectory(), "talletro/camera/" + garden).listFiles().length);
        assertEquals(video.getString(R.string.take_picture_ok), ShadowToast.getTextOfLatestToast());

        // One drop is redialled, bringing the camera's answered calls to two.
        camera.inCall = false;
        idle(2);
        assertEquals(2, camera.callsAnswered);
        controller.pause().stop().destroy();
    }

    @Test
    public void cameraAppDownloadShowsItsProgressAndEndsInTheInstaller() throws Exception {
        final byte[] apk = new byte[300000];
        Arrays.fill(apk, (byte) 7);
        // Port 0 binds to any free port, which base reads back; only /icam.apk has a handler.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icam.apk", new HttpHandler() {
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.sendResponseHeaders(200, apk.length);
                OutputStream out = exchange.getResponseBody();
                out.write(apk);
                out.close();
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // The Porch camera is of the kind that needs the camera app, so tapping its row starts
            // the download.
            CameraCloud.bind("cmic0100000000000005", "Porch", GATEWAY, false);
            relist();
            View porch = row("Porch");

            // No context serves this path, so the server answers 404 and the app shows its
            // update-error toast.
            Preference.getPreferences().putString(UpdateCameraAPKManger.P_KEY_CAMERA_APK_URL, base + "/missing.apk");
            porch.performClick();
            waitFor(new Check() {
                public boolean done() {
                    return ShadowToast.getTextOfLatestToast() != null;
                }
            });
            assertEquals(activity.getString(R.string.set_version_update_erro), ShadowToast.getTextOfLatestToast());

            Preference.getPreferences().putString(UpdateCameraAPKManger.P_KEY_CAMERA_APK_URL, base + "/icam.apk");
            porch.performClick();
            waitFor(new Check() {
                public boolean done() {
                    return shadowOf(activity).peekNextStartedActivity() != null;
                }
            });
            // When the install intent appears, the progress dialog has reached 100 and been
            // dismissed.
            ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertEquals(100, progress.getProgress());
            assertFalse(progress.isShowing());
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file the installer intent points at must hold every byte the server sent.
            assertTrue(Arrays.equals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath())));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /** Opens the camera's view from its row, as a tap does. */
    private ActivityController<MonitorWLShowView> open(String name) throws Exception {
        // Tapping the row must start MonitorWLShowView, whose intent is then used to build that
        // screen.
        row(name).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonitorWLShowView.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MonitorWLShowView.class, intent).setup();
    }

    private static String title(Activity view) {
        return ((TextView) view.findViewById(R.id.action_bar_title)).getText().toString();
    }

    /** Runs the main thread's work due within that many seconds. */
    private static void idle(int seconds) {
        // idle() first runs work already due, and then the clock moves on in half-second steps:
        // idle(12) runs 24 steps, or twelve seconds, while idle(0) runs no steps at all.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < seconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /**
     * Down, one move at the midpoint, and up, 20 ms apart; the short span makes the gesture fast
     * enough to count as a fling.
     */
    private static void fling(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** A fling by dx, dy from the middle of the camera view's picture, given to its window as a finger gives it. */
    private static void flingOnPicture(MonitorWLShowView view, float dx, float dy) throws Exception {
        // The picture's window position plus half its size gives its centre; for a picture at (0,
        // 100) sized 720 by 400, a -200, -10 fling runs from (360, 300) to (160, 290). Sending it
        // to the decor view lets the window route it as a real touch would.
        View picture = (View) field(view, "cameraPreview");
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        float x = at[0] + picture.getWidth() / 2f;
        float y = at[1] + picture.getHeight() / 2f;
        fling(view.getWindow().getDecorView(), x, y, x + dx, y + dy);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A finger down, five moves to dx, dy and up, on the view. */
    private static void swipe(View view, float dx, float dy) {
        // Unlike flingOnPicture, this starts at (300, 300) in the view's own coordinates; for dx
        // -200 the moves reach x 260, 220, 180, 140 and 100, and the finger is lifted at (100,
        // 300).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 + dx * i / 5, 300 + dy * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // A single event at (10, 10) inside the view, so a press and a release are two calls.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    private static java.util.List<String> sorted(java.util.List<String> commands) {
        // Sorting a copy leaves camera.commands in arrival order for the subList checks that
        // follow.
        java.util.List<String> copy = new java.util.ArrayList<String>(commands);
        java.util.Collections.sort(copy, java.util.Collections.reverseOrder());
        return copy;
    }

    /** Shows the tab again, which lists the cameras bound since, and waits for the SIP account. */
    private void relist() throws Exception {
        // Leaving for the device tab and coming back makes the tab list the cameras again,
        // including those bound since it was last shown.
        activity.findViewById(R.id.navigation_device).performClick();
        activity.findViewById(R.id.navigation_monitor).performClick();
        settle();
        CameraHost.waitForSip();
    }

    private String status(String name) {
        return ((TextView) row(name).findViewById(R.id.monitor_camera_status)).getText().toString();
    }

    private View row(String name) {
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.monitor_camera_list);
        // A linear search by name, where the first matching row wins.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.monitor_camera_name)).getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Hands the scanned text back to the monitor tab as the scan screen does. */
    private void scan(String uid) throws Exception {
        activity.findViewById(R.id.action_bar_right_icon).performClick();
        // The scanner is never built; its result is handed back at once. Clearing the queue makes
        // the test's next getNextStartedActivity return what the result led to, not an earlier
        // start.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("RESULT_UID", uid));
        settle();
    }

    /** Presses OK on the latest dialog, which shows that text. */
    private void confirm(int text) throws Exception {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, activity.getString(text)));
        // The wrong-account dialog has its own OK label; every other dialog is confirmed with the
        // platform OK.
        click(dialog, activity.getString(text == R.string.home_monitor_wrong_account
                ? R.string.home_open_icam_dialog_button_ok : android.R.string.ok));
        settle();
    }

    /** A camera preview frame (NV21) of a white field with the QR code of text (none for null). */
    private static byte[] frame(String text, Camera.Size size) throws Exception {
        // NV21 holds width × height bytes of luma followed by half as many of chroma; for 640 ×
        // 480 that is 460800 bytes. Filling every byte with 255 makes the field white.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        if (text != null) {
            // The code spans three quarters of the shorter side and is centred; for 640 × 480 that
            // gives side 360, left 140 and top 60.
            int side = Math.min(size.width, size.height) * 3 / 4;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            int left = (size.width - side) / 2;
            int top = (size.height - side) / 2;
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    if (code.get(x, y)) {
                        // Only luma bytes are set to 0 for dark modules, and the chroma is left as
                        // filled.
                        nv21[(top + y) * size.width + left + x] = 0;
                    }
                }
            }
        }
        return nv21;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only sees fields declared on the runtime class itself, so a field
        // inherited from a superclass throws NoSuchFieldException.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    interface Check {
        boolean done();
    }

    private static void waitFor(Check check) throws Exception {
        // At most 500 rounds of a 10 ms sleep and a looper idle, about five seconds; the assert
        // after the loop fails if the condition never came true.
        for (int i = 0; i < 500 && !check.done(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(check.done());
    }
}

/*
 * Walks the add-camera flow end to end against a fake cloud, a fake SIP server and PhoneWifi's
 * simulated air: the camera list's Add button, the scan screen with hand input or a QR frame, the
 * router password step, the V2 over-the-air setup and the return to the camera list. Robolectric
 * starts no activity by itself, so the helpers build each started screen from its intent and relay
 * results with receiveResult. Time moves only through wifi.pass and settle, which also let the
 * phone join any network the app enables with the right password; most tests end by checking the
 * phone is back on Home.
 */
package com.talletro.icam.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cc.talletro.smarthomev5.Screens;

import com.talletro.icam.CameraHost;
import com.talletro.icam.PhoneWifi;
import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.Device;
import com.talletro.icam.view.help.AddDeviceHelpActivity;
import com.talletro.icam.view.main.MainActivity1;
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
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {
    /**
     * The camera being added; the typed form "0100000000000A11" is this id without its first four
     * letters, in upper case.
     */
    private static final String NEW = "cmic0100000000000a11";

    private PhoneWifi wifi;
    private ActivityController<MainActivity1> main;

    @Before
    public void setUp() throws Exception {
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        // The fake SIP server knows the router Home with the same password PhoneWifi lists, so a
        // camera told it can join.
        SipServer.addRouter("Home", "home-pass");
        // Two networks are in range: Home, which the phone is on and has saved, and the new
        // camera's access point, whose password the LAN library derives from the id's last four
        // characters.
        wifi = new PhoneWifi(RuntimeEnvironment.getApplication())
                .network("Home", "home-pass", -50)
                .network(SipServer.accessPoint(NEW), com.talletro.lanlibrary.TalletroLANApi.getFourStringPassword("0A11"), -60)
                .on("Home");
        main = Robolectric.buildActivity(MainActivity1.class).setup();
        CameraHost.waitForSip();
    }

    @After
    public void tearDown() throws Exception {
        // Only destroy is called, because the tests leave the list in different states: paused and
        // stopped by openAdd, or resumed again by listed.
        main.destroy();
        // Stopping and awaiting the SIP stack means the next test's setUp starts none on top of a
        // running one.
        SipAccountManager.getInstance().stopSipStack();
        CameraHost.waitForSip();
    }

    /** The camera list's Add button: the add screen, which opens on the QR scan. */
    private ActivityController<AddDeviceActivity> openAdd() {
        main.get().findViewById(R.id.titlebar_add).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AddDeviceActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the list mimics it being covered by the add screen; listed later
        // restarts it, which triggers the reload it checks.
        main.pause().stop();
        return Robolectric.buildActivity(AddDeviceActivity.class, intent).setup();
    }

    /** Types the id in the scan's hand input and hands it back to the add screen. */
    private void typeId(AddDeviceActivity add, String typed) {
        // The add screen opens the scan for a result as soon as it starts, so the scan's intent is
        // already waiting here.
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        // The scan's right title button opens hand input, also for a result.
        capture.get().findViewById(R.id.titlebar_right).performClick();
        Intent handIntent = shadowOf(capture.get()).getNextStartedActivityForResult().intent;
        HandInputDeviceIdActivity hand = Robolectric.buildActivity(HandInputDeviceIdActivity.class, handIntent).setup().get();
        ((EditText) hand.findViewById(R.id.et_deviceid)).setText(typed);
        hand.findViewById(R.id.btn_ok).performClick();
        // Results are relayed by hand: hand input's result goes to the scan, which must then be
        // finishing, and the scan's result goes to the add screen.
        shadowOf(capture.get()).receiveResult(handIntent, shadowOf(hand).getResultCode(), shadowOf(hand).getResultIntent());
        assertTrue(capture.get().isFinishing());
        shadowOf(add).receiveResult(scan, shadowOf(capture.get()).getResultCode(), shadowOf(capture.get()).getResultIntent());
    }

    /** Shows the code's text to the phone's camera in the scan, which hands it to the add screen. */
    private void scanCode(AddDeviceActivity add, String text) throws Exception {
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        // The scan's Camera field is read by reflection so a preview frame can be pushed through
        // the shadow camera's callback.
        Camera camera = ReflectionHelpers.getField(capture.get(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // The frame has the size of a 4:2:0 YUV image, a luma plane of width times height followed
        // by half as many chroma bytes, and every byte starts at 255, white.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 255);
        // The QR modules go into the luma plane's top-left square of side height, 0 for dark and
        // 255 for light; this fits only while the width is at least the height. For a 640 by 480
        // preview the frame is 460800 bytes and the code fills a 480 by 480 square.
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.height; x++) {
                frame[y * size.width + x] = code.get(x, y) ? 0 : (byte) 255;
            }
        }
        // The scan is expected to decode inside the callback, so it is already finishing when the
        // call returns.
        shadowOf(camera).invokePreviewCallback(frame);
        assertTrue(capture.get().isFinishing());
        shadowOf(add).receiveResult(scan, shadowOf(capture.get()).getResultCode(), shadowOf(capture.get()).getResultIntent());
    }

    /** The router's password typed and sent to the camera in AddDeviceNextActivity: its result. */
    private int sendRouter(ActivityController<AddDeviceActivity> add, String password) {
        ((EditText) add.get().findViewById(R.id.et_wifi_pwd)).setText(password);
        // Next starts AddDeviceNextActivity for a result; the add screen is then paused and
        // stopped, as it would be under that screen.
        add.get().findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(add.get()).getNextStartedActivityForResult().intent;
        add.pause().stop();
        ActivityController<AddDeviceNextActivity> nextScreen = Robolectric.buildActivity(AddDeviceNextActivity.class, next).setup();
        // Twelve simulated seconds let the next screen try the camera and end; whatever the
        // result, the phone must be back on Home.
        wifi.pass(12);
        assertTrue(nextScreen.get().isFinishing());
        assertEquals("Home", wifi.current());
        int result = shadowOf(nextScreen.get()).getResultCode();
        nextScreen.pause().stop().destroy();
        // The add screen is brought back before its result arrives, and settle then runs any
        // network change the result causes.
        add.restart().start().resume();
        shadowOf(add.get()).receiveResult(next, result, null);
        wifi.settle();
        return result;
    }

    /** Back on the camera list, which reloads a while after it shows again: the camera's row. */
    private Device listed(String id) {
        // Restarting the list and letting six seconds pass gives its delayed reload time to finish
        // before the rows are read.
        main.restart().start().resume();
        wifi.pass(6);
        PullListView list = (PullListView) main.get().findViewById(R.id.lv_devices);
        ArrayList<Device> devices = SipAccountManager.getInstance().getDeviceList();
        // Rows follow the order of the SIP account manager's device list, so the row for index i
        // sits past the pull list's header rows, and its name view must show the id.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getDevice_id().equals(id)) {
                View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
                assertEquals(id, ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
                return devices.get(i);
            }
        }
        // Null when the id is not in the list, so the caller's getIs_online call throws and the
        // test fails.
        return null;
    }

    @Test
    public void aTypedCameraThatKnowsItsRouterIsAddedAndListedOnline() {
        // The camera already knows Home and is online, so no router step is needed.
        SipServer.Camera camera = SipServer.addCamera(NEW);
        camera.router = "Home";
        camera.online = true;
        ActivityController<AddDeviceActivity> add = openAdd();
        typeId(add.get(), "0100000000000A11");
        // Twenty seconds cover the whole add; the add screen must close and the phone end on Home.
        wifi.pass(20);
        assertTrue(add.get().isFinishing());
        assertEquals("Home", wifi.current());
        assertEquals(1, listed(NEW).getIs_online());
    }

    @Test
    public void onAWifiNotAmongTheSavedOnesWithMobileDataIdleTheCameraIsStillAdded() {
        SipServer.Camera camera = SipServer.addCamera(NEW);
        camera.router = "Home";
        camera.online = true;
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Removes the first saved network, the Home entry that PhoneWifi.on saved, so the current
        // Wi-Fi is no longer among the saved ones.
        manager.removeNetwork(manager.getConfiguredNetworks().get(0).networkId);
        ActivityController<AddDeviceActivity> add = openAdd();
        // The add screen's own connectivity manager then reports mobile data idle and disconnected
        // while Wi-Fi is connected.
        ShadowConnectivityManager network = shadowOf(add.get().connectivityManager);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.IDLE,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        typeId(add.get(), "0100000000000A11");
        wifi.pass(20);
        assertTrue(add.get().isFinishing());
        assertEquals(1, listed(NEW).getIs_online());
    }

    @Test
    public void aScannedCameraWithoutRouterJoinsThePickedOneAndIsListedOnline() throws Exception {
        SipServer.addCamera(NEW);
        ActivityController<AddDeviceActivity> add = openAdd();
        // The scanned text is a link whose device_id parameter holds the id in upper case.
        scanCode(add.get(), "https://camera.example/add?device_id=" + NEW.toUpperCase() + "&v=1");
        wifi.pass(10);
        // The camera has no router: the phone is back home and the routers in range are offered.
        assertEquals("Home", wifi.current());
        assertEquals(View.VISIBLE, add.get().findViewById(R.id.ll_wifi_setting).getVisibility());
        PullListView routers = (PullListView) add.get().findViewById(R.id.wifi_signal_list);
        // Exactly one router row is expected past the header rows, and picking it fills Home into
        // the name field.
        assertEquals(1, routers.getAdapter().getCount() - routers.getHeaderViewsCount());
        routers.performItemClick(null, routers.getHeaderViewsCount(), 0);
        assertEquals("Home", ((EditText) add.get().findViewById(R.id.et_wifi_name)).getText().toString());
        // A wrong password: the camera can't join, so it is not bound and the user may try again.
        assertEquals(99, sendRouter(add, "wrong-pass"));
        // After the failed try the camera stores no router and the cloud holds no request for it.
        assertEquals(null, SipServer.camera(NEW).router);
        assertEquals(null, CameraCloud.requests(NEW));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.confit_timeout), ShadowToast.getTextOfLatestToast());
        // The right password then succeeds and the camera stores Home as its router.
        assertEquals(Activity.RESULT_OK, sendRouter(add, "home-pass"));
        assertEquals("Home", SipServer.camera(NEW).router);
        // Ten more seconds let the add screen finish and close before the list is checked.
        wifi.pass(10);
        assertTrue(add.get().isFinishing());
        assertEquals(1, listed(NEW).getIs_online());
    }

    @Test
    public void aCameraOfAnotherAccountAsksItsOwnerForAccess() {
        // addAccount returns the key under which the new owner's SIP inbox is kept.
        String owner = CameraCloud.addAccount("porch-owner", "secret-3");
        SipServer.addCamera(NEW).online = true;
        // Binding the camera to porch-owner makes the test's own account a stranger to it, so
        // adding turns into asking.
        CameraCloud.bind(NEW, "Porch", "porch-owner", false);
        ActivityController<AddDeviceActivity> add = openAdd();
        typeId(add.get(), NEW);
        // settle runs what is due, so the ask dialog is showing by now.
        wifi.settle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ((EditText) ask.findViewById(R.id.et_input)).setText("Let me watch the porch");
        ask.findViewById(R.id.btn_positive).performClick();
        wifi.settle();
        assertFalse(ask.isShowing());
        // The owner's inbox holds one message naming the camera, and the cloud records the test's
        // user as requester.
        assertEquals(1, SipServer.inbox(owner).size());
        assertTrue(SipServer.inbox(owner).get(0).contains(NEW));
        assertEquals(Arrays.asList(CameraHost.USER), CameraCloud.requests(NEW));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.oauth_send_success), ShadowToast.getTextOfLatestToast());
        // The camera stays its owner's: the phone never left home for it.
        assertEquals("Home", wifi.current());
    }

    @Test
    public void idRules() {
        SipServer.addCamera(NEW).online = true;
        ActivityController<AddDeviceActivity> add = openAdd();
        // Typed without "cmic" (which is added), 19 characters: refused before anything is asked.
        typeId(add.get(), "0100000000000a1");
        // The id field stays empty, and no progress dialog is showing after the refused id.
        assertEquals("", ((EditText) add.get().findViewById(R.id.et_device_id)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_deviceid), ShadowToast.getTextOfLatestToast());
        assertFalse(add.get().progressDialog.isShowing());
        // Tapping the id scans again; the camera picked from the account's list is already there.
        add.get().findViewById(R.id.et_device_id).performClick();
        Intent scan = shadowOf(add.get()).getNextStartedActivityForResult().intent;
        ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup();
        capture.get().findViewById(R.id.titlebar_right).performClick();
        Intent handIntent = shadowOf(capture.get()).getNextStartedActivityForResult().intent;
        HandInputDeviceIdActivity hand = Robolectric.buildActivity(HandInputDeviceIdActivity.class, handIntent).setup().get();
        ListView mine = (ListView) hand.findViewById(R.id.lv_binded_device);
        // Item 1 of hand input's own-device list is expected to be the shared camera, and hand
        // input hands it back under the "deviceid" extra.
        shadowOf(mine).performItemClick(1);
        assertEquals(CameraHost.SHARED, ((EditText) hand.findViewById(R.id.et_deviceid)).getText().toString());
        hand.findViewById(R.id.btn_ok).performClick();
        assertEquals(CameraHost.SHARED, shadowOf(hand).getResultIntent().getStringExtra("deviceid"));
        shadowOf(capture.get()).receiveResult(handIntent, shadowOf(hand).getResultCode(), shadowOf(hand).getResultIntent());
        shadowOf(add.get()).receiveResult(scan, shadowOf(capture.get()).getResultCode(), shadowOf(capture.get()).getResultIntent());
        // The add screen shows the id in upper case and refuses it with the already-in-list toast.
        assertEquals(CameraHost.SHARED.toUpperCase(), ((EditText) add.get().findViewById(R.id.et_device_id)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.device_already_in_list), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraOutOfReachIsReportedOffline() {
        String far = "cmic0200000000000b22";
        // This camera is neither online nor given a router, so after ten seconds the add reports
        // it offline, hides the progress dialog, records no request and leaves the phone on Home.
        SipServer.addCamera(far);
        ActivityController<AddDeviceActivity> add = openAdd();
        typeId(add.get(), far);
        wifi.pass(10);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.device_is_offline), ShadowToast.getTextOfLatestToast());
        assertFalse(add.get().progressDialog.isShowing());
        assertEquals(null, CameraCloud.requests(far));
        assertEquals("Home", wifi.current());
    }

    /** The next screen of that class that the activity started. */
    private static Intent started(Activity activity, Class<?> screen) {
        // Consumes started intents in order and drops those of other screens, so a later call sees
        // only intents started after the match; throws once the queue runs out first.
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
                intent = shadowOf(activity).getNextStartedActivity()) {
            if (intent.getComponent().getClassName().equals(screen.getName())) {
                return intent;
            }
        }
        throw new AssertionError("not started: " + screen);
    }

    @Test
    public void aV2CameraIsToldTheRouterOverTheAirAndAdded() {
        String v2 = "cmic0400000000000c33";
        // With configuring set, the add takes the route that readies the camera and tells it the
        // router over the air.
        SipServer.addCamera(v2).configuring = true;
        ActivityController<AddDeviceActivity> add = openAdd();
        typeId(add.get(), v2);
        wifi.settle();
        // Not on the LAN yet: the camera is got ready, then told the phone's router.
        V2DeviceGetReadyActivity ready = Robolectric.buildActivity(V2DeviceGetReadyActivity.class,
                started(add.get(), V2DeviceGetReadyActivity.class)).setup().get();
        ready.findViewById(R.id.btn_next_step).performClick();
        V2WiFiSettingActivity router = Robolectric.buildActivity(V2WiFiSettingActivity.class,
                started(ready, V2WiFiSettingActivity.class)).setup().get();
        // The router screen is filled with the phone's current Wi-Fi, Home.
        assertEquals("Home", ((EditText) router.findViewById(R.id.et_current_wifi_name)).getText().toString());
        ((EditText) router.findViewById(R.id.et_current_wifi_pwd)).setText("home-pass");
        router.findViewById(R.id.btn_next_step).performClick();
        V2DeviceInfoSettingActivity setting = Robolectric.buildActivity(V2DeviceInfoSettingActivity.class,
                started(router, V2DeviceInfoSettingActivity.class)).setup().get();
        // The screen's title, and beside each countdown what it counts down to.
        shadowOf(Looper.getMainLooper()).idle();
        CameraHost.assertWhole((TextView) Screens.find(setting.getWindow().getDecorView(), setting.getString(R.string.set_wifi)));
        int[] countdowns = {R.id.tv_right_draw_1, R.id.tv_right_draw_2, R.id.tv_right_draw_3};
        int[] says = {R.string.v2_sending_wifi, R.string.v2_adding_camera, R.string.v2_camera_online};
        for (int i = 0; i < 3; i++) {
            // Each countdown's label is taken as the first child of the countdown's parent, then
            // checked for its text, for reading whole and for a contrast of at least 4.5 against
            // white.
            TextView label = (TextView) ((ViewGroup) setting.findViewById(countdowns[i]).getParent()).getChildAt(0);
            assertEquals(setting.getString(says[i]), label.getText().toString());
            CameraHost.assertWhole(label);
            assertTrue(CameraHost.contrast(label.getCurrentTextColor(), Color.WHITE) >= 4.5);
        }
        // The first countdown starts at 30; forty seconds outlast it, after which the setting
        // screen finishes and the camera has Home as router.
        assertEquals("30", ((TextView) setting.findViewById(R.id.tv_right_draw_1)).getText().toString());
        wifi.pass(40);
        assertTrue(setting.isFinishing());
        assertEquals("Home", SipServer.camera(v2).router);
        // Back to the camera list, which shows it.
        Intent home = started(Robolectric.buildActivity(BackHomeEmptyActivity.class,
                started(setting, BackHomeEmptyActivity.class)).setup().get(), MainActivity1.class);
        // BackHomeEmptyActivity starts the camera list with CLEAR_TOP, so the add screens above an
        // existing camera list are removed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(1, listed(v2).getIs_online());
    }

    @Test
    public void aV2CameraAlreadyOnTheLanIsBoundStraightAway() {
        String v2 = "cmic0400000000000c33";
        SipServer.Camera camera = SipServer.addCamera(v2);
        camera.router = "Home";
        camera.online = true;
        // The camera is already on the LAN, so the add goes straight to the setting screen with a
        // step extra of 2 and finishes it within two seconds.
        camera.lan = true;
        ActivityController<AddDeviceActivity> add = openAdd();
        typeId(add.get(), v2);
        wifi.settle();
        Intent second = started(add.get(), V2DeviceInfoSettingActivity.class);
        assertEquals(2, second.getIntExtra("step", 0));
        V2DeviceInfoSettingActivity setting = Robolectric.buildActivity(V2DeviceInfoSettingActivity.class, second).setup().get();
        wifi.pass(2);
        assertTrue(setting.isFinishing());
        // The cloud holds an empty request list for this camera, not the null seen where nothing
        // reached the cloud.
        assertEquals(new ArrayList<String>(), CameraCloud.requests(v2));
        assertEquals("Home", wifi.current());
    }

    @Test
    public void aCameraHandedBackHomeByTheSmartHomeScanIsAddedWithoutScanningAgain() {
        SipServer.addCamera(NEW).online = true;
        // WLCameraOperationManager after its camera login.
        Intent back = new Intent(RuntimeEnvironment.getApplication(), BackHomeEmptyActivity.class)
                .putExtra("deviceId", NEW).putExtra("addDevice", true);
        // The intent carries the camera id and the add flag, the way BackHomeEmptyActivity
        // receives them after a camera login elsewhere.
        BackHomeEmptyActivity empty = Robolectric.buildActivity(BackHomeEmptyActivity.class, back).setup().get();
        // It finishes at once after starting the camera list; main gets that intent through
        // newIntent and in turn starts the add screen.
        assertTrue(empty.isFinishing());
        main.newIntent(started(empty, MainActivity1.class));
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class,
                started(main.get(), AddDeviceActivity.class)).setup().get();
        // The add screen must not open the scan, since the id came with the intent; its field
        // shows the id in upper case and the adding dialog is up.
        for (Intent next = shadowOf(add).getNextStartedActivity(); next != null; next = shadowOf(add).getNextStartedActivity()) {
            assertFalse(next.getComponent().getClassName().equals(CaptureActivity.class.getName()));
        }
        assertEquals(NEW.toUpperCase(), ((EditText) add.findViewById(R.id.et_device_id)).getText().toString());
        assertTrue(add.progressDialog.isShowing());
        // The adding dialog's title and seven step names read whole.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = add.progressDialog.findViewById(R.id.custom_progressdialog);
        // The dialog's background must be a ColorDrawable, whose color is the reference each
        // text's contrast is measured against.
        int white = ((ColorDrawable) dialog.getBackground()).getColor();
        for (int id : new int[] {R.id.tv_title, R.id.tv_desc1, R.id.tv_desc2, R.id.tv_desc3, R.id.tv_desc4,
                R.id.tv_desc5, R.id.tv_desc6, R.id.tv_desc7}) {
            TextView text = (TextView) dialog.findViewById(id);
            CameraHost.assertWhole(text);
            assertTrue(CameraHost.contrast(text.getCurrentTextColor(), white) >= 4.5);
        }
    }

    @Test
    public void theHelpButtonOpensTheAddCameraHelp() throws Exception {
        ActivityController<AddDeviceActivity> add = openAdd();
        add.get().findViewById(R.id.titlebar_help).performClick();
        AddDeviceHelpActivity help = Robolectric.buildActivity(AddDeviceHelpActivity.class,
                started(add.get(), AddDeviceHelpActivity.class)).setup().get();
        // The help screen loads the English add-device page from the app's assets; opening the
        // same asset checks the file exists, since open throws when it is missing.
        assertEquals("file:///android_asset/help/add_device_en.html",
                shadowOf((WebView) help.findViewById(R.id.wv_info)).getLastLoadedUrl());
        help.getAssets().open("help/add_device_en.html").close();
    }
}

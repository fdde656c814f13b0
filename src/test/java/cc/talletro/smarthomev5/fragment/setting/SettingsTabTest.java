/*
 * Checks the main screen's settings tab end to end under Robolectric. Setup seeds NetSDK with
 * gateway GW0001 and its lamp, a timed scene and a permission request, plus a second gateway
 * GW0002, remembers both, starts MainActivity and taps the settings navigation item. Each test
 * taps rows by title through open and row, starts the screens they lead to through start, and
 * asserts on views, dialogs, toasts, preferences and NetSDK state. Tests share the controllers
 * list and main, and rely on the main looper being idled after taps so posted work has run before
 * they look.
 */
package cc.talletro.smarthomev5.fragment.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.ihome.wan.entity.GatewayInfo;
import cc.talletro.smarthomev5.Screens;
import cc.talletro.smarthomev5.activity.MainActivity;
import cc.talletro.smarthomev5.activity.PermissionManagerActivity;
import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.dao.GatewayInfoDao;
import cc.talletro.smarthomev5.fragment.setting.router.RouterSettingActivity;
import cc.talletro.smarthomev5.tools.BaiduTtsManager;
import cc.talletro.smarthomev5.tools.Preference;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The settings tab of the main screen, signed in to gateway GW0001 (remembered, so at start). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * Holds every controller made by start, in start order; index 0 is MainActivity because setup
     * starts it first, which switchTo relies on.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();
    private MainActivity main;

    @Before
    public void openSettingsTab() {
        // GW0001 is the gateway used at start; GW0002 is only known as another gateway, so the
        // switch test can move between the two.
        NetSDK.setUpGateway("GW0001", "123456");
        DeviceInfo lamp = new DeviceInfo();
        lamp.setDevID("01");
        lamp.setName("Lamp");
        lamp.setType("61");
        lamp.setOnline(true);
        NetSDK.setUpDevice(lamp);
        NetSDK.setUpTimerScene("1", "Mornings", "2");
        NetSDK.setUpPermission("u1", "Alice", "0");
        NetSDK.setUpOtherGateway("GW0002", "654321");
        remember("GW0002", "654321");
        // Moving the main looper's clock one second puts the two saves apart in time, with GW0001
        // saved after GW0002.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        remember("GW0001", "123456");
        main = start(MainActivity.class, null);
        // Tapping the navigation item switches to the settings tab; idle then runs what the tab
        // posted, so its rows exist for row().
        main.findViewById(R.id.navigation_setting).performClick();
        idle();
    }

    @After
    public void closeScreens() {
        // Screens started through start are paused, stopped and destroyed here; the switching
        // screen built in switchTo is destroyed there instead.
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void eachItemOpensItsScreen() {
        // open taps the row and returns the intent it started; some rows start their own activity,
        // others start SettingActivity with a fragment class name, read by fragmentOf.
        assertEquals(PermissionManagerActivity.class.getName(), open(R.string.set_account_manager_permission).getComponent().getClassName());
        assertEquals(RouterSettingActivity.class.getName(), open(R.string.gateway_router_setting).getComponent().getClassName());
        assertEquals(VoiceReminderFragment.class.getName(), fragmentOf(open(R.string.device_sound_notification)));
        assertEquals(SwitchAccountFragment.class.getName(), fragmentOf(open(R.string.set_account_manager_change_gw)));
        assertEquals(SettingTimeZoneFragment.class.getName(), fragmentOf(open(R.string.gateway_timezone_setting)));

        // The request list is filled through TaskExecutor, so waitForTasks must run before reading
        // it: afterwards it holds the single seeded request, Alice, and the latest dialog is no
        // longer showing.
        Activity permissions = start(PermissionManagerActivity.class, null);
        waitForTasks();
        ListView requests = (ListView) permissions.findViewById(R.id.setting_permission_lv);
        assertEquals(1, requests.getAdapter().getCount());
        View request = requests.getAdapter().getView(0, null, requests);
        assertEquals("Alice", ((TextView) request.findViewById(android.R.id.text1)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Activity voice = start(SettingActivity.class, open(R.string.device_sound_notification));
        ListView sounds = (ListView) voice.findViewById(R.id.setting_voice_lv);
        // Six sound rows: tapping the last (index 5) shows a dialog, the first (index 0) starts
        // SettingActivity again with SpeakSpeedPickFragment.
        assertEquals(6, sounds.getAdapter().getCount());
        sounds.getAdapter().getView(5, null, sounds).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        sounds.getAdapter().getView(0, null, sounds).performClick();
        assertEquals(SpeakSpeedPickFragment.class.getName(), fragmentOf(shadowOf(voice).getNextStartedActivity()));
    }

    @Test
    public void aSpeedIsPickedSpokenAndKept() throws Exception {
        Activity voice = start(SettingActivity.class, open(R.string.device_sound_notification));
        ListView sounds = (ListView) voice.findViewById(R.id.setting_voice_lv);
        sounds.getAdapter().getView(0, null, sounds).performClick();
        Intent pickSpeed = shadowOf(voice).getNextStartedActivity();
        Activity picker = start(SettingActivity.class, pickSpeed);
        ListView speeds = (ListView) picker.findViewById(R.id.setting_bell_reminder_lv);
        // Row 5 is checked on open, matching the 5 the preference reads before any pick.
        assertTrue(((CheckedTextView) speeds.getAdapter().getView(5, null, speeds)).isChecked());

        // Tapping row 7 speaks the speed string formatted with 7 at once, but P_KEY_VOICE_SPEED
        // stays 5 until the action bar's right text is tapped, which saves 7 and finishes the
        // picker.
        speeds.getAdapter().getView(7, null, speeds).performClick();
        assertEquals(picker.getString(R.string.set_sound_notification_speed, 7), shadowOf(tts()).getLastSpokenText());
        assertEquals(5, Preference.getPreferences().getInt("P_KEY_VOICE_SPEED", 5));
        picker.findViewById(R.id.action_bar_right_text).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(7, Preference.getPreferences().getInt("P_KEY_VOICE_SPEED", 5));

        // A new picker from the same intent checks row 7, so the saved speed is read back on open.
        speeds = (ListView) start(SettingActivity.class, pickSpeed).findViewById(R.id.setting_bell_reminder_lv);
        assertTrue(((CheckedTextView) speeds.getAdapter().getView(7, null, speeds)).isChecked());
    }

    @Test
    public void theGatewayTimeZoneIsReadChangedAndShown() {
        Activity timeZone = start(SettingActivity.class, open(R.string.gateway_timezone_setting));
        TextView zone = (TextView) timeZone.findViewById(R.id.setting_curr_zone_tv);
        // The current zone shown on open is GMT+8:00.
        assertEquals("GMT+8:00", zone.getText().toString());

        timeZone.findViewById(R.id.go_zone_list).performClick();
        // go_zone_list starts the zone list for a result; peek leaves it queued, and the same
        // intent is used both to start the list and to deliver the result back.
        Intent selectIntent = shadowOf(timeZone).peekNextStartedActivityForResult().intent;
        Activity select = start(SettingActivity.class, selectIntent);
        // The zone ListView has no id, so it is reached as the first child of the first child of
        // activity_content.
        ListView zones = (ListView) ((ViewGroup) ((ViewGroup) select.findViewById(R.id.activity_content)).getChildAt(0)).getChildAt(0);
        // Tapping position 14 picks the zone asserted below as GMT+3:00; after idle the list
        // screen is finishing and the latest dialog is closed.
        zones.performItemClick(null, 14, 14);
        idle();
        assertTrue(select.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric does not route results between activities by itself, so receiveResult hands
        // RESULT_OK to the zone screen, which then shows the new zone.
        shadowOf(timeZone).receiveResult(selectIntent, Activity.RESULT_OK, null);
        assertEquals("GMT+3:00", zone.getText().toString());

        // A fresh screen also shows GMT+3:00, so the change outlives the first screen.
        Activity again = start(SettingActivity.class, open(R.string.gateway_timezone_setting));
        assertEquals("GMT+3:00", ((TextView) again.findViewById(R.id.setting_curr_zone_tv)).getText().toString());
        // Auto sync starts off; after one click a newly opened screen shows it on, so the toggle's
        // state is kept.
        ToggleButton autoSync = (ToggleButton) again.findViewById(R.id.setting_autoset_switch);
        assertFalse(autoSync.isChecked());
        autoSync.performClick();
        again = start(SettingActivity.class, open(R.string.gateway_timezone_setting));
        assertTrue(((ToggleButton) again.findViewById(R.id.setting_autoset_switch)).isChecked());
    }

    @Test
    public void eachSwitchEndsOnTheDevicesTabOfThatGateway() throws Exception {
        // With GW0002 remembered and its right password stored, the switch shows no sign-in dialog
        // and ends on the devices tab without GW0001's lamp.
        assertEquals(0, switchTo("GW0002").size());
        assertOnDevicesTab(false);

        // Clearing GW0001's remember flag makes the switch ask for its password in exactly one
        // dialog.
        Preference.getPreferences().setRememberChecked("GW0001", false);
        signin(switchTo("GW0001"), "123456");
        assertOnDevicesTab(true);

        // With a wrong password stored for GW0002, the run shows exactly one toast, the password
        // error, and the right password typed in the dialog still ends on GW0002's devices tab.
        remember("GW0002", "000000");
        signin(switchTo("GW0002"), "654321");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.login_password_error), ShadowToast.getTextOfLatestToast());
        assertOnDevicesTab(false);
    }

    @Test
    public void theTogglesKeepTheirState() {
        // The alarm reminder toggle starts checked; the timed-scene toggle's state is read from
        // the drawable resource its background was made from.
        ToggleButton alarmRemind = (ToggleButton) main.findViewById(R.id.device_door_item_switch);
        assertTrue(alarmRemind.isChecked());
        alarmRemind.performClick();
        View timer = row(main.getString(R.string.set_timing_secne_title_content)).findViewById(R.id.setting_item_right_iv);
        assertEquals(R.drawable.toggle_btn_checked, shadowOf(timer.getBackground()).getCreatedFromResId());
        // Turning the scene off goes through a confirm dialog; tapping its OK text sets scene 1's
        // NetSDK status to 1, while the seeded 2 showed as checked.
        timer.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clickText(confirm.getWindow().getDecorView(), main.getString(R.string.home_monitor_cloud_1_ok));
        assertEquals("1", NetSDK.getTimerSceneStatus("1"));

        // Re-showing the tab rereads both states: the alarm toggle stays off and the scene shows
        // unchecked.
        reshowTab();
        assertFalse(((ToggleButton) main.findViewById(R.id.device_door_item_switch)).isChecked());
        timer = row(main.getString(R.string.set_timing_secne_title_content)).findViewById(R.id.setting_item_right_iv);
        assertEquals(R.drawable.toggle_btn_unchecked, shadowOf(timer.getBackground()).getCreatedFromResId());
        // Turning the scene back on needs no confirm; its status goes straight to 2 and it shows
        // checked again after re-showing.
        timer.performClick();
        assertEquals("2", NetSDK.getTimerSceneStatus("1"));
        reshowTab();
        timer = row(main.getString(R.string.set_timing_secne_title_content)).findViewById(R.id.setting_item_right_iv);
        assertEquals(R.drawable.toggle_btn_checked, shadowOf(timer.getBackground()).getCreatedFromResId());
    }

    // ---- helpers ----

    private static void remember(String gwID, String password) {
        // Stores the gateway id and password and sets its remember flag; the switch test changes
        // the flag and password to decide whether a sign-in dialog appears.
        GatewayInfo gateway = new GatewayInfo();
        gateway.setGwID(gwID);
        gateway.setGwPwd(password);
        GatewayInfoDao.getInstance().save(gateway);
        Preference.getPreferences().setRememberChecked(gwID, true);
    }

    /** Settings → Switch gateway → that gateway, the main screen stopped behind as on a phone; the sign-in dialogs then shown. */
    private List<Dialog> switchTo(String gwID) throws Exception {
        // open must run while main is resumed, since it taps a row on it.
        Intent intent = open(R.string.set_account_manager_change_gw);
        ActivityController<?> mainScreen = controllers.get(0);
        // Main pauses, saves state and stops, as when another activity covers it; the switching
        // controller is kept out of controllers because it is destroyed within this method.
        mainScreen.pause().saveInstanceState(new Bundle()).stop();
        ActivityController<SettingActivity> switching = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        ListView gateways = (ListView) switching.get().findViewById(R.id.user_account_switch_lv);
        // Taps each row whose GatewayInfo has that id; tapping it must finish the switching
        // screen.
        for (int i = 0; i < gateways.getCount(); i++) {
            if (gwID.equals(((GatewayInfo) gateways.getAdapter().getItem(i)).getGwID())) {
                gateways.performItemClick(null, i, i);
            }
        }
        assertTrue(switching.get().isFinishing());
        // Order follows Android's: the leaving screen pauses, main restarts and resumes, then the
        // leaving screen stops and is destroyed, before Screens.settle and the dialog count.
        switching.pause();
        mainScreen.restart().resume();
        switching.stop().destroy();
        Screens.settle();
        List<Dialog> dialogs = new ArrayList<Dialog>();
        // Only showing dialogs with the gateway password field count, and each must belong to main
        // rather than the finished switching screen.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.signin_gw_pwd) != null) {
                assertEquals(main, ((ContextWrapper) dialog.getContext()).getBaseContext());
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    private static void signin(List<Dialog> dialogs, String password) throws Exception {
        // Exactly one sign-in dialog must be open; its password is filled and the view with the
        // login text is clicked.
        assertEquals(1, dialogs.size());
        ((EditText) dialogs.get(0).findViewById(R.id.signin_gw_pwd)).setText(password);
        Screens.click(dialogs.get(0).getWindow().getDecorView(), dialogs.get(0).getContext().getString(R.string.login_login));
        Screens.settle();
    }

    /** Only the devices tab shows, with or without GW0001's lamp; the settings tab then with or without its timed scenes. */
    private void assertOnDevicesTab(boolean gw0001) throws Exception {
        // Checks the devices tab shows and settings is hidden, then whether GW0001's Lamp is
        // listed; it then moves to settings and checks for the Mornings scene, so the call leaves
        // the settings tab showing.
        View devices = main.findViewById(R.id.config_device_lv);
        assertTrue(devices.isShown());
        assertFalse(main.findViewById(R.id.setting_content_ll).isShown());
        assertEquals(gw0001, Screens.find(devices, "Lamp") != null);
        main.findViewById(R.id.navigation_setting).performClick();
        Screens.settle();
        assertFalse(devices.isShown());
        assertEquals(gw0001, Screens.find(main.findViewById(R.id.setting_content_ll), "Mornings") != null);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and visible;
        // registering the controller lets closeScreens end it, and idle runs what it posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Taps the settings row of that title and returns the screen it starts. */
    private Intent open(int title) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the intent of its own tap, or null if the row started nothing.
        row(main.getString(title)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private View row(String title) {
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.setting_content_ll);
        // Rows without a title view are skipped; a title with no row fails the test at once.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView titleView = (TextView) rows.getChildAt(i).findViewById(R.id.setting_item_title_tv);
            if (titleView != null && title.equals(titleView.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    private void reshowTab() {
        // Leaving to the devices tab and coming back makes the settings tab show its rows again,
        // so changed state is reread.
        main.findViewById(R.id.navigation_device).performClick();
        main.findViewById(R.id.navigation_setting).performClick();
        idle();
    }

    private static String fragmentOf(Intent intent) {
        // Fails unless the intent targets SettingActivity, then returns the fragment class name it
        // carries.
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(SettingActivity.EXTRA_FRAGMENT);
    }

    private static TextToSpeech tts() throws Exception {
        // Reads BaiduTtsManager's private tts field by reflection so ShadowTextToSpeech can report
        // the last spoken text.
        Field tts = BaiduTtsManager.class.getDeclaredField("tts");
        tts.setAccessible(true);
        return (TextToSpeech) tts.get(BaiduTtsManager.getInstance());
    }

    private static void clickText(View view, String text) {
        // Walks depth-first and clicks every TextView with that text, not only the first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void waitForTasks() {
        // Queues a marker task on TaskExecutor and waits up to five seconds for it to run, failing
        // on timeout; the idle afterwards runs what the finished work posted to the main thread.
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        cc.talletro.ihome.wan.util.TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        try {
            assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static void idle() {
        // Runs every task due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

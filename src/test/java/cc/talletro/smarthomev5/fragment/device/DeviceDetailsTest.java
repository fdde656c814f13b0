/*
 * Drives the device details screen end to end under Robolectric. `signIn` seeds `NetSDK` with a
 * gateway, two rooms and eight devices, starts `MainActivity` and signs in through its dialog.
 * Each test then calls `open`, which taps the device's row in the main screen's list and builds
 * `DeviceDetailsActivity` from the intent that tap started. Assertions read the device's own view
 * through `deviceView`, the more menu through `menu` and `popup`, dialogs and toasts, and the
 * endpoint data of the `DeviceInfo` objects kept in the fields. `details` is replaced by every
 * `open`, so a test that opens two devices only ever checks the latest screen.
 */
package cc.talletro.smarthomev5.fragment.device;

import static cc.talletro.smarthomev5.Screens.click;
import static cc.talletro.smarthomev5.Screens.find;
import static cc.talletro.smarthomev5.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.smarthomev5.activity.DeviceDetailsActivity;
import cc.talletro.smarthomev5.activity.MainActivity;
import cc.talletro.smarthomev5.activity.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

/** A device's details, opened from the device list of the main screen signed in to a gateway. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailsTest {
    /**
     * Kept so `finish` can take the main activity through pause, stop and destroy after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private DeviceDetailsActivity details;
    /**
     * These are the same objects handed to `NetSDK.setUpDevice`. Tests read their endpoint data to
     * see what a command sent, and write it to set what the next refresh shows.
     */
    private DeviceInfo lamp;
    private DeviceInfo door;
    private DeviceInfo air;
    private DeviceInfo cooker;

    @Before
    public void signIn() throws Exception {
        // The gateway ID and password match the ones typed into the sign-in dialog below.
        NetSDK.setUpGateway("GW0001", "123456");
        NetSDK.setUpRoom("1", "Living room");
        NetSDK.setUpRoom("2", "Bedroom");
        // The lamp starts with endpoint data "0", which the first test expects to flip to "1" and
        // back.
        lamp = device("01", "Lamp", "61", "0");
        // Category "1" is what makes this light take the lamp's small icons, as the first test
        // checks.
        lamp.setCategory("1");
        door = device("02", "Door", "03", "1");
        device("03", "Temperature", "D1", "23.5");
        device("04", "Light sensor", "D3", "300");
        // "00A0" ends in hex A0, which is 160. That lies in the band starting at 0x78 (120) and
        // below 0xB4 (180), so the screen opens on light pollution.
        air = device("05", "Air", "D5", "00A0");
        // With null data and no function chosen, the cooker's start button must send nothing.
        cooker = device("06", "Cooker", "E2", null);
        // The only offline device, used by the find test and the offline cover check.
        device("07", "Old lamp", "61", "0").setOnline(false);
        device("08", "Flower", "61", "0").setFlowerDevice(true);
        // `setup()` runs create, start and resume, so the sign-in dialog is already the latest
        // dialog here.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.signin_gw_id)).setText("GW0001");
        ((EditText) dialog.findViewById(R.id.signin_gw_pwd)).setText("123456");
        // `click` is called with the dialog's decor view and the button text to press.
        click(dialog.getWindow().getDecorView(), main.getString(R.string.login_login));
        settle();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    @Test
    public void aLightOpensItsDetailsAndTurnsOnAndOffThroughTheGateway() throws Exception {
        open("Lamp");
        assertEquals("Lamp", ((TextView) details.findViewById(R.id.action_bar_title)).getText().toString());
        // Child 0 of the light's view is the large switch image and child 1 the small icon.
        ImageView big = (ImageView) deviceView().getChildAt(0);
        ImageView small = (ImageView) deviceView().getChildAt(1);
        // The first tap turns the lamp on, so its endpoint data becomes "1" and the large image
        // shows the open drawable.
        big.performClick();
        settle();
        assertEquals("1", lamp.getDevEPInfo().getEpData());
        assertEquals(R.drawable.device_light_module_open, shadowOf(big.getDrawable()).getCreatedFromResId());
        // a light used as a lamp (category "1") takes the lamp's small icons
        assertEquals(R.drawable.device_light_module_open, shadowOf(small.getDrawable()).getCreatedFromResId());
        // A second tap turns it off again: data "0" and the closed drawable.
        big.performClick();
        settle();
        assertEquals("0", lamp.getDevEPInfo().getEpData());
        assertEquals(R.drawable.device_light_module_close, shadowOf(big.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theDoorSensorShowsAlarmThenNormalWhenRefreshed() throws Exception {
        open("Door");
        // Child 1 holds the state text, with its icon as the left compound drawable.
        TextView state = (TextView) deviceView().getChildAt(1);
        // Data "1" from `signIn` shows the alarm text and the alarm icon.
        assertEquals(details.getString(R.string.home_device_alarm_type_03_voice), state.getText().toString());
        assertEquals(R.drawable.device_doorwin_alarm, shadowOf(state.getCompoundDrawables()[0]).getCreatedFromResId());
        // Changing the data alone is not expected to change the view. Only the refresh item in the
        // menu re-reads it.
        door.getDevEPInfo().setEpData("0");
        menu(details.getString(R.string.device_config_edit_dev_refresh));
        settle();
        assertEquals(details.getString(R.string.home_device_alarm_type_03_voice_close), state.getText().toString());
        assertEquals(R.drawable.device_doorwin_disarm, shadowOf(state.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    @Test
    public void temperatureAndLightIntensityShowTheirValuesWithUnits() throws Exception {
        open("Temperature");
        // The temperature keeps its decimal and gets a space and the degree unit. The light sensor
        // gets "LUX".
        assertEquals("23.5 \u00B0C", ((TextView) deviceView().getChildAt(1)).getText().toString());
        open("Light sensor");
        assertEquals("300 LUX", ((TextView) deviceView().getChildAt(1)).getText().toString());
    }

    @Test
    public void thePm25GradeFollowsTheLastFourHexDigitsWithEachBandFromItsLowerBound() throws Exception {
        open("Air");
        assertEquals(details.getString(R.string.device_pm2p5), ((TextView) deviceView().getChildAt(0)).getText().toString());
        assertEquals(details.getString(R.string.device_pm2p5_light_pollution), ((TextView) deviceView().getChildAt(2)).getText().toString());
        assertEquals(View.GONE, deviceView().getChildAt(3).getVisibility());
        // Each value is read by its last four hex digits. "0000004F" counts as 004F = 79 and gives
        // grade A. "0050" (80) and "0077" (119) stay good, while "0078" (120) starts light
        // pollution. "00B4" (180), "00F0" (240) and "0140" (320) each start the next band.
        String[] data = {"0000004F", "0050", "0077", "0078", "00B4", "00F0", "0140"};
        int[] grades = {R.string.device_link_task_detection_degree_a, R.string.device_pm2p5_good, R.string.device_pm2p5_good,
                R.string.device_pm2p5_light_pollution, R.string.device_pm2p5_moderately_polluted,
                R.string.device_pm2p5_severe_pollution, R.string.device_pm2p5_serious_pollution};
        for (int i = 0; i < data.length; i++) {
            air.getDevEPInfo().setEpData(data[i]);
            menu(details.getString(R.string.device_config_edit_dev_refresh));
            settle();
            // The data string is the failure message, so a failing case names the value that
            // broke.
            assertEquals(data[i], details.getString(grades[i]), ((TextView) deviceView().getChildAt(2)).getText().toString());
        }
    }

    @Test
    public void renameAndChangeAreaGoThroughTheGatewayAndShowInTheList() throws Exception {
        open("Lamp");
        menu(details.getString(R.string.device_config_edit_dev_rename));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), "Lamp")).setText("Desk lamp");
        click(dialog.getWindow().getDecorView(), details.getString(android.R.string.ok));
        settle();
        assertEquals("Desk lamp", ((TextView) details.findViewById(R.id.action_bar_title)).getText().toString());
        // The new name must reach the main screen's list as well as the title.
        assertTrue(listNames().contains("Desk lamp"));

        // The area item is titled with the device's current room, here "Living room".
        menu("Living room");
        ListView areas = (ListView) popup().getContentView();
        // Position 1 of the area list is Bedroom, whose room ID is "2".
        areas.performItemClick(null, 1, 1);
        settle();
        assertEquals("2", lamp.getRoomID());
        assertFalse(popup().isShowing());
        // Reopening the menu shows the item retitled with the new room.
        details.findViewById(R.id.action_bar_right_icon).performClick();
        assertTrue(find(popup().getContentView(), "Bedroom") != null);
    }

    @Test
    public void favouriteTurnsOnAndOff() throws Exception {
        open("Lamp");
        String favourite = details.getString(R.string.device_config_edit_dev_favority);
        // The first tap marks the lamp as favourite. The menu is reopened to read the item's icon.
        menu(favourite);
        details.findViewById(R.id.action_bar_right_icon).performClick();
        assertEquals(R.drawable.wl_menu_favority_checked, iconOf(favourite));
        // Tapping the item again inside the open popup clears the favourite, and the icon returns
        // to the plain one.
        click(popup().getContentView(), favourite);
        details.findViewById(R.id.action_bar_right_icon).performClick();
        assertEquals(R.drawable.device_setting_more_favority, iconOf(favourite));
    }

    @Test
    public void findBlinksAnOnlineDeviceAgainOnRequestAndRefusesAnOfflineOne() throws Exception {
        open("Lamp");
        String find = details.getString(R.string.device_config_edit_dev_search);
        menu(find);
        // Choosing find blinks the device once right away and opens a dialog.
        assertEquals(1, NetSDK.getBlinkCount("01"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "Flicker again" blinks once more and leaves the dialog open. "Have found" closes it.
        click(dialog.getWindow().getDecorView(), details.getString(R.string.device_config_edit_dev_click_seek_dev_flicker_again));
        assertEquals(2, NetSDK.getBlinkCount("01"));
        assertTrue(dialog.isShowing());
        click(dialog.getWindow().getDecorView(), details.getString(R.string.device_config_edit_dev_click_seek_dev_have_find));
        assertFalse(dialog.isShowing());

        open("Old lamp");
        View cover = details.findViewById(R.id.device_details_offline_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        // An offline device's cover is visible and consumes touches, so the device view beneath
        // gets none.
        assertTrue(cover.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        menu(find);
        // For an offline device, find only shows a toast and sends no blink.
        assertEquals(details.getString(R.string.device_config_edit_dev_offline_dev_unable_find), ShadowToast.getTextOfLatestToast());
        assertEquals(0, NetSDK.getBlinkCount("07"));
    }

    @Test
    public void theFlowerIsHandedToTheFragmentForAreaFindAndRefresh() throws Exception {
        open("Flower");
        for (String item : new String[]{"Living room", details.getString(R.string.device_config_edit_dev_search),
                details.getString(R.string.device_config_edit_dev_refresh)}) {
            // Resetting before each item makes sure the toast checked was raised by that item.
            ShadowToast.reset();
            menu(item);
            assertEquals(details.getString(R.string.device_flower_gateway_hint), ShadowToast.getTextOfLatestToast());
        }
        // Even find sends no blink for the flower, since all three items are handed to its
        // fragment.
        assertEquals(0, NetSDK.getBlinkCount("08"));
    }

    @Test
    public void helpOpensTheDevicePageAndSettingsShowOnlyForADeviceWithThem() throws Exception {
        open("Air");
        details.findViewById(R.id.action_bar_right_icon).performClick();
        // The air sensor has no settings, so its menu has no settings item.
        assertNull(find(popup().getContentView(), details.getString(R.string.set_titel)));
        menu(details.getString(R.string.device_config_edit_dev_help));
        // Help starts `WebBrowserActivity` with the device's help page asset in the "url" extra.
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file:///android_asset/help/en/wl_44_pm2p5.html", intent.getStringExtra("url"));
    }

    @Test
    public void deleteTakesTheDeviceOutOfTheGatewayAndTheList() throws Exception {
        open("Lamp");
        menu(details.getString(R.string.device_config_edit_dev_area_create_item_delete));
        // The confirmation button has the same title as the menu item that opened it.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.device_config_edit_dev_area_create_item_delete));
        settle();
        // After deletion the details screen finishes and the main list no longer holds the device.
        assertTrue(details.isFinishing());
        assertFalse(listNames().contains("Lamp"));
    }

    @Test
    public void theCookersFunctionTimeAndStartSendTheirCommands() throws Exception {
        open("Cooker");
        TextView start = (TextView) find(deviceView(), details.getString(R.string.device_cooker_start));
        // Start is pressed before any function is chosen, and the data stays null.
        click(start, null);
        assertNull(cooker.getDevEPInfo().getEpData());

        click(deviceView(), details.getString(R.string.device_cooker_ribs));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioGroup) find(dialog.getWindow().getDecorView(), details.getString(R.string.device_cooker_soup)).getParent()).check(2);
        click(dialog.getWindow().getDecorView(), details.getString(R.string.device_ok));
        settle();
        assertEquals("1221300080000", cooker.getDevEPInfo().getEpData());

        // The time field is found by its text, which is "00:00" before a time is set.
        click(deviceView(), "00:00");
        dialog = ShadowDialog.getLatestDialog();
        // The dialog's content holds the pickers. `collect` walks them in order, so the first is
        // hours and the second minutes.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        List<NumberPicker> numbers = new ArrayList<NumberPicker>();
        collect(pickers, numbers);
        // Setting 7 and 30 turns the last four characters of the data from "0000" into "0730".
        numbers.get(0).setValue(7);
        numbers.get(1).setValue(30);
        click(dialog.getWindow().getDecorView(), details.getString(R.string.device_ok));
        settle();
        assertEquals("1221300080730", cooker.getDevEPInfo().getEpData());

        click(deviceView(), details.getString(R.string.device_cooker_rich));
        // Choosing rich and then 70kPa changes the fourth and fifth characters from "13" to "37".
        click(deviceView(), "70kPa");
        settle();
        assertEquals("1223700080730", cooker.getDevEPInfo().getEpData());
        click(start, null);
        settle();
        // Start changes the second character from 2 to 1. Cancel later changes it to 5.
        assertEquals("1123700080730", cooker.getDevEPInfo().getEpData());
        // while cooking the settings stay; cancel still goes
        click(deviceView(), details.getString(R.string.device_cooker_sweet));
        assertEquals("1123700080730", cooker.getDevEPInfo().getEpData());
        click(deviceView(), details.getString(R.string.device_cancel));
        settle();
        assertEquals("1523700080730", cooker.getDevEPInfo().getEpData());
    }

    @Test
    public void theCookersSeekBarSendsItsValueInThePressureTime() throws Exception {
        open("Cooker");
        click(deviceView(), details.getString(R.string.device_cooker_ribs));
        // Confirming the function dialog with its default choice is enough to enable the seek bar.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.device_ok));
        settle();
        List<SeekBar> seekBars = new ArrayList<SeekBar>();
        // The first seek bar found in view order is the one under test.
        collect(deviceView(), seekBars);
        SeekBar seekBar = seekBars.get(0);
        seekBar.setProgress(45);
        // `setProgress` does not call `onStopTrackingTouch`, so the listener is called directly.
        // The test expects the value to be sent only then.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        settle();
        // Progress 45 appears as "0045" where the function's data carried "0008".
        assertEquals("1211300450000", cooker.getDevEPInfo().getEpData());
        // The label beside the bar, child 1 of its parent, shows the progress as a percentage.
        assertEquals("45%", ((TextView) ((ViewGroup) seekBar.getParent()).getChildAt(1)).getText().toString());
    }

    // ---- helpers ----

    private static DeviceInfo device(String id, String name, String type, String data) {
        // Each device is placed in room "1" and registered with the gateway stub before
        // `MainActivity` is built.
        DeviceInfo info = new DeviceInfo();
        info.setDevID(id);
        info.setName(name);
        info.setType(type);
        info.setRoomID("1");
        info.getDevEPInfo().setEpData(data);
        NetSDK.setUpDevice(info);
        return info;
    }

    /** Taps the device of that name in the device list and starts the screen that it asks for. */
    private void open(String name) throws Exception {
        // Head rows hold letters, not devices, so they are skipped before names are compared.
        ListView list = list();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof TalletroDevice && !(row instanceof HeadDevice) && name.equals(((TalletroDevice) row).getDeviceName())) {
                list.performItemClick(null, i, i);
            }
        }
        // The intent comes from the main activity's queue of started activities, not from a real
        // launch.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A fresh `DeviceDetailsActivity` is built from that intent and taken through resume.
        // `details` now points at it.
        details = Robolectric.buildActivity(DeviceDetailsActivity.class, intent).setup().get();
        settle();
    }

    /** The view the device made for itself. */
    private ViewGroup deviceView() {
        // The container holds exactly the device's own view as its first child.
        return (ViewGroup) ((ViewGroup) details.findViewById(R.id.device_details_view_container)).getChildAt(0);
    }

    /** Opens the more menu and taps its item of that title. */
    private void menu(String title) {
        // The right icon of the action bar opens the more menu as the latest popup window.
        details.findViewById(R.id.action_bar_right_icon).performClick();
        click(popup().getContentView(), title);
    }

    private int iconOf(String title) {
        // The item's icon is found beside its title, inside the title's parent row. The result is
        // the resource ID its drawable was created from.
        ImageView icon = (ImageView) ((View) find(popup().getContentView(), title).getParent()).findViewById(R.id.more_menu_item_icon);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private List<String> listNames() {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            Object row = list().getAdapter().getItem(i);
            if (row instanceof TalletroDevice && !(row instanceof HeadDevice)) {
                names.add(((TalletroDevice) row).getDeviceName());
            }
        }
        return names;
    }

    private ListView list() {
        // The device list lives in the fragment tagged with `DeviceFunctionFragment`'s name.
        // Without that tag, the fragment in `main_content` is used.
        android.support.v4.app.Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(DeviceFunctionFragment.class.getName());
        return (ListView) (fragment != null ? fragment : main.getSupportFragmentManager().findFragmentById(R.id.main_content))
                .getView().findViewById(R.id.config_device_lv);
    }

    private static PopupWindow popup() {
        // This returns the latest popup even after it is dismissed, which lets tests assert
        // `isShowing()` is false.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Walks the tree depth-first in child order, adding number pickers and seek bars. It does not
     * look inside a view it has already added.
     */
    private static <T extends View> void collect(View view, List<T> found) {
        if (view instanceof NumberPicker || view instanceof SeekBar) {
            found.add((T) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}

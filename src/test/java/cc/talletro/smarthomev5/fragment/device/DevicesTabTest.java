/*
 * Robolectric tests of `MainActivity`'s devices tab. `signIn` seeds `NetSDK` with a gateway, two
 * rooms and six devices (one offline, one with no room) and signs in, which leaves the
 * letter-sorted device list showing. Tests reach fragments through `fragment` and `view`, which
 * look a fragment up by its class-name tag and fall back to whatever sits in `main_content`. Lists
 * are compared as text through `rows`. Calls to `SendMessage.sendSetDevMsg` change a device
 * through the gateway, and `settle` is run after each action whose outcome is asserted next.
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
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.smarthomev5.activity.DeviceDetailsActivity;
import cc.talletro.smarthomev5.activity.MainActivity;
import cc.talletro.smarthomev5.tools.SendMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The devices tab, started from the main screen signed in to a gateway of six devices in two rooms. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTabTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Kept so a test can set the lamp's signal strength on the gateway side.
     */
    private DeviceInfo lamp;

    @Before
    public void signIn() throws Exception {
        NetSDK.setUpGateway("GW0001", "123456");
        NetSDK.setUpRoom("1", "Living room");
        NetSDK.setUpRoom("2", "Bedroom");
        // The last argument is the online flag. Device 02 is the only offline one, and Temperature
        // has no room ID.
        lamp = device("01", "Lamp", "61", "1", true);
        device("02", "\u53f0\u706f", "61", "2", false);
        device("03", "Door", "03", "1", true);
        device("04", "Air", "D5", "2", true);
        device("05", "Temperature", "D1", null, true);
        device("06", "Light sensor", "D3", "1", true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.signin_gw_id)).setText("GW0001");
        ((EditText) dialog.findViewById(R.id.signin_gw_pwd)).setText("123456");
        click(dialog.getWindow().getDecorView(), activity.getString(R.string.login_login));
        settle();
    }

    @After
    public void finish() {
        controller.pause().stop().destroy();
    }

    @Test
    public void listShowsDevicesSortedUnderHeadsAndTheIndexJumps() throws Exception {
        // Heads A, D, L and T precede their devices, and device 02's name sorts between the T head
        // and Temperature. The heads are never counted as devices.
        assertEquals(Arrays.asList("A", "Air", "D", "Door", "L", "Lamp", "Light sensor", "T", "\u53f0\u706f", "Temperature"),
                rows(list()));
        ViewGroup sidebar = (ViewGroup) view(DeviceFunctionFragment.class, R.id.config_wlsidebar);
        // One sidebar entry per head, so child 2 is "L" and child 3 is "T".
        assertEquals(4, sidebar.getChildCount());
        assertEquals("L", ((TextView) sidebar.getChildAt(2)).getText().toString());
        sidebar.getChildAt(3).performClick();
        // Tapping an index entry selects that head's row in the list.
        assertEquals("T", ((HeadDevice) list().getAdapter().getItem(list().getSelectedItemPosition())).getLetter());
        // The search hint carries the device count, 6.
        assertEquals(activity.getString(R.string.device_config_device_search_hint, 6),
                ((TextView) view(DeviceFunctionFragment.class, R.id.config_search_et)).getHint().toString());
    }

    @Test
    public void categoryFilterShowsItsDevicesAndClearsAgain() throws Exception {
        // The light filter keeps both type "61" devices, Lamp and device 02, under their heads.
        String light = activity.getString(R.string.device_light_management);
        view(DeviceFunctionFragment.class, R.id.config_search_function_iv).performClick();
        assertTrue(view(DeviceFunctionFragment.class, R.id.config_search_function_iv).isSelected());
        click(popup().getContentView(), light);
        settle();
        assertEquals(Arrays.asList("L", "Lamp", "T", "\u53f0\u706f"), rows(list()));
        assertTrue(view(DeviceFunctionFragment.class, R.id.device_function_search_ll).isShown());
        assertEquals(light, ((TextView) view(DeviceFunctionFragment.class, R.id.device_function_search_tv)).getText().toString());
        // The filter icon is selected only while its popup is open.
        assertFalse(view(DeviceFunctionFragment.class, R.id.config_search_function_iv).isSelected());

        view(DeviceFunctionFragment.class, R.id.config_search_function_iv).performClick();
        View menu = popup().getContentView();
        // The active filter carries the right-hand check, and "all" does not.
        assertTrue(checkOf(menu, light).isSelected());
        assertFalse(checkOf(menu, activity.getString(R.string.device_all)).isSelected());
        // Tapping the checked filter again clears it, bringing back all 10 rows.
        click(menu, light);
        settle();
        assertEquals(10, rows(list()).size());

        view(DeviceFunctionFragment.class, R.id.config_search_function_iv).performClick();
        click(popup().getContentView(), light);
        settle();
        // The delete icon of the filter bar clears the filter too and hides the bar.
        view(DeviceFunctionFragment.class, R.id.device_function_delete_iv).performClick();
        settle();
        assertEquals(10, rows(list()).size());
        assertFalse(view(DeviceFunctionFragment.class, R.id.device_function_search_ll).isShown());
    }

    @Test
    public void listFollowsADeviceThatTheGatewayRenames() throws Exception {
        // Renames device 03 from Door to Window in room "1". The D head and Door vanish, and W and
        // Window appear.
        SendMessage.sendSetDevMsg(activity, "GW0001", "2", "03", "14", "03", "Window", null, "1", "", "", null, true, false);
        settle();
        assertEquals(Arrays.asList("A", "Air", "L", "Lamp", "Light sensor", "T", "\u53f0\u706f", "Temperature", "W", "Window"),
                rows(list()));
    }

    @Test
    public void searchListsTheDevicesWhoseNameHoldsTheText() throws Exception {
        view(DeviceFunctionFragment.class, R.id.config_search_et).performClick();
        // Opening search hides the action bar's custom view until the popup closes.
        assertFalse(activity.getCompatActionBar().getCustomView().isShown());
        View search = popup().getContentView();
        EditText text = (EditText) search.findViewById(R.id.device_list_search_pop_edit);
        ListView results = (ListView) search.findViewById(R.id.device_list_listview);
        // "LI" matches only "Light sensor", so matching ignores case. No other name holds "li".
        text.setText("LI");
        settle();
        assertEquals(Arrays.asList("Light sensor"), rows(results));
        // "a" matches Air, Lamp and Temperature, the uppercase A of Air included.
        text.setText("a");
        settle();
        assertEquals(Arrays.asList("Air", "Lamp", "Temperature"), rows(results));
        text.setText("");
        // Empty text hides the results list.
        assertEquals(View.GONE, results.getVisibility());

        // Tapping the popup's own content closes it and shows the action bar again.
        search.performClick();
        assertFalse(popup().isShowing());
        assertTrue(activity.getCompatActionBar().getCustomView().isShown());
    }

    @Test
    public void aTappedSearchResultClosesThePopupAndIsLocatedInTheList() throws Exception {
        view(DeviceFunctionFragment.class, R.id.config_search_et).performClick();
        View search = popup().getContentView();
        ((EditText) search.findViewById(R.id.device_list_search_pop_edit)).setText("a");
        settle();
        ListView results = (ListView) search.findViewById(R.id.device_list_listview);
        // Position 1 of the results for "a" is Lamp.
        results.performItemClick(null, 1, 1);
        assertFalse(popup().isShowing());
        // The toast shows the hint with its bold tags taken out.
        assertEquals(activity.getString(R.string.device_config_device_search_results_hint, "Lamp").replaceAll("<.?b>", ""), ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.device_search_toast_tv)).getText().toString());
        // The selection is posted to the main looper, so it only lands after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lamp", ((TalletroDevice) list().getItemAtPosition(list().getSelectedItemPosition())).getDeviceName());
    }

    @Test
    public void pullingTheListDownQueriesTheSignalStrength() throws Exception {
        lamp.setRssi("-40");
        ListView list = list();
        // Row 0 is the list's pull header, built here so its text can be watched.
        TextView header = (TextView) list.getAdapter().getView(0, null, list);
        touch(list, MotionEvent.ACTION_DOWN, 10);
        // Dragging down 390 pixels is far enough to reach the "release to refresh" state.
        touch(list, MotionEvent.ACTION_MOVE, 400);
        assertEquals(activity.getString(R.string.device_config_release_down_refresh), header.getText().toString());
        // Releasing shows the prompt text while the query runs. After `settle`, the `-40` strength
        // is in `DeviceCache` and the header returns to its idle text.
        touch(list, MotionEvent.ACTION_UP, 400);
        assertEquals(activity.getString(R.string.device_config_pull_down_refresh_prompt), header.getText().toString());
        settle();
        assertEquals("-40", DeviceCache.getInstance(activity).getDeviceByID(activity, "GW0001", "01").getDeviceInfo().getRssi());
        assertEquals(activity.getString(R.string.device_config_pull_down_refresh), header.getText().toString());
    }

    @Test
    public void aDeviceOpensItsDetailsAndAHeadNothing() throws Exception {
        ListView list = list();
        // Position 0 is the header and position 1 is head "A", which starts nothing. Position 2 is
        // Air, ID "04".
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.performItemClick(null, 2, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("GW0001", intent.getStringExtra("extra_dev_gwID"));
        assertEquals("04", intent.getStringExtra("extra_dev_ID"));
    }

    @Test
    public void addMenuLetsDevicesJoinTheGatewayUnderItsWaitingDialog() throws Exception {
        activity.findViewById(R.id.action_bar_right_icon).performClick();
        click(popup().getContentView(), activity.getString(R.string.device_add_dev));
        // The add item shows a progress dialog while devices join, and it closes once the work
        // settles.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof android.app.ProgressDialog);
        settle();
        assertFalse(waiting.isShowing());
    }

    @Test
    public void switchesShowTheAreaAndCommonViewsOfTheTab() throws Exception {
        // The switches go from function to area, area to common, common to function, and function
        // to common.
        view(DeviceFunctionFragment.class, R.id.device_area_switch_iv).performClick();
        settle();
        assertTrue(fragment(DeviceAreaFragment.class).isVisible());
        assertFalse(fragment(DeviceFunctionFragment.class).isVisible());
        // The two rooms are followed by the default "other" area.
        assertEquals(Arrays.asList("Living room", "Bedroom", activity.getString(R.string.device_config_edit_dev_area_type_other_default)),
                rows((ListView) view(DeviceAreaFragment.class, R.id.device_area_listview)));
        view(DeviceAreaFragment.class, R.id.device_common_switch_iv).performClick();
        settle();
        assertTrue(fragment(DeviceCommonFragment.class).isVisible());
        view(DeviceCommonFragment.class, R.id.device_function_switch_iv).performClick();
        settle();
        assertTrue(fragment(DeviceFunctionFragment.class).isVisible());
        view(DeviceFunctionFragment.class, R.id.device_common_switch_iv).performClick();
        settle();
        assertTrue(fragment(DeviceCommonFragment.class).isVisible());
    }

    @Test
    public void anAreaListsItsDevicesOnlineFirstAndFollowsADeviceMovedIntoIt() throws Exception {
        // Position 1 of the area list is Bedroom, room "2".
        openArea(1);
        ListView devices = (ListView) view(AreaDevicesFragement.class, R.id.area_device_detail_listview);
        // Air is online and listed before the offline device 02.
        assertEquals(Arrays.asList("Air", "\u53f0\u706f"), rows(devices));
        devices.performItemClick(null, 1, 1);
        assertEquals("02", shadowOf(activity).getNextStartedActivity().getStringExtra("extra_dev_ID"));

        // Moves Lamp into room "2". The open area list is expected to show it first.
        SendMessage.sendSetDevMsg(activity, "GW0001", "2", "01", "14", "61", "Lamp", null, "2", "", "", null, true, false);
        settle();
        assertEquals(Arrays.asList("Lamp", "Air", "\u53f0\u706f"), rows(devices));

        // The action bar's back icon returns to the area list.
        activity.findViewById(R.id.action_bar_icon).performClick();
        settle();
        assertTrue(fragment(DeviceAreaFragment.class).isVisible());
    }

    @Test
    public void anAreaScreenWithNoAreaChosenOpensEmpty() throws Exception {
        // With no current area, the area devices fragment gets no adapter.
        AreaDataHolder.getInstance().setCurrentArea(null);
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.main_content, new AreaDevicesFragement(), AreaDevicesFragement.class.getName()).commit();
        settle();
        assertNull(((ListView) view(AreaDevicesFragement.class, R.id.area_device_detail_listview)).getAdapter());
    }

    @Test
    public void areasAreAddedRenamedAndDeletedThroughTheGateway() throws Exception {
        ListView areas = editAreas();
        click(view(AreaEditFragment.class, R.id.fragemnt_device_btn_add), null);
        // An empty name is refused with a toast and adds nothing.
        answer("", activity.getString(R.string.home_monitor_cloud_1_ok));
        assertEquals(activity.getString(R.string.device_area_not_null_hint), ShadowToast.getTextOfLatestToast());
        click(view(AreaEditFragment.class, R.id.fragemnt_device_btn_add), null);
        // New areas go before the default area, which stays last.
        answer("Kitchen", activity.getString(R.string.home_monitor_cloud_1_ok));
        assertEquals(Arrays.asList("Living room", "Bedroom", "Kitchen", other()), rows(areas));

        // The edit dialog opens filled with the area's current name.
        row(areas, 2).findViewById(R.id.area_edit_item_edit).performClick();
        assertEquals("Kitchen", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.fragement_device_area_add_dialog_edit_text)).getText().toString());
        answer("Garage", activity.getString(R.string.home_monitor_cloud_1_ok));
        assertEquals(Arrays.asList("Living room", "Bedroom", "Garage", other()), rows(areas));

        // The first laid-out child is used, not a fresh row, so the name's width is real.
        View living = areas.getChildAt(0);
        TextView name = (TextView) living.findViewById(R.id.area_edit_item_name);
        assertEquals("Living room", name.getText().toString());
        assertTrue(name.getWidth() > 0);
        // The toggle reveals the delete button. Its confirmation is answered without typing.
        living.findViewById(R.id.area_edit_item_delete_toggle).performClick();
        assertEquals(View.VISIBLE, living.findViewById(R.id.area_edit_item_delete).getVisibility());
        living.findViewById(R.id.area_edit_item_delete).performClick();
        answer(null, activity.getString(R.string.device_config_edit_dev_area_create_item_delete));
        assertEquals(Arrays.asList("Bedroom", "Garage", other()), rows(areas));

        // the deleted room's devices fall to the default area
        activity.findViewById(R.id.action_bar_icon).performClick();
        settle();
        ((ListView) view(DeviceAreaFragment.class, R.id.device_area_listview)).performItemClick(null, 2, 2);
        // After deletion the default area is at position 2. It now holds the former Living room's
        // devices and Temperature, which had no room.
        settle();
        assertEquals(Arrays.asList("Door", "Lamp", "Temperature", "Light sensor"),
                rows((ListView) view(AreaDevicesFragement.class, R.id.area_device_detail_listview)));
    }

    @Test
    public void theDefaultAreaIsNeitherRenamedNorDeleted() throws Exception {
        ListView areas = editAreas();
        // The dialog count is taken first, to prove the default area opens none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(areas, 2).findViewById(R.id.area_edit_item_edit).performClick();
        assertEquals(activity.getString(R.string.device_config_edit_dev_edit_default_group_fail), ShadowToast.getTextOfLatestToast());
        row(areas, 2).findViewById(R.id.area_edit_item_delete_toggle).performClick();
        assertEquals(activity.getString(R.string.device_config_edit_dev_delete_default_group_fail), ShadowToast.getTextOfLatestToast());
        // The default area's delete button stays invisible after the toggle.
        assertEquals(View.INVISIBLE, row(areas, 2).findViewById(R.id.area_edit_item_delete).getVisibility());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(3, rows(areas).size());
    }

    // ---- helpers ----

    private static DeviceInfo device(String id, String name, String type, String roomID, boolean online) {
        // Unlike the details test, no endpoint data is set, and the room and online state vary per
        // device.
        DeviceInfo info = new DeviceInfo();
        info.setDevID(id);
        info.setName(name);
        info.setType(type);
        info.setRoomID(roomID);
        info.setOnline(online);
        NetSDK.setUpDevice(info);
        return info;
    }

    private String other() {
        return activity.getString(R.string.device_config_edit_dev_area_type_other_default);
    }

    /**
     * Switches to the area view, then taps the area at that list position.
     */
    private void openArea(int position) throws Exception {
        view(DeviceFunctionFragment.class, R.id.device_area_switch_iv).performClick();
        settle();
        ListView areas = (ListView) view(DeviceAreaFragment.class, R.id.device_area_listview);
        areas.performItemClick(null, position, position);
        settle();
    }

    private ListView editAreas() throws Exception {
        view(DeviceFunctionFragment.class, R.id.device_area_switch_iv).performClick();
        settle();
        // The action bar's right text opens the area editor.
        activity.findViewById(R.id.action_bar_right_text).performClick();
        settle();
        return (ListView) view(AreaEditFragment.class, R.id.fragement_device_area_name_listview);
    }

    /** Types the text (if any) into the latest dialog and presses its button. */
    private void answer(String text, String button) throws Exception {
        // Passing null text skips typing, for confirmation dialogs without a field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.fragement_device_area_add_dialog_edit_text)).setText(text);
        }
        click(dialog.getWindow().getDecorView(), button);
        settle();
    }

    private View row(ListView list, int position) {
        // Builds a new row through the adapter, so its buttons carry the adapter's listeners even
        // when the row is not shown.
        return list.getAdapter().getView(position, null, list);
    }

    private ListView list() {
        return (ListView) view(DeviceFunctionFragment.class, R.id.config_device_lv);
    }

    private android.support.v4.app.Fragment fragment(Class<?> type) {
        // Falls back to the fragment in `main_content` when none has that class-name tag.
        return activity.getSupportFragmentManager().findFragmentByTag(type.getName()) != null
                ? activity.getSupportFragmentManager().findFragmentByTag(type.getName())
                : activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    private View view(Class<?> fragment, int id) {
        return fragment(fragment).getView().findViewById(id);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Each row's text: a head's letter, a device's or an area's name; the list's header left out. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        // Starts after the header views, so positions here are offset from `ListView` positions by
        // the header count.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // Heads give their letter, devices their name and areas their name. Anything else
            // falls back to `toString`.
            rows.add(row instanceof HeadDevice ? ((HeadDevice) row).getLetter()
                    : row instanceof TalletroDevice ? ((TalletroDevice) row).getDeviceName()
                    : row instanceof cc.talletro.smarthomev5.entity.DeviceAreaEntity
                    ? ((cc.talletro.smarthomev5.entity.DeviceAreaEntity) row).getName() : row.toString());
        }
        return rows;
    }

    /** The right-hand check of the menu item of that title. */
    private static View checkOf(View menu, String title) {
        // The check sits in the same row as the title text.
        return ((View) find(menu, title).getParent()).findViewById(R.id.more_menu_item_icon_right);
    }

    private static void touch(View view, int action, float y) {
        // Uses the same time for down and event time, and a fixed x of 10.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }
}

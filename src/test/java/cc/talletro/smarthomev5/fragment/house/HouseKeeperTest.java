/*
 * Drives the app's house-keeper screens end to end under Robolectric, by clicking views the way a
 * user would. Each test signs in to a gateway seeded with four devices and two scenes and opens
 * the house tab. It then builds or edits rules, conditions, triggers, actions or scene timings,
 * and checks both the text on screen and the programs NetSDK holds afterwards. Screens are kept on
 * a stack of activity controllers: open() pushes the activity the top one asked to start, and
 * back() pops those that have finished. Almost every helper drains the main looper, so posted work
 * lands before the next step reads anything. Tests also read the static task fields of
 * HouseKeeperAddRulesFragment and HouseKeeperLinkTaskFragment to see a rule before it is saved.
 */
package cc.talletro.smarthomev5.fragment.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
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
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.AutoActionInfo;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.smarthomev5.Screens;
import cc.talletro.smarthomev5.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The house-keeper tab, started from the main screen signed in to a gateway with a door sensor, two
 * lights and two scenes.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseKeeperTest {
    /**
     * Live screens, newest on top. open() pushes onto it, and back() and finish() pop from it,
     * taking each popped controller through pause, stop and destroy.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();

    @Before
    public void signIn() {
        // The sign-in dialog below is filled with this same id and password. The device ids and
        // type codes given here come back in saved rules as objects such as "03>03>0" or "01>61".
        NetSDK.setUpGateway("GW0001", "123456");
        device("03", "Door", "03");
        device("01", "Lamp", "61");
        device("02", "Hall light", "61");
        // Only the dust-condition test uses this device.
        device("04", "Air", "D5");
        // Scene ids are what rules store: "1" for Home and "2" for Away, as in the scene trigger's
        // object and the "CURSCENE in (2)" condition.
        NetSDK.setUpScene("1", "Home", "1");
        NetSDK.setUpScene("2", "Away", "2");
        // setup() takes the main screen through create, start and resume, after which the sign-in
        // dialog is the latest dialog.
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.signin_gw_id)).setText("GW0001");
        ((EditText) dialog.findViewById(R.id.signin_gw_pwd)).setText("123456");
        // click finds the button by its label inside the dialog's window, and the idle after it
        // lets work posted by sign-in run.
        click(dialog.getWindow().getDecorView(), string(R.string.login_login));
        idle();
        // Every test starts from the house tab opened here.
        top().findViewById(R.id.navigation_house).performClick();
        idle();
    }

    @After
    public void finish() {
        // Popping from the top tears screens down in the reverse of the order they were opened.
        while (!screens.isEmpty()) {
            screens.pop().pause().stop().destroy();
        }
    }

    @Test
    public void doorSensorAndLightRuleIsBuiltSavedListedToggledAndReopened() {
        // On the house tab the right action-bar text asks for the new-rule screen. That screen
        // first shows a notice that its acknowledge button dismisses.
        rightMenu();
        open();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.house_rule_upgrade_know_remind));
        ((EditText) top().findViewById(R.id.house_rule_name_et)).setText("Door light");
        // trigger: the door opens
        click(top().findViewById(R.id.house_rule_add_trigger), null);
        // The trigger picker is its own activity and must be pushed with open() before its views
        // can be found.
        open();
        click(top().findViewById(R.id.house_condition_device), null);
        // Picking Door opens a dialog of its states, and OK accepts the default, which the saved
        // trigger records as exp "=1".
        click(top().findViewById(R.id.house_condition_device_list), "Door");
        dialogButton(R.string.home_monitor_cloud_1_ok);
        // The picker has finished itself after OK, so back() pops it and resumes the rule screen.
        back();
        // condition: between 08:00 and 18:00 on weekdays
        click(top().findViewById(R.id.house_rule_add_condition), null);
        // Opens the condition picker; the time screen is a second activity pushed over it.
        open();
        click(top().findViewById(R.id.house_condition_time), null);
        open();
        setTime(R.id.house_time_hour, 8, R.id.house_time_minute, 0);
        setTime(R.id.house_time_end_hour, 18, R.id.house_time_end_minute, 0);
        // Monday to Friday are saved below as "2,3,4,5,6", so Sunday counts as 1 and Saturday as
        // 7.
        checkDays(R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday, R.string.Friday);
        // Saving the time finishes both the time screen and the picker under it. The one back()
        // after it closes both, because its loop pops every finishing screen.
        rightMenu();
        back();
        // action: the lamp on after 5 s
        click(top().findViewById(R.id.house_rule_link_task), null);
        open();
        addActions("Lamp");
        ListView actions = (ListView) top().findViewById(R.id.house_keeper_task_add_link_list);
        // getView with no convert view builds a fresh row from the adapter's current data. Its
        // delay area opens a dialog of two number pickers.
        View row = actions.getAdapter().getView(0, null, actions);
        row.findViewById(R.id.house_link_task_delay_ll).performClick();
        ((NumberPicker) ((ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)
                .getParent()).getChildAt(1)).setValue(5);
        // The picker beside the first takes seconds, so 0 and 5 is stored as delay "5". In the
        // delay test, 2 and 15 are stored as "135", which is 2 × 60 + 15.
        dialogButton(R.string.home_monitor_cloud_1_ok);
        // The action-bar icon closes the action list. Then the right menu saves the whole rule and
        // back() returns to the house tab.
        top().findViewById(R.id.action_bar_icon).performClick();
        back();
        rightMenu();
        back();

        // The first rule saved gets program id "1". Its type is "2", while the scene tests save
        // type "0" for a task list and "1" for a timing.
        AutoProgramTaskInfo saved = NetSDK.getProgram("1");
        assertEquals("Door light", saved.getProgramName());
        assertEquals("2", saved.getProgramType());
        // A new rule is stored with status "2", and the switch below turns it to "1" and back
        // again.
        assertEquals("2", saved.getStatus());
        assertEquals("2", saved.getTriggerList().get(0).getType());
        // The trigger object is device id and device type joined by '>' plus a trailing field,
        // with the state as an expression.
        assertEquals("03>03>0", saved.getTriggerList().get(0).getObject());
        assertEquals("=1", saved.getTriggerList().get(0).getExp());
        // "1." marks a time condition, followed by the time span and the weekday numbers separated
        // by a space.
        assertEquals("1.08:00-18:00 2,3,4,5,6", saved.getConditionTree());
        AutoActionInfo action = saved.getActionList().get(0);
        // The object is device id and type, ep data "1" is the default state, the delay is in
        // seconds, and sort number "0" marks the first action.
        assertEquals(Arrays.asList("01>61", "1", "5", "0"),
                Arrays.asList(action.getObject(), action.getEpData(), action.getDelay(), action.getSortNum()));

        // listed, turned off and on again
        ListView programs = (ListView) top().findViewById(R.id.house_keeper_list);
        assertEquals(1, programs.getAdapter().getCount());
        View listed = programs.getAdapter().getView(0, null, programs);
        assertEquals("Door light", text(listed, R.id.task_manager_list_item_name));
        // The switch shows a dialog that stays up until the looper runs the posted work that
        // stores the new status.
        listed.findViewById(R.id.task_manager_list_item_switch).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", NetSDK.getProgram("1").getStatus());
        // The row is built again from the adapter after the status change, rather than reusing the
        // row made before it.
        programs.getAdapter().getView(0, null, programs).findViewById(R.id.task_manager_list_item_switch).performClick();
        idle();
        assertEquals("2", NetSDK.getProgram("1").getStatus());

        // reopened intact
        programs.performItemClick(null, 0, 0);
        // The list item click asks for the rule screen, and open() pushes it with the saved rule
        // loaded.
        open();
        assertEquals("Door light", ((EditText) top().findViewById(R.id.house_rule_name_et)).getText().toString());
        View trigger = ((ViewGroup) top().findViewById(R.id.house_rule_trigger_layout)).getChildAt(0);
        assertEquals("Door", text(trigger, R.id.task_manager_trigger_item_name));
        assertEquals(string(R.string.home_device_alarm_type_03_voice), text(trigger, R.id.task_manager_trigger_item_status));
        // Each condition row is itself a text view, so text() reads it with View.NO_ID.
        assertEquals("08:00-18:00 Monday Tuesday Wednesday Thursday Friday",
                text(((ViewGroup) top().findViewById(R.id.house_rule_condition_layout)).getChildAt(0), View.NO_ID));
        // The link-task label ends with the count of actions in brackets.
        assertEquals(string(R.string.house_rule_add_new_link_task) + " (1)", text(top(), R.id.house_rule_link_task));
        // the trigger's notice turned off stays off, with its status, when the trigger opens again
        click(trigger.findViewById(R.id.task_manager_trigger_item_imv), null);
        // In the trigger's dialog, this image turns the notice off, and after OK the exp gains a
        // trailing "$": "=1" becomes "=1$".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.task_manager_device_select_img), null);
        dialogButton(R.string.home_monitor_cloud_1_ok);
        assertEquals("=1$", HouseKeeperAddRulesFragment.autoTaskInfo.getTriggerList().get(0).getExp());
        // The trigger rows are rebuilt after the edit, so the row is looked up again before its
        // icon is clicked.
        trigger = ((ViewGroup) top().findViewById(R.id.house_rule_trigger_layout)).getChildAt(0);
        click(trigger.findViewById(R.id.task_manager_trigger_item_imv), null);
        // Reopening keeps the alarm status checked and leaves the notice image unselected,
        // matching the "=1$" stored above.
        assertTrue(((Checkable) ShadowDialog.getLatestDialog().findViewById(R.id.task_manager_select_alarm_status)).isChecked());
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.task_manager_device_select_img).isSelected());
    }

    @Test
    public void actionsAreReorderedAndDeletedInEditMode() {
        // The action list is reached from a new, unsaved rule.
        openNewRule();
        click(top().findViewById(R.id.house_rule_link_task), null);
        open();
        // the back key leaves the chooser with none, and the list's title bar comes back
        top().findViewById(R.id.house_keeper_task_add_execute_link_layout).performClick();
        // The device chooser appears inside the same activity, which is why no open() follows this
        // click.
        idle();
        click(top().findViewById(R.id.task_manager_choose_device_list), "Lamp");
        // Lamp is chosen but left with the back key instead of the right menu, so no action is
        // added.
        top().onBackPressed();
        idle();
        assertEquals(string(R.string.scene_task_list_hint), text(top(), R.id.action_bar_title));
        assertEquals(0, HouseKeeperLinkTaskFragment.taskInfo.getActionList().size());
        addActions("Lamp", "Hall light");
        // The helper captures the list view now, while the action-list screen is on top.
        DragListviewRows rows = new DragListviewRows();
        assertEquals(Arrays.asList("Lamp", "Hall light"), rows.names());

        // In edit mode the add area is hidden and the action-bar icon only shows a toast instead
        // of closing the list.
        rightMenu();
        assertEquals(View.INVISIBLE, top().findViewById(R.id.house_keeper_task_show_add_execute_link_layout).getVisibility());
        top().findViewById(R.id.action_bar_icon).performClick();
        assertEquals(string(R.string.house_rule_add_new_action_no_edit), ShadowToast.getTextOfLatestToast());
        // Dragging row 1 above row 0 swaps the two rows.
        rows.drag(1, 0);
        assertEquals(Arrays.asList("Hall light", "Lamp"), rows.names());
        // Each row's delete area takes the action out of the list.
        rows.list.getChildAt(1).findViewById(R.id.device_short_cut_menu_delete_ll).performClick();
        idle();
        assertEquals(Arrays.asList("Hall light"), rows.names());
        // A second right-menu click leaves edit mode and shows the add area again.
        rightMenu();
        assertEquals(View.VISIBLE, top().findViewById(R.id.house_keeper_task_show_add_execute_link_layout).getVisibility());
        top().findViewById(R.id.action_bar_icon).performClick();
        back();
        // After the drag and delete, Hall light ("02>61") is first with sort number "0", so sort
        // numbers follow the final order.
        assertEquals("02>61", HouseKeeperAddRulesFragment.autoTaskInfo.getActionList().get(0).getObject());
        assertEquals("0", HouseKeeperAddRulesFragment.autoTaskInfo.getActionList().get(0).getSortNum());
    }

    @Test
    public void conditionsAreWrittenPerKindAndJoinedByTheRelation() {
        openNewRule();
        addCondition(R.id.house_condition_scene);
        // The scene condition is chosen in a dialog listing the scenes by name.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Away");
        // the checked scene's row, reused for a scene never chosen, is drawn unchecked
        ListView scenes = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The row built for position 0 is passed back as the convert view for position 1. The
        // reused row must not keep the selected state of the row it was built for.
        View away = scenes.getAdapter().getView(0, null, scenes);
        assertFalse(scenes.getAdapter().getView(1, away, scenes).findViewById(R.id.linearLayout_state).isSelected());
        dialogButton(R.string.home_monitor_cloud_1_ok);
        back();
        // Clicking the relation toggles it, here from the default to "or". Conditions added from
        // now on are joined with " or ".
        top().findViewById(R.id.house_rule_relation).performClick();
        assertEquals(string(R.string.house_rule_add_new_condition_or), text(top(), R.id.house_rule_relation));
        addCondition(R.id.house_condition_device);
        click(top().findViewById(R.id.house_condition_device_list), "Door");
        // The door's dialog offers open or close, and close is stored and shown as "= 0".
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.house_rule_add_new_condition_door_window_close));
        dialogButton(R.string.home_monitor_cloud_1_ok);
        back();
        addCondition(R.id.house_condition_time);
        open();
        setTime(R.id.house_time_hour, 22, R.id.house_time_minute, 0);
        // A span that starts and ends at 22:00 is refused with an error toast, and the time screen
        // stays open.
        setTime(R.id.house_time_end_hour, 22, R.id.house_time_end_minute, 0);
        checkDays(R.string.Sunday, R.string.Saturday);
        rightMenu();
        assertEquals(string(R.string.house_rule_add_new_condition_select_time_error_remind), ShadowToast.getTextOfLatestToast());
        // An end before the start is accepted, as a span past midnight: 22:00-06:30.
        setTime(R.id.house_time_end_hour, 6, R.id.house_time_end_minute, 30);
        rightMenu();
        back();

        // Each condition starts with its kind, "0." scene, "2." device or "1." time, in the order
        // added. Sunday and Saturday become "1,7", though they were checked in the order Sunday
        // then Saturday.
        assertEquals("0.CURSCENE in (2) or 2.03>03>0 = 0 or 1.22:00-06:30 1,7", HouseKeeperAddRulesFragment.autoTaskInfo.getConditionTree());
        ViewGroup rows = (ViewGroup) top().findViewById(R.id.house_rule_condition_layout);
        assertEquals("Away", text(rows.getChildAt(0), View.NO_ID));
        assertEquals("Door = 0", text(rows.getChildAt(1), View.NO_ID));
        assertEquals("22:00-06:30 Sunday Saturday", text(rows.getChildAt(2), View.NO_ID));

        // a scene trigger is one scene, "on"
        click(top().findViewById(R.id.house_rule_add_trigger), null);
        open();
        // The trigger picker offers scenes too, and here it takes one scene only.
        click(top().findViewById(R.id.house_condition_scene), null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Home");
        dialogButton(R.string.home_monitor_cloud_1_ok);
        back();
        AutoConditionInfo trigger = HouseKeeperAddRulesFragment.autoTaskInfo.getTriggerList().get(0);
        // Type "0" is a scene trigger, its object is Home's id "1", and its exp is always "on" in
        // this flow.
        assertEquals(Arrays.asList("0", "1", "on"), Arrays.asList(trigger.getType(), trigger.getObject(), trigger.getExp()));
        View row = ((ViewGroup) top().findViewById(R.id.house_rule_trigger_layout)).getChildAt(0);
        assertEquals("Home", text(row, R.id.task_manager_trigger_item_name));
        assertEquals(string(R.string.house_rule_add_new_condition_scene_trigger), text(row, R.id.task_manager_trigger_item_status));
        // the row's icon picks another scene in its place
        click(row.findViewById(R.id.task_manager_trigger_item_imv), null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Away");
        dialogButton(R.string.home_monitor_cloud_1_ok);
        assertEquals("2", HouseKeeperAddRulesFragment.autoTaskInfo.getTriggerList().get(0).getObject());
        row = ((ViewGroup) top().findViewById(R.id.house_rule_trigger_layout)).getChildAt(0);
        assertEquals("Away", text(row, R.id.task_manager_trigger_item_name));
    }

    @Test
    public void aDustConditionTakesTheGradeChosen() {
        openNewRule();
        addCondition(R.id.house_condition_device);
        click(top().findViewById(R.id.house_condition_device_list), "Air");
        // Each grade in the Air device's dialog is labelled with its name and a threshold, here "
        // >180".
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.device_pm2p5_moderately_polluted) + " >180");
        dialogButton(R.string.home_monitor_cloud_1_ok);
        back();
        // The regex allows an optional space on either side of '>', and the failure message shows
        // the tree as actually built.
        assertTrue(HouseKeeperAddRulesFragment.autoTaskInfo.getConditionTree(),
                HouseKeeperAddRulesFragment.autoTaskInfo.getConditionTree().matches("2\\.04>D5>0 ?> ?180"));
    }

    @Test
    public void aTimeTriggerIsMinuteHourAndWeekdaysInTheRuleTimeZone() {
        openNewRule();
        click(top().findViewById(R.id.house_rule_add_trigger), null);
        open();
        click(top().findViewById(R.id.house_condition_time), null);
        open();
        setTime(R.id.house_time_hour, 7, R.id.house_time_minute, 30);
        // Saving a time trigger with no weekday checked is refused with a toast, and the time
        // screen stays open.
        rightMenu();
        assertEquals(string(R.string.house_rule_add_new_condition_moment_no_weeday), ShadowToast.getTextOfLatestToast());
        checkDays(R.string.Saturday, R.string.Sunday);
        // The time-zone chooser is a third activity over the time screen.
        top().findViewById(R.id.house_time_zone).performClick();
        open();
        ListView zones = (ListView) find(top().findViewById(R.id.activity_content), ListView.class);
        // The list has 24 rows, from GMT+12:00 at row 0 to GMT-11:00 at row 23, one hour apart.
        // Row 4 is therefore GMT+8, as the label checked below shows.
        assertEquals("GMT+12:00", zones.getAdapter().getItem(0).toString());
        assertEquals("GMT-11:00", zones.getAdapter().getItem(23).toString());
        zones.performItemClick(null, 4, 4);
        back();
        assertEquals("GMT+8", text(top(), R.id.house_time_zone));
        rightMenu();
        back();

        AutoConditionInfo trigger = HouseKeeperAddRulesFragment.autoTaskInfo.getTriggerList().get(0);
        // Type "1" is a time trigger, its object is the zone offset, and the exp is minute, hour,
        // two '*' fields, then the weekdays.
        assertEquals(Arrays.asList("1", "+8", "30 07 * * 1,7"), Arrays.asList(trigger.getType(), trigger.getObject(), trigger.getExp()));
        View row = ((ViewGroup) top().findViewById(R.id.house_rule_trigger_layout)).getChildAt(0);
        assertEquals("07:30", text(row, R.id.task_manager_trigger_item_name));
        // The row shows one label per checked weekday.
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.task_manager_trigger_item_weekday_layout)).getChildCount());

        // the row opens the time again, set as it was; every day shows as one label
        row.findViewById(R.id.task_manager_trigger_item_imv).performClick();
        open();
        // The time screen reopens with its pickers and checkboxes set from the stored trigger.
        assertEquals(7, ((NumberPicker) top().findViewById(R.id.house_time_hour)).getValue());
        assertTrue(((CheckBox) Screens.find(top().findViewById(R.id.house_time_weekday_layout), string(R.string.Sunday))).isChecked());
        // With Saturday and Sunday already checked, adding Monday to Friday covers all seven days.
        checkDays(R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string.Thursday, R.string.Friday);
        rightMenu();
        back();
        assertEquals("30 07 * * 1,2,3,4,5,6,7", HouseKeeperAddRulesFragment.autoTaskInfo.getTriggerList().get(0).getExp());
        // The trigger's description holds the time as HH:mm, and the row's name shows it.
        assertEquals("07:30", HouseKeeperAddRulesFragment.autoTaskInfo.getTriggerList().get(0).getDes());
        row = ((ViewGroup) top().findViewById(R.id.house_rule_trigger_layout)).getChildAt(0);
        assertEquals(string(R.string.house_condition_time_all_weekday),
                text(((ViewGroup) row.findViewById(R.id.task_manager_trigger_item_weekday_layout)).getChildAt(0), View.NO_ID));
    }

    @Test
    public void anActionDelayIsMinutesAndSecondsKeptInSecondsAndAnEditCanBeCancelled() {
        // Only the action list of a new rule is needed here.
        openNewRule();
        click(top().findViewById(R.id.house_rule_link_task), null);
        open();
        addActions("Lamp");
        ListView actions = (ListView) top().findViewById(R.id.house_keeper_task_add_link_list);
        AutoActionInfo action = HouseKeeperLinkTaskFragment.taskInfo.getActionList().get(0);
        // The delay is set on the model directly, and a freshly built row shows 45 s as 0 minutes
        // and 45 seconds.
        action.setDelay("45");
        View row = actions.getAdapter().getView(0, null, actions);
        assertEquals(Arrays.asList("0m", "45s"), Arrays.asList(text(row, R.id.house_link_delay_minute_tv), text(row, R.id.house_link_delay_second_tv)));

        row.findViewById(R.id.house_link_task_delay_ll).performClick();
        View pickers = (View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) ((ViewGroup) pickers).getChildAt(0)).setValue(2);
        ((NumberPicker) ((ViewGroup) pickers).getChildAt(1)).setValue(15);
        // Cancel discards the picker values and leaves the stored delay untouched.
        dialogButton(R.string.cancel);
        assertEquals("45", action.getDelay());
        row.findViewById(R.id.house_link_task_delay_ll).performClick();
        pickers = (View) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) ((ViewGroup) pickers).getChildAt(0)).setValue(2);
        ((NumberPicker) ((ViewGroup) pickers).getChildAt(1)).setValue(15);
        dialogButton(R.string.home_monitor_cloud_1_ok);
        // OK stores 2 minutes 15 seconds as 2 × 60 + 15 = 135 seconds. The row built before the
        // edit is updated in place.
        assertEquals("135", action.getDelay());
        assertEquals(Arrays.asList("2m", "15s"), Arrays.asList(text(row, R.id.house_link_delay_minute_tv), text(row, R.id.house_link_delay_second_tv)));

        // tapping the action's name edits it; cancel puts it back
        tap(actions, actions.getChildAt(0).findViewById(R.id.house_link_delay_time_tv));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.house_rule_condition_device_status_close));
        // The state choice reaches the model at once, before OK or cancel.
        assertEquals("0", action.getEpData());
        dialogButton(R.string.cancel);
        // Cancel restores the earlier ep data "1" and leaves the delay at "135".
        assertEquals(Arrays.asList("1", "135"), Arrays.asList(action.getEpData(), action.getDelay()));
        // A plain item click opens the same state dialog, and OK keeps the new value.
        actions.performItemClick(null, 0, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.house_rule_condition_device_status_close));
        dialogButton(R.string.home_monitor_cloud_1_ok);
        assertEquals("0", action.getEpData());
    }

    @Test
    public void aSceneTaskListIsSavedAndReloadedFromTheGateway() {
        // The scene's edit item opens its task list directly.
        openScene("Away", R.string.scene_info_edit_scene);
        addActions("Lamp", "Hall light");
        top().findViewById(R.id.action_bar_icon).performClick();
        back();
        AutoProgramTaskInfo saved = NetSDK.getProgram("1");
        // A scene task list is saved as program "1" with type "0", its actions in the order
        // chosen.
        assertEquals(Arrays.asList("Away", "0", "01>61", "02>61"), Arrays.asList(saved.getProgramName(),
                saved.getProgramType(), saved.getActionList().get(0).getObject(), saved.getActionList().get(1).getObject()));
        // A copy of the saved action gets a device id that was never set up on the gateway and is
        // appended to the saved program.
        AutoActionInfo gone = new AutoActionInfo(saved.getActionList().get(0));
        gone.setObject("09>61");
        saved.getActionList().add(gone);
        // reopened with the app's copy emptied, the actions can only come from the gateway's reply;
        // an action whose device has left the gateway shows its type and that it is gone
        AutoProgramTaskCache.getInstance().getProgram("GW0001", "1").getActionList().clear();
        openScene("Away", R.string.scene_info_edit_scene);
        // Loading finishes with no dialog left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The action for the unknown device shows the generic device label joined to the deleted
        // label.
        assertEquals(Arrays.asList("Lamp", "Hall light", string(R.string.device) + string(R.string.home_device_task_deleteed)),
                new DragListviewRows().names());
    }

    @Test
    public void aSceneTimingAddsEditsAndDeletesTimesAndIsSaved() {
        openScene("Home", R.string.scene_info_timing_scene);
        // Each pass adds one timing with Monday checked, at 06:00 and then at 09:00.
        for (int hour : new int[]{6, 9}) {
            // The add label reads the same before the first and the second timing.
            assertEquals(string(R.string.scene_add_timing), text(top(), R.id.house_scene_timing_add));
            top().findViewById(R.id.house_scene_timing_add).performClick();
            open();
            setTime(R.id.house_time_hour, hour, R.id.house_time_minute, 0);
            checkDays(R.string.Monday);
            rightMenu();
            back();
        }
        rightMenu();
        back();
        AutoProgramTaskInfo saved = NetSDK.getProgram("1");
        // Scene timings are saved as type "1", with one trigger per time.
        assertEquals(Arrays.asList("Home", "1", 2), Arrays.asList(saved.getProgramName(), saved.getProgramType(),
                saved.getTriggerList().size()));

        openScene("Home", R.string.scene_info_timing_scene);
        ViewGroup list = (ViewGroup) top().findViewById(R.id.house_scene_timing_list);
        assertEquals("06:00", text(list.getChildAt(0), R.id.task_manager_trigger_item_name));
        assertEquals("09:00", text(list.getChildAt(1), R.id.task_manager_trigger_item_name));
        // The first row's icon reopens its time for editing.
        list.getChildAt(0).findViewById(R.id.task_manager_trigger_item_imv).performClick();
        open();
        setTime(R.id.house_time_hour, 7, R.id.house_time_minute, 15);
        rightMenu();
        back();
        // The edit keeps Monday, as the saved "15 07 * * 2" below shows.
        assertEquals("07:15", text(list.getChildAt(0), R.id.task_manager_trigger_item_name));
        // Swiping the row left shows its delete control, which is clicked next.
        swipeLeft(list.getChildAt(1).findViewById(R.id.task_manager_trigger_item_layout));
        list.getChildAt(1).findViewById(R.id.task_manager_trigger_item_delete).performClick();
        assertEquals(1, list.getChildCount());
        rightMenu();
        back();
        saved = NetSDK.getProgram("1");
        assertEquals(1, saved.getTriggerList().size());
        // 07:15 is stored as minute 15 and hour 07, and Monday is 2.
        assertEquals("15 07 * * 2", saved.getTriggerList().get(0).getExp());
        assertEquals("07:15", saved.getTriggerList().get(0).getDes());
    }

    // ---- helpers ----

    /** The rows of the action list on top, by device name ("" for a row whose device and action are hidden). */
    private class DragListviewRows {
        /**
         * The list is looked up once, so a helper made before the action list is on top would read
         * a different screen.
         */
        final ListView list = (ListView) top().findViewById(R.id.house_keeper_task_add_link_list);

        /**
         * Only the children the list has laid out are read, after idling so pending changes are
         * drawn.
         */
        List<String> names() {
            idle();
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row whose name view is not shown counts as "".
                names.add(row.findViewById(R.id.house_link_delay_time_tv).isShown() ? text(row, R.id.house_link_delay_time_tv) : "");
            }
            return names;
        }

        /**
         * Presses 5 px below the top of row `from`, moves 40 px, then moves to the same point in
         * row `to`. It idles before releasing, so work the drag posts runs before the drop.
         */
        void drag(int from, int to) {
            idle();
            float fromY = list.getChildAt(from).getTop() + 5;
            float toY = list.getChildAt(to).getTop() + 5;
            touch(list, MotionEvent.ACTION_DOWN, fromY);
            touch(list, MotionEvent.ACTION_MOVE, fromY + 40);
            touch(list, MotionEvent.ACTION_MOVE, toY);
            idle();
            touch(list, MotionEvent.ACTION_UP, toY);
        }
    }

    /**
     * Opens the new-rule screen and dismisses its notice, as the first test does by hand.
     */
    private void openNewRule() {
        rightMenu();
        open();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(R.string.house_rule_upgrade_know_remind));
    }

    /** Taps that scene below the rules and picks that item of its menu. */
    private void openScene(String name, int item) {
        // The scene row shows a menu dialog, and its item is chosen by its label.
        click(top().findViewById(R.id.house_keeper_scene_list), name);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(item));
        open();
    }

    /**
     * kind is the view id of a condition type on the picker, and clicking it may open a dialog or
     * another screen.
     */
    private void addCondition(int kind) {
        click(top().findViewById(R.id.house_rule_add_condition), null);
        open();
        click(top().findViewById(kind), null);
    }

    /** Chooses those devices in the choose-device screen of the action list on top. */
    private void addActions(String... names) {
        // The chooser opens inside the current activity, so it is reached with performClick and
        // idle rather than open().
        top().findViewById(R.id.house_keeper_task_add_execute_link_layout).performClick();
        idle();
        for (String name : names) {
            click(top().findViewById(R.id.task_manager_choose_device_list), name);
        }
        // The right menu confirms the chosen devices and returns to the list.
        rightMenu();
        idle();
    }

    /**
     * Both pickers are looked up on the top screen, so the time screen must be on top.
     */
    private void setTime(int hourId, int hour, int minuteId, int minute) {
        ((NumberPicker) top().findViewById(hourId)).setValue(hour);
        ((NumberPicker) top().findViewById(minuteId)).setValue(minute);
    }

    /**
     * Each day's checkbox is found by its label and only ever checked, so days already checked
     * stay checked.
     */
    private void checkDays(int... days) {
        for (int day : days) {
            ((CheckBox) Screens.find(top().findViewById(R.id.house_time_weekday_layout), string(day))).setChecked(true);
        }
    }

    /**
     * Clicks the right action-bar text of the top screen, which saves, confirms or toggles edit
     * mode depending on that screen.
     */
    private void rightMenu() {
        top().findViewById(R.id.action_bar_right_text).performClick();
        idle();
    }

    /**
     * Only the latest dialog is searched, so it must be the one on display.
     */
    private void dialogButton(int text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), string(text));
        idle();
    }

    /**
     * peek() returns the most recently pushed controller.
     */
    private Activity top() {
        return screens.peek().get();
    }

    /** Starts the screen that the top one asked for, as Android does: the top one pauses. */
    private void open() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The top screen is paused before the new one is built, the same order Android uses.
        screens.peek().pause();
        try {
            screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup());
        } catch (ClassNotFoundException e) {
            // A target class that cannot be loaded fails the test.
            throw new AssertionError(e);
        }
        idle();
    }

    /** Closes the screens that have finished; the one under them comes back. */
    private void back() {
        // Idling first lets finish() calls posted by the last step take effect.
        idle();
        // Several screens can have finished at once, as the time screen and the picker under it
        // do.
        while (top().isFinishing()) {
            screens.pop().pause().stop().destroy();
        }
        // Only the screen left on top is resumed, after all finishing ones are gone.
        screens.peek().resume();
        idle();
    }

    /**
     * Each device is registered with NetSDK before the main screen starts.
     */
    private static void device(String id, String name, String type) {
        DeviceInfo info = new DeviceInfo();
        info.setDevID(id);
        info.setName(name);
        info.setType(type);
        NetSDK.setUpDevice(info);
    }

    /**
     * Resolves a string resource in the app's current locale, for finding views by their label.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * root may be an activity or a view. View.NO_ID means root itself is the text view.
     */
    private static String text(Object root, int id) {
        View view = id == View.NO_ID ? (View) root
                : root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Clicks the view showing that text under root (root itself for null), or its clickable parent. */
    private static void click(View root, String text) {
        // A null text clicks root itself. Otherwise Screens.find locates the view showing that
        // text.
        View view = text == null ? root : Screens.find(root, text);
        // The climb stops at the first clickable view or at a direct child of a ListView.
        while (!view.isClickable() && !(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        // A list row is clicked as an item at its adapter position, since that is how lists report
        // taps.
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, position);
        } else {
            view.performClick();
        }
        // Idles so the click's posted work, such as opening a dialog, has run.
        idle();
    }


    /** The first view of that class under view. */
    private static View find(View view, Class<?> type) {
        // Depth-first search in child order, view first. It returns null when nothing matches.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Down at x 200 and up at x 50 on the same y makes a 150 px leftward swipe with no moves
     * between.
     */
    private static void swipeLeft(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, 10, 0));
    }

    /** A finger's tap on that view of a row of the list, as the list gets it. */
    private static void tap(ListView list, View view) {
        // The coordinates are the view's centre, taken relative to the list by subtracting the
        // window positions.
        int[] at = new int[2];
        int[] listAt = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        float x = at[0] - listAt[0] + view.getWidth() / 2f;
        float y = at[1] - listAt[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The clock is advanced 200 ms between press and release, and a second after. Callbacks
        // the list posts with a delay then run before the test reads the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * x is fixed at 10, so only y varies between the touches of a drag.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    /**
     * Runs all tasks already due on the main looper, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

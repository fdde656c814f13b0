/*
 * Builds one trigger row for the rule editor from an AutoConditionInfo. The constructor inflates
 * the layout, lets the row swipe to reveal its delete button, fills in the text according to the
 * condition's type, and hooks the icon area to IconClickListener. Type "0" shows a scene name with
 * triggered or not-triggered text, type "1" a time with weekday labels, and type "2" a device name
 * with a comparison or alarm text. The pickers' handlers replace this condition in
 * HouseKeeperAddRulesFragment.autoTaskInfo.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.impls.alarmable.Alarmable;
import cc.talletro.app.model.device.impls.alarmable.WL_03_Door_Window_Sensors;
import cc.talletro.app.model.device.impls.sensorable.Sensorable;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.ihome.wan.entity.SceneInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.activity.MainApplication;
import cc.talletro.smarthomev5.activity.house.HouseKeeperTriggerTimeActivity;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.view.SwipeDeleteTouchListener;

import com.yuantuo.customview.ui.WLDialog;

public class TriggerConditionItem {
    protected BaseActivity activity;
    protected FrameLayout frameLayout;
    protected Button deleteButton;
    protected TextView nameView;
    protected TextView statusView;

    protected Resources resources;
    protected LayoutInflater inflater;
    protected LinearLayout rootView;

    /**
     * This is the condition the row was built from. The same object goes to IconClickListener,
     * whose handlers pass it to updateTrigger to say which trigger to replace.
     */
    private AutoConditionInfo conditionInfo;
    private DeviceCache deviceCache;

    private LinearLayout contentLayout;
    String title;
    private LinearLayout weekdayLayout;
    private LinearLayout iconLayout;


    public TriggerConditionItem(BaseActivity activity, AutoConditionInfo conditionInfo) {
        this.activity = activity;
        this.conditionInfo = conditionInfo;
        inflater = LayoutInflater.from(activity);
        resources = activity.getResources();
        deviceCache = DeviceCache.getInstance(activity);

        // Inflated with no parent, so the caller must add getView() to a container itself.
        rootView = (LinearLayout) inflater.inflate(R.layout.task_manager_trigger_list_item, null);
        frameLayout = (FrameLayout)rootView.findViewById(R.id.task_manager_trigger_item_framelayout);
        deleteButton = (Button)rootView.findViewById(R.id.task_manager_trigger_item_delete);

        contentLayout = (LinearLayout) rootView.findViewById(R.id.task_manager_trigger_item_layout);
        nameView = (TextView)rootView.findViewById(R.id.task_manager_trigger_item_name);
        statusView = (TextView)rootView.findViewById(R.id.task_manager_trigger_item_status);
        weekdayLayout = (LinearLayout)rootView.findViewById(R.id.task_manager_trigger_item_weekday_layout);
        // Starts the weekday row empty, so only the labels that bindCondition adds are shown.
        weekdayLayout.removeAllViews();
        iconLayout = (LinearLayout)rootView.findViewById(R.id.task_manager_trigger_item_imv);
        // Swiping the content reveals deleteButton. The button gets no click action here, so
        // callers wire it through getDeleteButton.
        contentLayout.setOnTouchListener(new SwipeDeleteTouchListener(contentLayout, deleteButton));
        // Must run after all the lookups above, because every branch writes to those views.
        bindCondition(conditionInfo);
        setIconClickListener(conditionInfo);

    }


    private void setIconClickListener(AutoConditionInfo conditionInfo) {
        iconLayout.setOnClickListener(new IconClickListener(this, conditionInfo));

    }

    private void bindCondition(AutoConditionInfo entry) {
        // Scene condition
        if (StringUtil.equals("0", entry.getType())) {
            // The lookup key is the current gateway ID joined to the condition's object; gateway
            // "G1" and scene "3" give "G13".
            SceneInfo sceneInfo = MainApplication.getApplication().sceneInfoMap.get(AccountManager
                    .getAccountManger().mCurrentInfo.getGwID() + entry.getObject());
            weekdayLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            // Only the exact expression "on" counts as triggered; any other value shows the
            // not-triggered text.
            if (StringUtil.equals("on", entry.getExp())) {
                statusView.setText(resources.getString(R.string.house_rule_add_new_condition_scene_trigger));
            } else {
                statusView.setText(resources.getString(R.string.house_rule_add_new_condition_scene_no_trigger));
            }
            // A scene missing from the map hides the status line and shows a not-set text in place
            // of the name.
            if (sceneInfo != null) {
                nameView.setText(sceneInfo.getName());
            } else {
                statusView.setVisibility(View.GONE);
                nameView.setText(activity.getResources().getString(R.string.house_rule_add_new_condition_no_setting_scene));
            }

        // Timer condition: space separated fields, minute first, hour second, weekday list fifth
        } else if (StringUtil.equals("1", entry.getType())) {
            weekdayLayout.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            // Example: the expression "30 8 a b 2,4" gives the time "8:30" and the weekday list
            // ["2","4"]; the third and fourth fields are not read. At least five space-separated
            // fields are required for the indexing below.
            String[] fields = entry.getExp().split(" ");
            String time = fields[1] + ":" + fields[0];
            String[] weekday = fields[4].split(",");
            // Holds one flag per day, index 0 for day 1 through index 6 for day 7, in the same
            // order as weeks below.
            String[] selectedDays = {"0", "0", "0", "0", "0", "0", "0"};
            // Any seven entries are taken as every day and shown as one label, without checking
            // which numbers they are.
            if (weekday.length == 7) {
                TextView label = new TextView(activity);
                label.setText(resources.getString(R.string.house_condition_time_all_weekday));
                label.setTextSize(15);
                label.setPadding(10, 1, 10, 1);
                weekdayLayout.addView(label);
            } else {
                // Each number must be numeric and between 1 and 7; day 2 sets index 1, which is
                // Monday in weeks.
                for (int i = 0; i < weekday.length; i++) {
                    int day = Integer.parseInt(weekday[i]);
                    selectedDays[day - 1] = "1";
                }
                int[] weeks = {R.string.Sunday, R.string.Monday, R.string.Tuesday, R.string.Wednesday, R.string
                        .Thursday, R.string.Friday, R.string.Saturday};
                // Labels follow the order of weeks, Sunday first, not the order in the expression,
                // so "4,2" also shows Monday then Wednesday.
                for (int i = 0; i < selectedDays.length; i++) {
                    if (selectedDays[i].equals("1")) {
                        TextView label = new TextView(activity);
                        label.setText(resources.getString(weeks[i]) + " ");
                        label.setTextSize(15);
                        label.setPadding(10, 1, 10, 1);
                        weekdayLayout.addView(label);
                    }
                }
            }
            // The time is shown as stored, without padding; minute "5" and hour "9" give "9:5".
            nameView.setText(time);
        // Device condition: object holds device ID, function ID and optional endpoint separated by '>'
        } else if (StringUtil.equals("2", entry.getType())) {
            weekdayLayout.setVisibility(View.GONE);
            statusView.setVisibility(View.VISIBLE);
            // Example: the object "D>x>F>1" gives device "D", function "F" and endpoint "1", and
            // the second segment is not read. At least three segments are needed to read funcID.
            String[] objects = entry.getObject().split(">");
            String deviceID = objects[0];
            String funcID = objects[2];
            TalletroDevice device = deviceCache.getDeviceByID(activity, AccountManager.getAccountManger()
                    .mCurrentInfo.getGwID(), deviceID);
            // Stays empty when the object has only three segments, and is passed as is to the
            // sensor's unit lookup.
            String eptNumber = "";
            if (objects.length > 3) {
                eptNumber = objects[3];
            }
            // Expression is a comparison symbol followed by the value, optionally terminated by '$'
            String exp = entry.getExp();
            String symbol = "";
            String value = "";
            // Example: ">25$" gives symbol ">" and value "25", and "=1" gives "=" and "1". The
            // expression must not be empty, and "$" is dropped only when it is the last character.
            String lastString = exp.substring(exp.length() - 1);
            if (StringUtil.equals(lastString, "$")) {
                value = exp.substring(1, exp.length() - 1);
            } else {
                value = exp.substring(1);
            }
            symbol = exp.substring(0, 1);
            // Falls back to the default name when the user-given name is null or empty.
            if (device != null) {
                if (StringUtil.isNullOrEmpty(device.getDeviceName())) {
                    nameView.setText(device.getDefaultDeviceName());
                } else {
                    nameView.setText(device.getDeviceName());
                }
                // The Sensorable test comes first, so a device that is both a sensor and Alarmable
                // is handled here. For ">" and "<" the status shows the comparison text followed
                // by the value and unit.
                if (device instanceof Sensorable) {
                    Sensorable sensorable = (Sensorable) device;
                    String unit = sensorable.unit(funcID, eptNumber);
                    if (StringUtil.equals(symbol, ">")) {
                        statusView.setText(resources
                                .getString(R.string.house_rule_add_new_condition_item_symbol_more) + value + unit);
                    } else if (StringUtil.equals(symbol, "<")) {
                        statusView.setText(resources
                                .getString(R.string.house_rule_add_new_condition_item_symbol_less) + value + unit);
                    } else if (StringUtil.equals(symbol, "=")) {
                        // For "=" only a device that is also Alarmable gets a status text; a
                        // sensor that is not Alarmable keeps what the status view already shows.
                        if (device instanceof Alarmable) {
                            Alarmable alarmable = (Alarmable) device;
                            // A door/window sensor gets a text only when the value exactly equals
                            // its alarm or its normal protocol. Other alarm devices show the
                            // normal text for any value that is not the alarm protocol.
                            if (device instanceof WL_03_Door_Window_Sensors) {
                                if (StringUtil.equals(alarmable.getAlarmProtocol(), value)) {
                                    statusView.setText(alarmable.getAlarmString());
                                } else if (StringUtil.equals(alarmable.getNormalProtocol(), value)) {
                                    statusView.setText(alarmable.getNormalString());
                                }
                            } else {
                                if (StringUtil.equals(alarmable.getAlarmProtocol(), value)) {
                                    statusView.setText(alarmable.getAlarmString());
                                } else {
                                    statusView.setText(alarmable.getNormalString());
                                }
                            }
                        }
                    } else {
                        // Any symbol other than ">", "<" or "=" shows the equal text followed by
                        // the value and unit.
                        statusView.setText(resources
                                .getString(R.string.house_rule_add_new_condition_item_symbol_equal) + value + unit);
                    }
                } else if (device instanceof Alarmable) {
                    Alarmable alarmable = (Alarmable) device;
                    if (device instanceof WL_03_Door_Window_Sensors) {
                        if (StringUtil.equals(alarmable.getAlarmProtocol(), value)) {
                            statusView.setText(alarmable.getAlarmString());
                        } else if (StringUtil.equals(alarmable.getNormalProtocol(), value)) {
                            statusView.setText(alarmable.getNormalString());
                        }
                    } else {
                        if (StringUtil.equals(alarmable.getAlarmProtocol(), value)) {
                            statusView.setText(alarmable.getAlarmString());
                        } else {
                            statusView.setText(alarmable.getNormalString());
                        }
                    }
                }
            } else {
                nameView.setText(activity.getResources().getString(R.string.house_rule_add_new_no_find_device));
            }
        }
    }

    /**
     * Returned so the owner can attach the delete action for this row.
     */
    public Button getDeleteButton() {
        return deleteButton;
    }

    public View getView() {
        return rootView;
    }

    /**
     * Tapping a trigger row opens the picker of its kind, started from the trigger; the choice
     * replaces it in the rule, and the rule's screen shows it.
     */
    static class IconClickListener implements View.OnClickListener {
        /**
         * Holds the row and condition captured at construction; the handlers read conditionInfo to
         * name the trigger they replace.
         */
        final TriggerConditionItem item;
        final AutoConditionInfo conditionInfo;

        IconClickListener(TriggerConditionItem item, AutoConditionInfo conditionInfo) {
            this.item = item;
            this.conditionInfo = conditionInfo;
        }

        @Override
        public void onClick(View v) {
            // Stays null on the time path and when the device is not found, so no dismiss hook is
            // set in those cases.
            WLDialog dialog = null;
            // Any type other than "0" or "1" is treated as a device condition, and the device ID
            // is the object's text before the first '>'.
            if ("0".equals(conditionInfo.getType())) {
                dialog = ConditionPicker.showScenes(item.activity, new SceneTriggerHandler(this), null);
            } else if ("1".equals(conditionInfo.getType())) {
                // Registered before JumpTo starts the time screen. The bundle gives that screen
                // the mode "trigger" and the current condition under "trigger_info_time_serial".
                HouseKeeperTriggerTimeFragment.setTimeTriggerListener(new TimeTriggerHandler(this));
                Bundle bundle = new Bundle();
                bundle.putString("trigger_or_condition", "trigger");
                bundle.putSerializable("trigger_info_time_serial", conditionInfo);
                item.activity.JumpTo(HouseKeeperTriggerTimeActivity.class, bundle);
            } else {
                TalletroDevice device = DeviceCache.getInstance(item.activity).getDeviceByID(item.activity,
                        AccountManager.getAccountManger().mCurrentInfo.getGwID(), conditionInfo.getObject().split(">")[0]);
                if (device != null) {
                    // The picker gets a new AutoConditionInfo built from the condition, while the
                    // handler keeps the original so it can name the trigger to replace.
                    dialog = ConditionPicker.showDevice(item.activity, device, new AutoConditionInfo(conditionInfo),
                            new DeviceTriggerHandler(this));
                }
            }
            if (dialog != null) {
                // On close, whether or not a choice was made, the rule list is rebuilt. The
                // fragment in activity_content must be a HouseKeeperAddRulesFragment for the cast
                // to work.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        ((HouseKeeperAddRulesFragment) item.activity.getSupportFragmentManager()
                                .findFragmentById(R.id.activity_content)).bindRule();
                    }
                });
            }
        }
    }
}

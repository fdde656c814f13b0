/*
 * Builds hour and minute pickers, seven weekday boxes, and a second end pair shown only in
 * condition mode. It fills them from an existing time trigger passed in the intent and lets the
 * zone be changed through HousekeeperSelectTimeZomeFragment. Complete checks the input, reports it
 * to whichever of the two static callbacks was set last, and finishes the activity. The opening
 * screen sets a callback before it starts this one, and setting either callback clears the other.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat;

import com.yuantuo.customview.ui.WLToast;

import java.util.TimeZone;

/**
 * Picks a time and its weekdays, for a trigger or a scene's timing (reported to the time trigger
 * listener as the rule's time zone and "min hour * * weekdays", weekday 1 being Sunday), or a span
 * for a condition ("trigger_or_condition" "condition": reported as "HH:MM-HH:MM" and the weekdays;
 * an end before the start is the next day's).
 */
public class HouseKeeperTriggerTimeFragment extends TalletroFragment
        implements HousekeeperSelectTimeZomeFragment.SelectZoneListener {
    /**
     * Index i is weekday i + 1 in the stored form: 0 is Sunday and 6 is Saturday.
     */
    private static final int[] WEEKDAYS = {R.string.Sunday, R.string.Monday, R.string.Tuesday, R.string.Wednesday,
            R.string.Thursday, R.string.Friday, R.string.Saturday};
    /**
     * At most one of these two is non-null, because each setter clears the other.
     */
    private static TimeTriggerListener timeTriggerListener;
    private static ConditionInputCallback conditionInputCallback;
    private final CheckBox[] weekdays = new CheckBox[7];
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker endHourPicker;
    private NumberPicker endMinutePicker;
    private TextView zoneView;
    private String zone;
    private boolean condition;

    public static void setTimeTriggerListener(TimeTriggerListener listener) {
        timeTriggerListener = listener;
        conditionInputCallback = null;
    }

    static void setConditionInputCallback(ConditionInputCallback callback) {
        conditionInputCallback = callback;
        timeTriggerListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_keeper_trigger_time, container, false);
        // Any other value, such as the "scene" that the timing screen sends, gives the trigger
        // form.
        condition = "condition".equals(mActivity.getIntent().getStringExtra("trigger_or_condition"));
        // Hours run 0 to 23 and minutes 0 to 59.
        hourPicker = picker(view, R.id.house_time_hour, 23);
        minutePicker = picker(view, R.id.house_time_minute, 59);
        endHourPicker = picker(view, R.id.house_time_end_hour, 23);
        endMinutePicker = picker(view, R.id.house_time_end_minute, 59);
        view.findViewById(R.id.house_time_end_layout).setVisibility(condition ? View.VISIBLE : View.GONE);
        LinearLayout weekdayLayout = (LinearLayout) view.findViewById(R.id.house_time_weekday_layout);
        for (int i = 0; i < 7; i++) {
            weekdays[i] = new CheckBox(mActivity);
            weekdays[i].setText(WEEKDAYS[i]);
            weekdayLayout.addView(weekdays[i]);
        }
        // The default zone comes from the device's raw offset in whole hours, with the fraction
        // dropped toward zero. For example, +5:30 gives "+5", -3:30 gives "-3" and UTC gives "0".
        int offset = TimeZone.getDefault().getRawOffset() / 3600000;
        zone = offset > 0 ? "+" + offset : String.valueOf(offset);
        AutoConditionInfo info = (AutoConditionInfo) mActivity.getIntent().getSerializableExtra("trigger_info_time_serial");
        // An existing trigger's exp is "min hour * * days". For example, "30 07 * * 1,7" sets 7:30
        // with Sunday and Saturday checked. Its object holds the zone. The end pickers are not
        // filled from it.
        if (info != null && info.getExp() != null) {
            String[] fields = info.getExp().split(" ");
            minutePicker.setValue(Integer.parseInt(fields[0]));
            hourPicker.setValue(Integer.parseInt(fields[1]));
            for (String day : fields[4].split(",")) {
                // Day numbers start at 1 and the array at 0.
                weekdays[Integer.parseInt(day) - 1].setChecked(true);
            }
            zone = info.getObject();
        }
        zoneView = (TextView) view.findViewById(R.id.house_time_zone);
        zoneView.setVisibility(condition ? View.GONE : View.VISIBLE);
        zoneView.setText("GMT" + zone);
        zoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The zone screen reports back through this static field, so it is set before that
                // screen starts.
                HousekeeperSelectTimeZomeFragment.selectZoneListener = HouseKeeperTriggerTimeFragment.this;
                startActivity(SettingActivity.intent(mActivity, HousekeeperSelectTimeZomeFragment.class));
            }
        });
        setupActionBar();
        return view;
    }

    private NumberPicker picker(View view, int id, int max) {
        NumberPicker picker = (NumberPicker) view.findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        return picker;
    }

    @Override
    public void onSelectZoneListenerChanged(String zoneIndex) {
        zone = zoneIndex;
        zoneView.setText("GMT" + zone);
    }

    final void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(condition ? R.string.house_rule_add_new_condition_select_time
                : R.string.house_rule_add_new_condition_select_moment);
        getSupportActionBar().setDisplayShowMenuTextEnabled(true);
        getSupportActionBar().setRightIconText(R.string.set_sound_notification_bell_prompt_choose_complete);
        getSupportActionBar().setRightMenuClickListener(new ActionBarCompat.OnRightMenuClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    /** At least one weekday, and a span that ends at another time than it starts. */
    final void done() {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            if (weekdays[i].isChecked()) {
                // A comma goes only between numbers: Monday and Wednesday give "2,4".
                days.append(days.length() == 0 ? "" : ",").append(i + 1);
            }
        }
        // Input with no weekday is rejected before any callback or finish.
        if (days.length() == 0) {
            WLToast.showToast(mActivity, getString(R.string.house_rule_add_new_condition_moment_no_weeday), Toast.LENGTH_SHORT);
            return;
        }
        String start = time(hourPicker, minutePicker);
        if (condition) {
            String end = time(endHourPicker, endMinutePicker);
            // Equal start and end would make an empty span. An end before the start is allowed.
            if (start.equals(end)) {
                WLToast.showToast(mActivity, getString(R.string.house_rule_add_new_condition_select_time_error_remind), Toast.LENGTH_SHORT);
                return;
            }
            if (conditionInputCallback != null) {
                // The span is passed both as the value and as its shown text, for example
                // "22:00-06:30".
                conditionInputCallback.onSelected(start + "-" + end, days.toString(), start + "-" + end);
            }
        } else if (timeTriggerListener != null) {
            // Minutes come first, two digits each: 9:05 on Monday gives "05 09 * * 2", with
            // "09:05" as the shown text. The zone is passed beside the string, not inside it.
            timeTriggerListener.onTimeTriggerSelected(zone,
                    String.format("%02d %02d * * %s", minutePicker.getValue(), hourPicker.getValue(), days), start);
        }
        // Reached after any valid input, whether or not a callback was set.
        mActivity.finish();
    }

    private static String time(NumberPicker hour, NumberPicker minute) {
        return String.format("%02d:%02d", hour.getValue(), minute.getValue());
    }
}

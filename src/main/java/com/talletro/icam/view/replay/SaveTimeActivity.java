/*
 * Lets the user pick a daily time window and weekdays for one device's history recording, stored
 * in the "spConfig" preferences under keys built from the device id. onCreate binds the wheels and
 * checkboxes first, because loadSettings then fills their adapters, restores either the saved
 * window (applied later by SaveTimeHandler) or the current time, and re-checks the saved weekdays.
 * The right-click listener checks that the window starts before it ends, writes both values back
 * and finishes with RESULT_OK.
 */
package com.talletro.icam.view.replay;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.wheel.NumericWheelAdapter;
import com.wheel.WheelView;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.model.Device;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.widget.CustomToast;

import java.util.Calendar;
import java.util.Locale;

/**
 * 历史录像保存时段设置界面
 */
public class SaveTimeActivity extends BaseFragmentActivity {
	WheelView startHourWheel;
	WheelView startMinWheel;
	WheelView endHourWheel;
	WheelView endMinWheel;

	Handler handler;

	Device device;
	SharedPreferences prefs;
	/**
	 * Captured once in loadSettings, so resetToNow always uses that moment rather than the time of
	 * each call.
	 */
	Calendar calendar;

	CheckBox monBox;
	CheckBox tueBox;
	CheckBox wedBox;
	CheckBox thursBox;
	CheckBox friBox;
	CheckBox satBox;
	CheckBox sunBox;
	CheckBox[] weekdayBoxes;

	private void initViews() {
		startHourWheel = (WheelView) findViewById(ResourceIds.start_time_hour);
		startMinWheel = (WheelView) findViewById(ResourceIds.start_time_min);
		endHourWheel = (WheelView) findViewById(ResourceIds.end_time_hour);
		endMinWheel = (WheelView) findViewById(ResourceIds.end_time_min);
		sunBox = (CheckBox) findViewById(ResourceIds.cb_sun);
		satBox = (CheckBox) findViewById(ResourceIds.cb_sat);
		friBox = (CheckBox) findViewById(ResourceIds.cb_fri);
		thursBox = (CheckBox) findViewById(ResourceIds.cb_thurs);
		wedBox = (CheckBox) findViewById(ResourceIds.cb_wed);
		tueBox = (CheckBox) findViewById(ResourceIds.cb_tue);
		monBox = (CheckBox) findViewById(ResourceIds.cb_mon);

		// The tags are the weekday codes kept in preferences, Monday 1 through Sunday 7.
		sunBox.setTag(7);
		satBox.setTag(6);
		friBox.setTag(5);
		thursBox.setTag(4);
		wedBox.setTag(3);
		tueBox.setTag(2);
		monBox.setTag(1);
		// This order sets the order of the saved string; Sunday comes first, so checking Monday
		// and Sunday saves "7,1,".
		weekdayBoxes = new CheckBox[] { sunBox, monBox, tueBox, wedBox, thursBox, friBox, satBox };
	}

	private void initOptions() {

	}

	private void loadSettings() {
		device = (Device) getIntent().getSerializableExtra("device");
		prefs = getSharedPreferences("spConfig", Context.MODE_PRIVATE);
		calendar = Calendar.getInstance(Locale.getDefault());

		startHourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
		startMinWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		endHourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
		endMinWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));

		handler = new SaveTimeHandler(this);
		// The saved format is "startHour,startMin,endHour,endMin"; any other part count falls back
		// to the current time.
		String timeStr = prefs.getString(device.getDevice_id() + "_history_save_time", "");
		if (!TextUtils.isEmpty(timeStr)) {
			String[] timeAry = timeStr.split(",");
			if (timeAry.length == 4) {
				// The wheels are set 500 ms later by SaveTimeHandler, with the four strings as the
				// message object.
				Message msg = handler.obtainMessage();
				msg.obj = timeAry;
				handler.sendMessageDelayed(msg, 500);
			} else {
				resetToNow();
			}
		} else {
			resetToNow();
		}

		String weekdayStr = prefs.getString(device.getDevice_id() + "_history_save_weekday", "");
		setWeekdaySelection(weekdayStr);
	}

	public String getWeekdaySelection() {
		StringBuilder result = new StringBuilder();
		for (CheckBox weekdayBox : weekdayBoxes) {
			if (weekdayBox.isChecked()) {
				result.append(weekdayBox.getTag()).append(",");
			}
		}
		String selection = result.toString();
		// With nothing checked this returns "," rather than an empty string; when it is read back,
		// the split yields no parts, so no box is checked.
		return "".equals(selection) ? "," : selection;
	}

	public void setWeekdaySelection(String selection) {
		if (!TextUtils.isEmpty(selection)) {
			// A trailing comma adds no entry, so "7,1," splits into "7" and "1". Codes outside 1
			// to 7 are skipped, and a non-numeric part throws NumberFormatException. Boxes are
			// only checked here, never cleared.
			String[] weekdays = selection.split(",");
			for (String weekday : weekdays) {
				switch (Integer.parseInt(weekday)) {
				case 7:
					sunBox.setChecked(true);
					break;
				case 6:
					satBox.setChecked(true);
					break;
				case 5:
					friBox.setChecked(true);
					break;
				case 4:
					thursBox.setChecked(true);
					break;
				case 3:
					wedBox.setChecked(true);
					break;
				case 2:
					tueBox.setChecked(true);
					break;
				case 1:
					monBox.setChecked(true);
					break;
				}
			}
		}
	}

	public void resetToNow() {
		// Start and end get the same time, so saving without moving a wheel fails the
		// start-before-end check.
		startHourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		startMinWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
		endHourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		endMinWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
	}

	@Override
	protected String getActivityTitle() {
		return getResources().getString(StringResourceIds.save_time);
	}

	@Override
	protected View.OnClickListener getRightClick() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The indexes are taken as hour and minute values, which holds because every
				// adapter starts at 0; 08:30 gives 8*60+30 = 510.
				int startTime = startHourWheel.getCurrentItem() * 60 + startMinWheel.getCurrentItem();
				int endTime = endHourWheel.getCurrentItem() * 60 + endMinWheel.getCurrentItem();
				// The comparison is strict, so equal times are rejected with a toast. So are
				// windows crossing midnight: 22:00 to 06:00 gives 1320 against 360.
				if (startTime < endTime) {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString(device.getDevice_id() + "_history_save_time",
							startHourWheel.getCurrentItem() + "," + startMinWheel.getCurrentItem() + ","
									+ endHourWheel.getCurrentItem() + "," + endMinWheel.getCurrentItem());
					editor.putString(device.getDevice_id() + "_history_save_weekday", getWeekdaySelection());
					// commit writes synchronously, so both values are stored before the result is
					// set and the screen closes.
					editor.commit();
					setResult(RESULT_OK);
					finish();
				} else {
					CustomToast.show(SaveTimeActivity.this, StringResourceIds.end_than_start);
				}
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initOptions();
		loadSettings();
	}

	@Override
	protected void setViewContent() {
		setContentView(LayoutIds.activity_safe_plan);
	}
}

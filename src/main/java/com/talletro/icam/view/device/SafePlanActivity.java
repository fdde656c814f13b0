/*
 * Lets the user choose a daily time window and a set of weekdays for one device's plan and stores
 * them in SharedPreferences, with keys built from the device id and the plan type (1 or 3).
 * onCreate runs initViews, initState and initData in that order; initData reads the intent, fills
 * the wheels and checkboxes from any saved values, and falls back to the current time. The
 * right-button listener checks the chosen window and days, writes both strings, commits, and
 * finishes with RESULT_OK.
 */
package com.talletro.icam.view.device;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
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

public class SafePlanActivity extends BaseFragmentActivity {

	private int unusedCount = 0;

	WheelView startHour;
	WheelView startMinute;
	WheelView endHour;
	WheelView endMinute;
	CheckBox sundayBox, saturdayBox, fridayBox, thursdayBox, wednesdayBox,
			tuesdayBox, mondayBox;
	/**
	 * Sunday comes first here, so the saved weekday string lists Sunday's tag 7 before the others,
	 * e.g. "7,1,3,".
	 */
	CheckBox[] dayBoxes;
	Calendar calendar;
	Device device;
	SharedPreferences prefs;
	int planType;// 1 表示移动侦测计划 3 表示布防计划

	Handler handler;

	private void initViews() {
		startHour = (WheelView) findViewById(ResourceIds.start_time_hour);
		startMinute = (WheelView) findViewById(ResourceIds.start_time_min);
		endHour = (WheelView) findViewById(ResourceIds.end_time_hour);
		endMinute = (WheelView) findViewById(ResourceIds.end_time_min);

		sundayBox = (CheckBox) findViewById(ResourceIds.cb_sun);
		saturdayBox = (CheckBox) findViewById(ResourceIds.cb_sat);
		fridayBox = (CheckBox) findViewById(ResourceIds.cb_fri);
		thursdayBox = (CheckBox) findViewById(ResourceIds.cb_thurs);
		wednesdayBox = (CheckBox) findViewById(ResourceIds.cb_wed);
		tuesdayBox = (CheckBox) findViewById(ResourceIds.cb_tue);
		mondayBox = (CheckBox) findViewById(ResourceIds.cb_mon);
		// These tags (Monday 1 through Sunday 7) are the codes getCheckedWeekdays writes and
		// setCheckedWeekdays parses.
		sundayBox.setTag(7);
		saturdayBox.setTag(6);
		fridayBox.setTag(5);
		thursdayBox.setTag(4);
		wednesdayBox.setTag(3);
		tuesdayBox.setTag(2);
		mondayBox.setTag(1);
		dayBoxes = new CheckBox[] { sundayBox, mondayBox, tuesdayBox,
				wednesdayBox, thursdayBox, fridayBox, saturdayBox };
	}

	private void initState() {

	}

	private void initData() {
		// The device id prefixes every key read and written, so a "device" extra is needed
		// whenever the type is 1 or 3.
		device = (Device) getIntent().getSerializableExtra("device");
		prefs = getSharedPreferences("spConfig", MODE_PRIVATE);
		// With any type other than 1 or 3, nothing is loaded, and saving writes no keys but still
		// finishes with RESULT_OK.
		planType = getIntent().getIntExtra("type", 0);
		calendar = Calendar.getInstance(Locale.getDefault());

		// Each range starts at 0, so a wheel's item index equals the hour or minute it shows; the
		// code relies on this when it sets items from Calendar and saves getCurrentItem.
		startHour.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
		startMinute.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		endHour.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
		endMinute.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));

		// Applies a saved "startHour,startMinute,endHour,endMinute" plan to the wheels
		handler = new SafePlanHandler(this);

		if (planType == 1) {
			String info = prefs.getString(device.getDevice_id()
					+ "_move_time", "");
			if (!TextUtils.isEmpty(info)) {
				String[] times = info.split(",");
				// Only a value with exactly four comma-separated parts is applied; anything else
				// falls back to the current time.
				if (times.length == 4) {
					Message msg = handler.obtainMessage();
					msg.obj = times;
					handler.sendMessageDelayed(msg, 500);

				} else {
					setDefaultTime();
				}
			} else {
				setDefaultTime();
			}
			setCheckedWeekdays(prefs.getString(
					device.getDevice_id() + "_move_weekday", ""));
		} else if (planType == 3) {
			String info = prefs.getString(device.getDevice_id()
					+ "_cover_time", "");
			if (!TextUtils.isEmpty(info)) {
				String[] times = info.split(",");
				if (times.length == 4) {
					Message msg = handler.obtainMessage();
					msg.obj = times;
					handler.sendMessageDelayed(msg, 500);
				} else {
					setDefaultTime();
				}
			} else {
				setDefaultTime();
			}
			setCheckedWeekdays(prefs.getString(
					device.getDevice_id() + "_cover_weekday", ""));
		}

	}

	/**
	 * Appends each checked box's tag plus a comma, e.g. Sunday and Wednesday give "7,3,"; with
	 * none checked it returns ",", which the save listener treats as no day chosen.
	 */
	public String getCheckedWeekdays() {
		StringBuilder sb = new StringBuilder();
		for (CheckBox box : dayBoxes) {
			if (box.isChecked()) {
				sb.append(box.getTag()).append(",");
			}
		}
		String days = sb.toString();
		if ("".equals(days)) {
			days = ",";
		}
		return days;
	}

	/**
	 * split drops the trailing empty piece, so "7,3," gives ["7","3"] and "," gives no pieces.
	 * Numbers outside 1 to 7 are ignored, and boxes are only ever checked, never cleared.
	 */
	public void setCheckedWeekdays(String days) {
		if (!TextUtils.isEmpty(days)) {
			String[] dayCodes = days.split(",");
			for (String day : dayCodes) {
				switch (Integer.parseInt(day)) {
				case 1:
					mondayBox.setChecked(true);
					break;
				case 2:
					tuesdayBox.setChecked(true);
					break;
				case 3:
					wednesdayBox.setChecked(true);
					break;
				case 4:
					thursdayBox.setChecked(true);
					break;
				case 5:
					fridayBox.setChecked(true);
					break;
				case 6:
					saturdayBox.setChecked(true);
					break;
				case 7:
					sundayBox.setChecked(true);
					break;
				}
			}
		}

	}

	/**
	 * Start and end are both set to now, so saving without changes fails the start-before-end
	 * check.
	 */
	public void setDefaultTime() {
		startHour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		startMinute.setCurrentItem(calendar.get(Calendar.MINUTE));
		endHour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
		endMinute.setCurrentItem(calendar.get(Calendar.MINUTE));
	}

	@Override
	protected String getActivityTitle() {
		return getResources().getString(StringResourceIds.safe_plan);
	}

	@Override
	protected OnClickListener getRightClick() {
		return new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Compares minutes since midnight, e.g. 08:30 gives 510 and 17:00 gives 1020. An
				// end equal to or before the start is rejected, so a window crossing midnight
				// cannot be saved.
				if (startHour.getCurrentItem() * 60
						+ startMinute.getCurrentItem() < endHour
						.getCurrentItem() * 60 + endMinute.getCurrentItem()) {
					String days = getCheckedWeekdays();
					if (!TextUtils.isEmpty(days) && !days.equalsIgnoreCase(",")) {
						Editor editor = prefs.edit();
						if (planType == 1) {
							// Stored unpadded as "8,30,17,0", which initData later splits back
							// into four parts.
							editor.putString(device.getDevice_id()
									+ "_move_time", startHour
									.getCurrentItem()
									+ ","
									+ startMinute.getCurrentItem()
									+ ","
									+ endHour.getCurrentItem()
									+ ","
									+ endMinute.getCurrentItem());
							editor.putString(device.getDevice_id()
									+ "_move_weekday",
									getCheckedWeekdays());
						} else if (planType == 3) {
							editor.putString(device.getDevice_id()
									+ "_cover_time", startHour
									.getCurrentItem()
									+ ","
									+ startMinute.getCurrentItem()
									+ ","
									+ endHour.getCurrentItem()
									+ ","
									+ endMinute.getCurrentItem());
							editor.putString(device.getDevice_id()
									+ "_cover_weekday",
									getCheckedWeekdays());
						}
						// commit writes synchronously, so the values are stored before the result
						// goes back to the caller.
						editor.commit();
						setResult(Activity.RESULT_OK);
						finish();
					} else {
						CustomToast.show(SafePlanActivity.this,
								StringResourceIds.selecte_one_day);
					}

				} else {
					CustomToast.show(SafePlanActivity.this,
							StringResourceIds.end_than_start);
				}

			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initData needs the wheels and checkboxes that initViews finds, so this order must stay.
		initViews();
		initState();
		initData();
	}

	@Override
	protected void setViewContent() {
		setContentView(LayoutIds.activity_safe_plan);
	}
}

/*
 * Builds one swipe-to-delete row for a scene's timed trigger. The constructor inflates the row
 * layout and fills the time and weekday views from the condition's expression. It also wires the
 * edit area to open the trigger-time screen. Before that screen opens, a callback is registered
 * that swaps this row's condition for the newly picked one in the shared timing program. The owner
 * gets the delete button to attach its own removal handling, and adds the root view to its list.
 */
package cc.talletro.smarthomev5.fragment.house.scene;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.activity.house.HouseKeeperTriggerTimeActivity;
import cc.talletro.smarthomev5.fragment.house.HouseKeeperTriggerTimeFragment;
import cc.talletro.smarthomev5.view.SwipeDeleteTouchListener;

public class HouseSceneTimingItem {

	protected LayoutInflater inflater;
	protected LinearLayout rootView;
	protected FrameLayout itemFrame;
	protected Button deleteButton;
	private LinearLayout itemLayout;
	protected TextView nameView;
	protected TextView statusView;
	private LinearLayout weekdayLayout;
	private LinearLayout editLayout;

	protected Resources resources;
	protected BaseActivity activity;
	private DeviceCache deviceCache;
	private AutoConditionInfo conditionInfo;
	String sourceType;

	/**
	 * Binding runs inside the constructor, so the row is ready to show once built, and the passed
	 * condition stays held by the edit listener for later replacement.
	 */
	public HouseSceneTimingItem(BaseActivity activity,
								AutoConditionInfo conditionInfo) {
		this.activity = activity;
		this.conditionInfo = conditionInfo;
		inflater = LayoutInflater.from(activity);
		resources = activity.getResources();
		deviceCache = DeviceCache.getInstance(activity);
		rootView = (LinearLayout) inflater.inflate(
				R.layout.task_manager_trigger_list_item, null);
		itemFrame = (FrameLayout) rootView
				.findViewById(R.id.task_manager_trigger_item_framelayout);
		deleteButton = (Button) rootView
				.findViewById(R.id.task_manager_trigger_item_delete);
		itemLayout = (LinearLayout) rootView
				.findViewById(R.id.task_manager_trigger_item_layout);
		nameView = (TextView) rootView
				.findViewById(R.id.task_manager_trigger_item_name);
		statusView = (TextView) rootView
				.findViewById(R.id.task_manager_trigger_item_status);
		weekdayLayout = (LinearLayout) rootView
				.findViewById(R.id.task_manager_trigger_item_weekday_layout);
		// Clears any children the layout file puts in the weekday container, so only the days
		// added by bindTimingInfo are shown.
		weekdayLayout.removeAllViews();
		editLayout = (LinearLayout) rootView.findViewById(R.id.task_manager_trigger_item_imv);
		// Touches on the row body go to the swipe listener, which is handed the delete button to
		// work with.
		itemLayout.setOnTouchListener(new SwipeDeleteTouchListener(itemLayout, deleteButton));
		bindTimingInfo(conditionInfo);
		setEditClickListener(conditionInfo);
	}

	private void setEditClickListener(final AutoConditionInfo conditionInfo) {
		editLayout.setOnClickListener(new EditClickListener(this, conditionInfo));
	}

	/**
	 * The expression is space-separated with at least five fields: field 1 and field 0 form the
	 * shown time, and field 4 is a comma list of day numbers. For "30 8 * * 2,6" the name reads
	 * "8:30" and the days shown are Monday and Friday. A day number outside 1 to 7 or a non-number
	 * throws, and a repeated number is shown once.
	 */
	private void bindTimingInfo(AutoConditionInfo conditionInfo) {
		weekdayLayout.setVisibility(View.VISIBLE);
		statusView.setVisibility(View.GONE);
		String[] conditionArray = conditionInfo.getExp().split(" ");
		String timeStr = conditionArray[1] + ":" + conditionArray[0];
		// weekday values 1-7 map to indices 0-6 (Sunday first)
		String weekdayExpStr = conditionArray[4];
		String[] weekdayArray = weekdayExpStr.split(",");
		String[] selectWeekdayArray = { "0", "0", "0", "0", "0", "0", "0" };
		for (int i = 0; i < weekdayArray.length; i++) {
			selectWeekdayArray[Integer.parseInt(weekdayArray[i]) - 1] = "1";
		}
		int[] weekdayStrId = { R.string.Sunday, R.string.Monday,
				R.string.Tuesday, R.string.Wednesday, R.string.Thursday,
				R.string.Friday, R.string.Saturday };
		int count = 0;
		for (int i = 0; i < selectWeekdayArray.length; i++) {
			if (selectWeekdayArray[i].equals("1")) {
				count++;
				TextView weekdayTextView = new TextView(activity);
				weekdayTextView.setText(resources.getString(weekdayStrId[i])
						+ " ");
				weekdayTextView.setTextSize(15);
				weekdayTextView.setPadding(10, 1, 10, 1);
				weekdayLayout.addView(weekdayTextView);
			}
		}
		// Fallback label when no day was marked, for example a weekday field made only of commas,
		// which splits to an empty array.
		if (count == 0) {
			TextView weekdayTextView = new TextView(activity);
			weekdayTextView.setText(resources
					.getString(R.string.scene_no_weekday_bind));
			weekdayTextView.setTextSize(15);
			weekdayTextView.setPadding(10, 1, 10, 1);
			weekdayLayout.addView(weekdayTextView);
		}
		nameView.setText(timeStr);
	}

	public Button getDeleteButton() {
		return deleteButton;
	}

	public View getRootView() {
		return rootView;
	}

	static class EditClickListener implements View.OnClickListener {
		final HouseSceneTimingItem timingItem;
		final AutoConditionInfo conditionInfo;

		EditClickListener(HouseSceneTimingItem item, AutoConditionInfo conditionInfo) {
			timingItem = item;
			this.conditionInfo = conditionInfo;
		}

		/**
		 * The listener is registered on the fragment before the jump, so the time picked there
		 * reaches TimingItemTriggerCallback, which replaces this row's original condition. The
		 * current condition also travels in the bundle, and "scene" marks the source.
		 */
		@Override
		public void onClick(View view) {
			Bundle bundle = new Bundle();
			timingItem.sourceType = "scene";
			HouseKeeperTriggerTimeFragment.setTimeTriggerListener(new TimingItemTriggerCallback(this));
			bundle.putString("trigger_or_condition", timingItem.sourceType);
			bundle.putSerializable("trigger_info_time_serial", conditionInfo);
			timingItem.activity.JumpTo(HouseKeeperTriggerTimeActivity.class, bundle);
		}
	}
}

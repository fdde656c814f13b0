/*
 * A settings row for one timer-scene group. setGroup takes the gateway's id, name and status, and
 * the toggle icon reflects timerOn. Turning the group on sends status "2" at once and flips the
 * icon without waiting for the gateway. Turning it off first asks for confirmation and then sends
 * status "1". Later replies from the gateway come back through setGroup, which overwrites timerOn
 * and the icon.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.smarthomev5.tools.AccountManager;

import com.yuantuo.customview.ui.WLDialog;

/**
 * The switch of one of the gateway's timer-scene groups: on runs its timed scenes, off (after a
 * confirmation) stops them.
 */
public class TimingSceneItem extends SettingItem {

	/** A timer-scene group of the gateway. */
	public static class Group {
		public String groupID;
		public String groupName;
	}

	/**
	 * True when the last status from the gateway was "2" or when the user has just turned the
	 * group on.
	 */
	boolean timerOn;
	AccountManager accountManager = AccountManager.getAccountManger();
	/**
	 * Starts empty, so a row bound before setGroup is called shows no group name.
	 */
	Group group = new Group();

	public TimingSceneItem(Context context) {
		super(context, R.drawable.setting_timing_scene_item, context.getResources().getString(R.string.set_timing_secne_title_content));
	}

	/** The gateway's word on the group: its id, name and status ("2" on). */
	public void setGroup(String groupID, String groupName, String status) {
		group.groupID = groupID;
		group.groupName = groupName;
		timerOn = "2".equals(status);
		// rightIcon is null before bindView; in that case bindView draws the icon from timerOn
		// when it runs.
		if (rightIcon != null) {
			rightIcon.setBackgroundResource(timerOn ? R.drawable.toggle_btn_checked : R.drawable.toggle_btn_unchecked);
		}
	}

	final void closeTimer(String state) {
		new WLDialog.Builder(context)
				.setTitle(R.string.set_timing_secne_title_dialog)
				.setMessage(context.getString(R.string.set_timing_secne_description))
				.setPositiveButton(R.string.home_monitor_cloud_1_ok)
				.setNegativeButton(R.string.cancel)
				.setListener(new CloseTimerConfirmListener(this, state))
				.create()
				.show();
	}

	@Override
	public void bindView() {
		super.bindView();
		infoTextView.setText(group.groupName);
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setBackgroundResource(timerOn ? R.drawable.toggle_btn_checked : R.drawable.toggle_btn_unchecked);
		rightIcon.setOnClickListener(new TimerToggleListener(this));
	}

	private static class TimerToggleListener implements View.OnClickListener {
		final TimingSceneItem item;

		TimerToggleListener(TimingSceneItem timingSceneItem) {
			item = timingSceneItem;
		}

		public void onClick(View view) {
			if (item.timerOn) {
				// Turning off needs confirmation, so nothing changes until the dialog's positive
				// button is pressed.
				item.closeTimer("1");
				return;
			}
			// Sent before the icon changes and without waiting for a reply; a later gateway reply
			// handled by setGroup overwrites the icon and timerOn.
			NetSDK.sendSetTimerSceneMsg(item.accountManager.mCurrentInfo.getGwID(), "0", item.group.groupID, item.group.groupName, "2", null);
			item.rightIcon.setBackgroundResource(R.drawable.toggle_btn_checked);
			item.timerOn = true;
		}
	}

	private static class CloseTimerConfirmListener implements WLDialog.MessageListener {
		final TimingSceneItem item;
		final String state;

		CloseTimerConfirmListener(TimingSceneItem timingSceneItem, String state) {
			item = timingSceneItem;
			this.state = state;
		}

		/**
		 * Cancel leaves both the state and the icon unchanged.
		 */
		public void onClickNegative(View view) {
		}

		public void onClickPositive(View view) {
			item.rightIcon.setBackgroundResource(R.drawable.toggle_btn_unchecked);
			item.timerOn = false;
			// state is the status passed to closeTimer, which is "1" when called from the toggle.
			NetSDK.sendSetTimerSceneMsg(item.accountManager.mCurrentInfo.getGwID(), "0", item.group.groupID, item.group.groupName, state, null);
		}
	}
}

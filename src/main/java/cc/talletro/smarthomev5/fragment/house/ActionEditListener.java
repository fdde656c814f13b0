/*
 * Dialog callbacks for one edited action: the negative button copies sort number, type, object, ep
 * data, description and delay from newAction onto action, and the positive button redraws the
 * list.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.view.View;

import cc.talletro.ihome.wan.entity.AutoActionInfo;

import com.yuantuo.customview.ui.WLDialog.MessageListener;

class ActionEditListener implements MessageListener {
	final LinkTaskItemClickListener itemClickListener;
	final AutoActionInfo action;
	final AutoActionInfo newAction;

	ActionEditListener(LinkTaskItemClickListener itemClickListener, AutoActionInfo action, AutoActionInfo newAction) {
		this.itemClickListener = itemClickListener;
		this.action = action;
		this.newAction = newAction;
	}

	@Override
	public void onClickNegative(View v) {
		// The fields are copied onto the existing action object, so the list entry holding it
		// changes in place instead of being replaced.
		action.setSortNum(newAction.getSortNum());
		action.setType(newAction.getType());
		action.setObject(newAction.getObject());
		action.setEpData(newAction.getEpData());
		action.setDescription(newAction.getDescription());
		action.setDelay(newAction.getDelay());
	}

	@Override
	public void onClickPositive(View v) {
		// Redraws from the shared static taskInfo list, so the adapter shows whatever that list
		// currently holds.
		itemClickListener.fragment.adapter
				.swapData(HouseKeeperLinkTaskFragment.taskInfo.getActionList());
	}
}

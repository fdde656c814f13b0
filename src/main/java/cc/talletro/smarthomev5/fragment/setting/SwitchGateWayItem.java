/*
 * A settings row that opens SwitchAccountFragment in SettingActivity in two ways: a tap on the
 * row, through onItemClick, and a tap on the arrow icon, which gets its own listener calling the
 * same method.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.SettingActivity;

public class SwitchGateWayItem extends SettingItem {

	public SwitchGateWayItem(Context context) {
		super(context, R.drawable.setting_switch_gateway_item, context.getResources().getString(R.string.set_account_manager_change_gw));
	}

	final void openSwitchGateway() {
		context.startActivity(SettingActivity.intent(context, SwitchAccountFragment.class));
	}

	@Override
	public void bindView() {
		super.bindView();
		// Unlike the base row, this row shows the right icon.
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(R.drawable.arrow_cutover_gateway);
		rightIcon.setOnClickListener(new OpenSwitchGatewayListener(this));
	}

	@Override
	public void onItemClick() {
		openSwitchGateway();
	}

	private static class OpenSwitchGatewayListener implements View.OnClickListener {
		final SwitchGateWayItem item;

		OpenSwitchGatewayListener(SwitchGateWayItem switchGateWayItem) {
			item = switchGateWayItem;
		}

		public void onClick(View view) {
			item.openSwitchGateway();
		}
	}
}

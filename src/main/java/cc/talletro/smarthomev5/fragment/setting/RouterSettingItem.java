/*
 * Settings row that opens RouterSettingActivity. Clicking the row and tapping its right-hand arrow
 * image both call openRouterSetting. Built on SettingItem with a fixed icon and title, it only
 * adds the visible right icon and its listener after the base binding.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.fragment.setting.router.RouterSettingActivity;

public class RouterSettingItem extends SettingItem {

	public RouterSettingItem(Context context) {
		super(context, R.drawable.account_information_router_icon, context.getResources().getString(R.string.gateway_router_setting));
	}

	/**
	 * Starts the activity from the item's context with an Intent that names the class and carries
	 * no extras.
	 */
	final void openRouterSetting() {
		Intent it = new Intent();
		it.setClass(context, RouterSettingActivity.class);
		context.startActivity(it);
	}
	
	@Override
	public void bindView() {
		super.bindView();
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(R.drawable.voice_remind_right);
		rightIcon.setOnClickListener(new OpenRouterSettingListener(this));
	}

	@Override
	public void onItemClick() {
		openRouterSetting();
	}

	private static class OpenRouterSettingListener implements View.OnClickListener {
		final RouterSettingItem item;

		OpenRouterSettingListener(RouterSettingItem routerSettingItem) {
			item = routerSettingItem;
		}

		public void onClick(View view) {
			item.openRouterSetting();
		}
	}
}

/*
 * Settings row that opens PermissionManagerActivity. Clicking the row and tapping its right-hand
 * arrow both go through openPermissionManager. It extends SettingItem with a fixed icon and title.
 * After the base binding it makes the inherited right icon visible, sets an arrow image on it and
 * attaches the click listener.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.PermissionManagerActivity;

public class PermissionManagerItem extends SettingItem {

	public PermissionManagerItem(Context context) {
		super(context, R.drawable.setting_control_permission_item, context.getResources().getString(R.string.set_account_manager_permission));
	}

	final void openPermissionManager() {
		Intent it = new Intent();
		it.setClass(context, PermissionManagerActivity.class);
		context.startActivity(it);
	}

	@Override
	public void bindView() {
		super.bindView();
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(R.drawable.arrow_cutover_gateway);
		rightIcon.setOnClickListener(new OpenPermissionManagerListener(this));
	}

	@Override
	public void onItemClick() {
		openPermissionManager();
	}

	/**
	 * A static nested class that holds the item explicitly, so the listener reaches only that
	 * item.
	 */
	private static class OpenPermissionManagerListener implements View.OnClickListener {
		final PermissionManagerItem item;

		OpenPermissionManagerListener(PermissionManagerItem permissionManagerItem) {
			item = permissionManagerItem;
		}

		public void onClick(View view) {
			item.openPermissionManager();
		}
	}
}

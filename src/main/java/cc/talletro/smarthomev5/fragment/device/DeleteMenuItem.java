/*
 * Device-details menu entry that asks the fragment to delete its device and then closes the
 * more-menu. When drawn, it shows the delete label and icon.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow.MenuItem;

class DeleteMenuItem extends MenuItem {
	final DeviceDetailsFragment fragment;

    DeleteMenuItem(DeviceDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

	public void doSomething() {
		fragment.deleteDevice();
		      fragment.moreMenuWindow.dismiss();
	}

	public void initSystemState() {
		titleTextView.setText(fragment.mActivity.getString(R.string.device_config_edit_dev_area_create_item_delete));
		iconImageView.setImageResource(R.drawable.device_setting_more_delate);
	}

}

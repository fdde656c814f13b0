/*
 * Device-details menu entry that starts the activity described by the device's getSettingIntent,
 * then closes the more-menu. When drawn, it shows the set_titel label and the settings icon.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;
import android.content.Intent;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow.MenuItem;

class SettingMenuItem extends MenuItem {
	final DeviceDetailsFragment fragment;

    SettingMenuItem(DeviceDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

	public void doSomething() {
      Intent intent = fragment.device.getSettingIntent();
      fragment.mActivity.startActivity(intent);
      fragment.moreMenuWindow.dismiss();
	}

	public void initSystemState() {
		titleTextView.setText(fragment.mActivity.getString(R.string.set_titel));
		iconImageView.setImageResource(R.drawable.device_setting_more_setting);
	}

}

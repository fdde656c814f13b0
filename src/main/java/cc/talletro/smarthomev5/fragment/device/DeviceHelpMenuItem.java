/*
 * Device-details menu entry that passes the device's introduction file path to BrowserLauncher,
 * along with the device's default name and the about_back string, then closes the more-menu. When
 * drawn, it shows the help label and icon.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow.MenuItem;
import cc.talletro.smarthomev5.utils.BrowserLauncher;

class DeviceHelpMenuItem extends MenuItem {
	final DeviceDetailsFragment fragment;
    
    DeviceHelpMenuItem(DeviceDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void doSomething() {
        String filePath = fragment.device.getIntroductionFilePath();
        BrowserLauncher.launch(fragment.mActivity, filePath, fragment.device.getDefaultDeviceName(), fragment.mActivity
                .getString(R.string.about_back));
        fragment.moreMenuWindow.dismiss();
    }

    public void initSystemState() {
        titleTextView.setText(fragment.mActivity.getString(R.string.device_config_edit_dev_help));
        iconImageView.setImageResource(R.drawable.device_setting_more_help);
    }

    
}

/*
 * Device-details menu entry for renaming the device. Choosing it asks the device for its own edit
 * view and shows it in a dialog titled with the current shown name, then closes the more-menu. OK
 * writes the edits into the device and saves them only when that reports success. It then sets
 * this entry's title to the device's shown name.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.interfaces.EditDeviceInfoView;
import cc.talletro.smarthomev5.tools.DeviceTool;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow.MenuItem;

import com.yuantuo.customview.ui.WLDialog;

class RenameMenuItem extends MenuItem {
	final DeviceDetailsFragment fragment;
    
    RenameMenuItem(DeviceDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    private void showRenameDialog() {
        final EditDeviceInfoView editDeviceInfoView = fragment.device.onCreateEditDeviceInfoView(inflater);
        WLDialog.Builder builder = new WLDialog.Builder(fragment.mActivity);
        builder.setTitle(DeviceTool.getDeviceShowName(fragment.device));
        builder.setContentView(editDeviceInfoView.getView());
        builder.setPositiveButton(android.R.string.ok);
        builder.setNegativeButton(android.R.string.cancel);
        // Touching outside the dialog cancels it.
        builder.setCancelOnTouchOutSide(true).setListener(new WLDialog.MessageListener() {
          
            public void onClickPositive(View contentView) {
                // onSave runs only when updateDeviceInfo returns true, but the title below is
                // refreshed in either case.
                if (editDeviceInfoView.updateDeviceInfo(fragment.device)) {
                    editDeviceInfoView.onSave(fragment.mActivity, contentView);
                }
                titleTextView.setText(DeviceTool.getDeviceShowName(fragment.device));
            }
            
            public void onClickNegative(View contentView) {
            }
            
			
            public void onNeutral() {
            }
        });
        builder.create().show();
    }

   
    public void doSomething() {
        showRenameDialog();
        fragment.moreMenuWindow.dismiss();
    }

    public void initSystemState() {
        titleTextView.setText(fragment.mActivity.getString(R.string.device_config_edit_dev_rename));
        iconImageView.setImageResource(R.drawable.device_setting_more_rename);
    }
    
}

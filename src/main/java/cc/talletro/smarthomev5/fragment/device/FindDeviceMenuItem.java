/*
 * Device-details menu entry for locating the physical device. Choosing it closes the more-menu and
 * sends flower devices to the fragment's handler. Any other device goes through findDevice. An
 * offline device only gets a short toast. An online one gets a blink message and a dialog whose
 * positive button sends the blink again and whose negative button does nothing.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow.MenuItem;
import cc.talletro.smarthomev5.tools.SendMessage;

import com.yuantuo.customview.ui.WLDialog;
import com.yuantuo.customview.ui.WLToast;

class FindDeviceMenuItem extends MenuItem {
	final DeviceDetailsFragment fragment;

    FindDeviceMenuItem(DeviceDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        
    }

    private void findDevice() {
        // No message is sent to an offline device; a short toast explains that it cannot be found.
        if (!fragment.device.isDeviceOnLine()) {
            WLToast.showToast(
                    fragment.mActivity,
                    fragment.mActivity.getResources().getString(
                            R.string.device_config_edit_dev_offline_dev_unable_find), Toast.LENGTH_SHORT);
        } else {
            SendMessage.sendMakeDevBlinkMsg(fragment.mActivity,fragment.device);
            new WLDialog.Builder(fragment.mActivity)
                    .setMessage(
                            fragment.mActivity.getResources().getString(
                                    R.string.device_config_edit_dev_click_seek_dev_text))
                    .setDismissAfterDone(false)
                    .setPositiveButton(
                            fragment.mActivity.getResources().getString(
                                    R.string.device_config_edit_dev_click_seek_dev_flicker_again))
                    .setNegativeButton(
                            fragment.mActivity.getResources().getString(
                                    R.string.device_config_edit_dev_click_seek_dev_have_find))
                    .setListener(new WLDialog.MessageListener() {

                        // Each press resends the blink message to the same device.
                        public void onClickPositive(View contentView) {
                            SendMessage.sendMakeDevBlinkMsg(
                                    fragment.mActivity,fragment.device);
                        }

                        // The negative button takes no further action here.
                        public void onClickNegative(View contentView) {

                        }

                        public void onNeutral() {

                        }
                    }).create().show();
        }
    }
	
	public void doSomething() {
	    fragment.moreMenuWindow.dismiss();
	    // Flower devices go to the fragment's handler instead of the find flow, the same split the
	    // area and refresh entries use.
	    if(fragment.device.getDeviceInfo().isFlowerDevice()){
	        fragment.handleFlowerDevice();
	    }else{
	        findDevice();
	    }
	}

	public void initSystemState() {
		titleTextView.setText(fragment.mActivity.getString(R.string.device_config_edit_dev_search));
		iconImageView.setImageResource(R.drawable.device_setting_more_search);
	}

}

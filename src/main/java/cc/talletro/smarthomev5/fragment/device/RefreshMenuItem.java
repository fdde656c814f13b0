/*
 * Device-details menu entry for refreshing the device's signal strength. Choosing it closes the
 * more-menu and sends flower devices to the fragment's handler. For any other device it queues an
 * RssiQueryTask on the TaskExecutor, and that task sends the query message.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.TaskExecutor;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow.MenuItem;

class RefreshMenuItem extends MenuItem {
	final DeviceDetailsFragment fragment;
    
    RefreshMenuItem(DeviceDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    private void refreshDevice(){
        TaskExecutor.getInstance().execute(new RssiQueryTask(this));
    }
	
   
    public void doSomething() {
        fragment.moreMenuWindow.dismiss();
        if(fragment.device.getDeviceInfo().isFlowerDevice()){
            fragment.handleFlowerDevice();
        }else{
            refreshDevice();
        }
    }

    public void initSystemState() {
        titleTextView.setText(fragment.mActivity.getString(R.string.device_config_edit_dev_refresh));
        iconImageView.setImageResource(R.drawable.device_setting_more_refresh);
    }
    
}

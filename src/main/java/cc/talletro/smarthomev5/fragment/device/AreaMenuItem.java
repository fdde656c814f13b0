/*
 * Device-details menu entry for moving the device to another room. Choosing it first closes the
 * fragment's more-menu. Flower devices then go to the fragment's own handler. Any other device
 * gets an AreaList shown under the action bar, whose clicks go to AreaSelectListener. The entry's
 * label and icon show the device's current area, or a default "other" room when no area is found.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;
import cc.talletro.smarthomev5.tools.AreaList;
import cc.talletro.smarthomev5.tools.DeviceTool;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow.MenuItem;

class AreaMenuItem extends MenuItem {
	final DeviceDetailsFragment fragment;
    
    AreaMenuItem(DeviceDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void doSomething(){  
        
        fragment.moreMenuWindow.dismiss();
        // Flower devices never see the area picker.
        if(fragment.device.getDeviceInfo().isFlowerDevice()){
           fragment.handleFlowerDevice();
        }else{
            AreaList list = new AreaList(fragment.mActivity, true);
            list.setOnAreaListItemClickListener(new AreaSelectListener(this,list));
            list.show(fragment.getSupportActionBar().getCustomView());    	
        }
        
    }

    public void initSystemState() { 
        DeviceAreaEntity area = AreaDataHolder.getInstance().getDeviceArea(fragment.device.getDeviceGwID(), fragment.device.getDeviceRoomID());
        // A null result means no area is stored for this gateway and room ID. In that case the
        // generic other-room icon and text are shown instead of an area name.
        if (area != null) {
            iconImageView.setImageResource(DeviceTool.getAreaIconByText(context, area.getName()));
            titleTextView.setText(area.getName());
        } else {
            iconImageView.setImageResource(R.drawable.area_icon_other_room);
            titleTextView.setText(fragment.mActivity.getString(R.string.device_config_edit_dev_area_type_other_default));
        }
    }

}

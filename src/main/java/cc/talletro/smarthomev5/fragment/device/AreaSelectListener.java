/*
 * Handles a room picked in the AreaList. It sends a device-setting message carrying the current
 * device's gateway, ID, type, name and category together with the chosen room ID. It then logs
 * that room ID and closes the list.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.ihome.wan.entity.RoomInfo;
import cc.talletro.ihome.wan.util.Logger;
import cc.talletro.smarthomev5.tools.AreaList;
import cc.talletro.smarthomev5.tools.AreaList.OnAreaListItemClickListener;
import cc.talletro.smarthomev5.tools.SendMessage;

class AreaSelectListener implements OnAreaListItemClickListener {

	final AreaMenuItem menuItem;
	final AreaList list;

	AreaSelectListener(AreaMenuItem areaMenuItem, AreaList list) {
		this.menuItem = areaMenuItem;
		this.list = list;
	}


    public void onAreaListItemClicked(AreaList sender, int itemPosition, RoomInfo itemData) {
        // Only the room ID comes from the clicked item; every other value is taken from the
        // fragment's current device or passed as a literal.
        SendMessage.sendSetDevMsg(menuItem.fragment.mActivity, menuItem.fragment.device.getDeviceGwID(),"2",
                menuItem.fragment.device.getDeviceID(),
                "14",menuItem.fragment.device.getDeviceType(),
                menuItem.fragment.device.getDeviceName(),menuItem.fragment.device.getDeviceCategory(),
                itemData.getRoomID(),"","", null,true,false);
        Logger.debug("info.getRoomID()  ==" + itemData.getRoomID());
        list.dismiss();
      
    }
}

/*
 * Device-details menu entry for adding the device to favorites. It builds a FavorityEntity from
 * the device's gateway, ID and endpoint data, with order "2" and type "0". Choosing the entry
 * passes that entity to the fragment's favorite manager. Drawing the entry queries the manager
 * with it and shows the checked icon when the stored order is "2".
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Context;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.entity.FavorityEntity;
import cc.talletro.smarthomev5.tools.MoreMenuPopupWindow.MenuItem;

class FavoriteMenuItem extends MenuItem {
	final DeviceDetailsFragment fragment;
    
    FavoriteMenuItem(DeviceDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    private FavorityEntity buildFavoriteEntity(){
    	FavorityEntity favorite = new FavorityEntity();
        favorite.setGwID(fragment.device.getDeviceGwID());
        favorite.setOperationID(fragment.device.getDeviceID());
        favorite.setOrder("2");
        favorite.setType("0");
        favorite.setEp(fragment.device.getDeviceInfo().getDevEPInfo().getEp());//获得ep
        favorite.setEpType(fragment.device.getDeviceInfo().getDevEPInfo().getEpType());//获得epType
        favorite.setEpData(fragment.device.getDeviceInfo().getDevEPInfo().getEpData());
        // The time is the current epoch milliseconds written as a decimal string.
        favorite.setTime(System.currentTimeMillis() + "");
        return favorite;
    }
    
    public void doSomething() {
    	try {
			fragment.favorityManager.updateFavority(buildFavoriteEntity());
			fragment.moreMenuWindow.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void initSystemState() {
    	FavorityEntity entity = buildFavoriteEntity();
    	// The queried entity replaces the built one, so the icon reflects the stored order rather
    	// than the fixed "2" set above.
    	entity = fragment.favorityManager.queryFavority(entity);
    	if("2".equals(entity.getOrder())){
    		iconImageView.setImageResource(R.drawable.wl_menu_favority_checked);
    	}else{
    		iconImageView.setImageResource(R.drawable.device_setting_more_favority);
    	}
        titleTextView.setText(fragment.mActivity.getString(R.string.device_config_edit_dev_favority));
    }
}

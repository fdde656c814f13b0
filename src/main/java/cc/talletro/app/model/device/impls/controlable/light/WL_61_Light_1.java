/*
 * Models a type "61" light as an on/off switch device: it supplies the parent class with the
 * command strings "1" (open) and "0" (close), plus a small icon and a large picture for each
 * state. setResourceByCategory can swap the two small icons for ones matching the device's
 * category.
 */
package cc.talletro.app.model.device.impls.controlable.light;

import android.content.Context;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.app.model.device.category.DeviceClassify;
import cc.talletro.app.model.device.impls.controlable.AbstractSwitchDevice;
import cc.talletro.app.model.device.utils.DeviceUtil;

import java.util.Map;

@DeviceClassify(category = Category.C_LIGHT, devTypes = "61")
public class WL_61_Light_1 extends AbstractSwitchDevice {

	private static final String DATA_CTRL_STATE_OPEN_1 = "1";

	private static final String DATA_CTRL_STATE_CLOSE_0 = "0";

	private int smallOpenIcon = R.drawable.device_button_1_open;
	private int smallCloseIcon = R.drawable.device_button_1_close;
	private int bigOpenPicture = R.drawable.device_light_module_open;
	private int bigClosePicture = R.drawable.device_light_module_close;
	
	/**
	 * Holds one icon map per device category, read only by setResourceByCategory.
	 */
	private Map categoryIcons = DeviceUtil.getLightCategoryDrawable();

	public WL_61_Light_1(Context context, String devId) {
		super(context, devId);
	}

	@Override
	public int getCloseBigPic() {
		return bigClosePicture;
	}

	@Override
	public String getCloseSendCmd() {
		return DATA_CTRL_STATE_CLOSE_0;
	}

	@Override
	public int getCloseSmallIcon() {
		return smallCloseIcon;
	}

	@Override
	public int getOpenBigPic() {
		return bigOpenPicture;
	}

	@Override
	public String getOpenSendCmd() {
		return DATA_CTRL_STATE_OPEN_1;
	}

	@Override
	public int getOpenSmallIcon() {
		return smallOpenIcon;
	}


	@Override
	public void setResourceByCategory() {
		// Looks up the map under integer keys 0 (small open) and 1 (small close). If the category
		// has no map, or its map has fewer than four entries, the default button icons stay. The
		// big pictures are never changed here.
		Map icons = (Map) categoryIcons.get(getDeviceCategory());
		if(icons != null && icons.size() >= 4)
		{
			this.smallOpenIcon = (Integer) icons.get(0);	
			this.smallCloseIcon = (Integer) icons.get(1);
		}
	}
}

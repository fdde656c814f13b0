/*
 * Light intensity sensor for device type D3 in the environment category. Each reading gets the
 * fixed LUX unit, whatever key or data is given, and the name comes from a localized illumination
 * string. Linkage tasks get a light view.
 */
package cc.talletro.app.model.device.impls.sensorable;

import android.content.Context;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.app.model.device.category.DeviceClassify;
import cc.talletro.app.model.device.interfaces.AbstractLinkTaskView;
import cc.talletro.app.model.device.interfaces.LinkTaskBodyLightView;
import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;

@DeviceClassify(category = { Category.C_ENVIRONMENT }, devTypes = { "D3" })
public class WL_D3_LightIntensity extends SensorableDeviceImpl {
	
	private static final String UNIT_LUX = "LUX";
	
	public WL_D3_LightIntensity(Context context, String id) {
		super(context, id);
	}

	@Override
	public AbstractLinkTaskView onCreateLinkTaskView(BaseActivity activity,	TaskInfo extInfo) {
		// The view builds its content here, before it is returned, so callers do not need to call
		// onCreateView themselves.
		LinkTaskBodyLightView view = new LinkTaskBodyLightView(activity,extInfo);
		view.onCreateView();
		return view;
	}

	@Override
	public String unitName() {
		return getString(R.string.device_illumination);
	}

	@Override
	public String unit(String key,String epData) {
		return UNIT_LUX;
	}
}

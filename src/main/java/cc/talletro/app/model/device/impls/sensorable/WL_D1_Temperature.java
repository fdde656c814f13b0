/*
 * Temperature sensor for device type D1 in the environment category. Every reading gets the
 * Celsius unit, whatever key or data is passed; the label comes from a localized temperature
 * string. Linkage tasks use a body-temperature view.
 */
package cc.talletro.app.model.device.impls.sensorable;

import android.content.Context;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.category.Category;
import cc.talletro.app.model.device.category.DeviceClassify;
import cc.talletro.app.model.device.interfaces.AbstractLinkTaskView;
import cc.talletro.app.model.device.interfaces.LinkTaskBodyTempView;
import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;

@DeviceClassify(category = {Category.C_ENVIRONMENT}, devTypes = { "D1", })
public class WL_D1_Temperature extends SensorableDeviceImpl {
	
	private static final String UNIT_C = "\u00B0C";

	public WL_D1_Temperature(Context context, String id) {
		super(context, id);
	}

	@Override
	public String unitName() {
		return getString(R.string.device_tempure);
	}

	@Override
	public String unit(String key,String epData) {
		return UNIT_C;
	}
	
	@Override
	public AbstractLinkTaskView onCreateLinkTaskView(BaseActivity activity,
			TaskInfo extInfo) {
		// onCreateView runs before the view is returned, so callers get a view that is already
		// built.
		LinkTaskBodyTempView view = new LinkTaskBodyTempView(activity, extInfo);
		view.onCreateView();
		return view;
	}
}

package cc.talletro.app.model.device.impls.sensorable;

import android.content.Context;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.interfaces.AbstractLinkTaskView;
import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;

/**
 * A sensor: the name of what it measures, its unit and its link-task view.
 */
public abstract class SensorableDeviceImpl extends TalletroDevice implements Sensorable {

    public SensorableDeviceImpl(Context context, String devID) {
        super(context, devID);
    }

    protected String getString(int id) {
        return mContext.getString(id);
    }

    public abstract String unitName();

    public abstract AbstractLinkTaskView onCreateLinkTaskView(BaseActivity activity, TaskInfo extInfo);
}

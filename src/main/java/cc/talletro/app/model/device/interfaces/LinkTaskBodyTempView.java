package cc.talletro.app.model.device.interfaces;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;

/**
 * The link-task view of a temperature sensor: the quantity it measures.
 */
public class LinkTaskBodyTempView extends AbstractLinkTaskView {

    public LinkTaskBodyTempView(BaseActivity activity, TaskInfo taskInfo) {
        super(activity, taskInfo);
    }

    @Override
    public void onCreateView() {
        createLabelView(R.string.device_tempure);
    }
}

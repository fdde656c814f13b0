package cc.talletro.app.model.device.interfaces;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;

/**
 * The link-task view of a PM2.5 sensor: the quantity it measures.
 */
public class LinkTaskDustView extends AbstractLinkTaskView {

    public LinkTaskDustView(BaseActivity activity, TaskInfo taskInfo) {
        super(activity, taskInfo);
    }

    @Override
    public void onCreateView() {
        createLabelView(R.string.device_pm2p5);
    }
}

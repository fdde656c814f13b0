package cc.talletro.app.model.device.interfaces;

import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;

/**
 * The link-task view of a light intensity sensor: the quantity it measures.
 */
public class LinkTaskBodyLightView extends AbstractLinkTaskView {

    public LinkTaskBodyLightView(BaseActivity activity, TaskInfo taskInfo) {
        super(activity, taskInfo);
    }

    @Override
    public void onCreateView() {
        TextView text = new TextView(activity);
        text.setText(R.string.device_illumination);
        view = text;
    }
}

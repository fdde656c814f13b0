package cc.talletro.app.model.device.interfaces;

import android.view.View;
import android.widget.TextView;

import cc.talletro.ihome.wan.entity.TaskInfo;
import cc.talletro.smarthomev5.activity.BaseActivity;

/**
 * The part of a gateway task's screen that a device builds for itself.
 */
public abstract class AbstractLinkTaskView {
    protected final BaseActivity activity;
    protected final TaskInfo taskInfo;
    protected View view;

    protected AbstractLinkTaskView(BaseActivity activity, TaskInfo taskInfo) {
        this.activity = activity;
        this.taskInfo = taskInfo;
    }

    /** Builds the view. */
    public abstract void onCreateView();

    /** A view that names what the device measures. */
    protected void createLabelView(int textId) {
        TextView text = new TextView(activity);
        text.setText(textId);
        view = text;
    }
}

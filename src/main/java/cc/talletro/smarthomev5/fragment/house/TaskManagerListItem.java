/*
 * Builds one row of the program list with a name and an on/off switch. The constructor reads the
 * program's status once. Status "2" shows the checked switch and wires a listener that requests
 * "1"; any other value shows the unchecked switch and wires one that requests "2". A tap goes
 * through sendProgramStatus, which sends the request through NetSDK, posts a ProgramStatusEvent
 * and opens a progress dialog. The row never changes its own switch or listener afterwards.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.tools.ProgressDialogManager;

import de.greenrobot.event.EventBus;

public class TaskManagerListItem {
    protected LinearLayout rootView;
    protected LayoutInflater inflater;
    protected Resources resources;
    private TextView nameView;
    private ImageView statusIcon;
    private ImageView toggleSwitch;
    private Context context;
    /**
     * This is the shared manager; sendProgramStatus opens its dialog under the key "task_key".
     */
    private ProgressDialogManager dialogManager = ProgressDialogManager.getDialogManager();

    public TaskManagerListItem(Context context, AutoProgramTaskInfo taskInfo) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
        rootView = (LinearLayout) inflater.inflate(R.layout.task_manager_list_item_layout, null);
        statusIcon = (ImageView) rootView.findViewById(R.id.task_manager_list_item_imv);
        nameView = (TextView) rootView.findViewById(R.id.task_manager_list_item_name);
        toggleSwitch = (ImageView) rootView.findViewById(R.id.task_manager_list_item_switch);
        // Only the exact status "2" counts as on; every other value goes to the off branch.
        if (StringUtil.equals(taskInfo.getStatus(), "2")) {
            statusIcon.setSelected(false);
            toggleSwitch.setImageDrawable(this.context.getResources().getDrawable(R.drawable.toggle_btn_checked));
            toggleSwitch.setOnClickListener(new SwitchOffListener(this, taskInfo));
        } else {
            statusIcon.setSelected(true);
            toggleSwitch.setImageDrawable(this.context.getResources().getDrawable(R.drawable.toggle_btn_unchecked));
            toggleSwitch.setOnClickListener(new SwitchOnListener(this, taskInfo));
        }

    }

    /**
     * A null taskInfo still sends a request, with empty strings for the gateway, program ID, name
     * and description. The event and the dialog always follow the send call, because nothing it
     * returns is checked here.
     */
    final void sendProgramStatus(AutoProgramTaskInfo taskInfo, String status) {
        String gwID = "";
        String programID = "";
        String programName = "";
        String programDesc = "";
        if (taskInfo != null) {
            gwID = taskInfo.getGwID();
            programID = taskInfo.getProgramID();
            programName = taskInfo.getProgramName();
            programDesc = taskInfo.getProgramDesc();
        }

        NetSDK.sendSetProgramTask(gwID, "S", programID, programName, programDesc, "2", status, null, null,
                null);
        EventBus.getDefault().post(new ProgramStatusEvent("status"));
        this.dialogManager.showDialog("task_key", this.context, null, null);
    }

    /**
     * Only sets the name text. The switch and icon keep the state taken from the constructor's
     * program, and every call returns the same rootView.
     */
    public View renderProgram(AutoProgramTaskInfo programInfo) {
        this.nameView.setText(programInfo.getProgramName());
        return this.rootView;
    }

    /** Tapped while the program is on: asks the gateway to set its status to "1". */
    private static class SwitchOffListener implements View.OnClickListener {
        final TaskManagerListItem taskItem;
        final AutoProgramTaskInfo taskInfo;

        SwitchOffListener(TaskManagerListItem item, AutoProgramTaskInfo autoProgramTaskInfo) {
            taskItem = item;
            taskInfo = autoProgramTaskInfo;
        }

        @Override
        public void onClick(View v) {
            // Passes the task captured when the listener was made, tagged "1"; SwitchOnListener
            // passes "2".
            taskItem.sendProgramStatus(taskInfo, "1");
        }
    }

    /** Tapped while the program is off: asks the gateway to set its status to "2". */
    private static class SwitchOnListener implements View.OnClickListener {
        final TaskManagerListItem taskItem;
        final AutoProgramTaskInfo taskInfo;

        SwitchOnListener(TaskManagerListItem item, AutoProgramTaskInfo autoProgramTaskInfo) {
            taskItem = item;
            taskInfo = autoProgramTaskInfo;
        }

        @Override
        public void onClick(View v) {
            // Identical to SwitchOffListener except that it passes "2" instead of "1".
            taskItem.sendProgramStatus(taskInfo, "2");
        }
    }
}

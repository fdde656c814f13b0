package cc.talletro.smarthomev5.fragment.house;

import android.view.View;

import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;

class AutoProgramTaskItem$1 implements View.OnClickListener {
    final TaskManagerListItem taskItem;
    final AutoProgramTaskInfo taskInfo;

    AutoProgramTaskItem$1(TaskManagerListItem family, AutoProgramTaskInfo autoProgramTaskInfo) {
    	taskItem = family;
    	taskInfo = autoProgramTaskInfo;
    }

    @Override
    public void onClick(View v) {
        // Passes the task captured when the listener was made, tagged "1"; the listener in
        // AutoProgramTaskItem$2 passes "2".
        taskItem.sendProgramStatus(taskInfo, "1");
    }
}

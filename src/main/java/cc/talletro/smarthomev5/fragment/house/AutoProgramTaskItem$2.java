package cc.talletro.smarthomev5.fragment.house;

import android.view.View;

import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;

class AutoProgramTaskItem$2 implements View.OnClickListener {
    final TaskManagerListItem taskItem;
    final AutoProgramTaskInfo taskInfo;

    AutoProgramTaskItem$2(TaskManagerListItem family, AutoProgramTaskInfo autoProgramTaskInfo) {
    	taskItem = family;
    	taskInfo = autoProgramTaskInfo;
    }

    @Override
    public void onClick(View v) {
        // Identical to the listener in AutoProgramTaskItem$1 except that it passes "2" instead of
        // "1".
        taskItem.sendProgramStatus(taskInfo, "2");
    }
}

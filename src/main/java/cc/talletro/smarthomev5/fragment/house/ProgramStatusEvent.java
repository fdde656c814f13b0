/*
 * Carries a message and an optional program on the event bus. TaskManagerListItem posts it with
 * the message "status" and no program after it sends a status change.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;

public class ProgramStatusEvent {
    public String message;
    public AutoProgramTaskInfo taskInfo;

    public ProgramStatusEvent() {
    }

    public ProgramStatusEvent(String message) {
        this.message = message;
    }

    public ProgramStatusEvent(String message, AutoProgramTaskInfo taskInfo) {
        this.message = message;
        this.taskInfo = taskInfo;
    }
}

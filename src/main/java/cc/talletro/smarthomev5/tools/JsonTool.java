package cc.talletro.smarthomev5.tools;

import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;

/**
 * The program messages to the gateway that carry no triggers, conditions or actions.
 */
public final class JsonTool {

    private JsonTool() {
    }

    /** oper "R" reads the program from the gateway, "D" deletes it; the reply comes as a ProgramStatusEvent. */
    public static void deleteAndQueryAutoTaskList(String oper, AutoProgramTaskInfo info) {
        NetSDK.sendSetProgramTask(info.getGwID(), oper, info.getProgramID(), info.getProgramName(),
                info.getProgramDesc(), info.getProgramType(), info.getStatus(), null, null, null);
    }
}

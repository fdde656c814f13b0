/*
 * Stand-in for the gateway SDK's program entity (the SDK is not served by any registry): a
 * program the gateway runs: a scene's task list (type "0"), a scene's timing (type "1") or a
 * house-keeper rule (type "2"), on ("2") or off ("1"), with its triggers, its condition tree
 * ("cond relation cond ...", relation "and" or "or") and its actions.
 */
package cc.talletro.ihome.wan.entity;

import java.util.ArrayList;
import java.util.List;

public class AutoProgramTaskInfo {
    private String gwID;
    private String programID;
    private String programName;
    private String programDesc;
    private String programType;
    private String status;
    private List<AutoConditionInfo> triggerList = new ArrayList<AutoConditionInfo>();
    private String conditionTree = "";
    private List<AutoActionInfo> actionList = new ArrayList<AutoActionInfo>();

    public AutoProgramTaskInfo() {
    }

    public AutoProgramTaskInfo(AutoProgramTaskInfo other) {
        gwID = other.gwID;
        programID = other.programID;
        programName = other.programName;
        programDesc = other.programDesc;
        programType = other.programType;
        status = other.status;
        conditionTree = other.conditionTree;
        for (AutoConditionInfo trigger : other.triggerList) {
            triggerList.add(new AutoConditionInfo(trigger));
        }
        for (AutoActionInfo action : other.actionList) {
            actionList.add(new AutoActionInfo(action));
        }
    }

    public String getGwID() {
        return gwID;
    }

    public void setGwID(String gwID) {
        this.gwID = gwID;
    }

    public String getProgramID() {
        return programID;
    }

    public void setProgramID(String programID) {
        this.programID = programID;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramDesc() {
        return programDesc;
    }

    public void setProgramDesc(String programDesc) {
        this.programDesc = programDesc;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AutoConditionInfo> getTriggerList() {
        return triggerList;
    }

    public void setTriggerList(List<AutoConditionInfo> triggerList) {
        this.triggerList = triggerList;
    }

    public void addTrigger(AutoConditionInfo trigger) {
        triggerList.add(trigger);
    }

    /** Puts the new trigger where the old one was; a trigger not held is added. */
    public void updateTrigger(AutoConditionInfo oldTrigger, AutoConditionInfo newTrigger) {
        int index = triggerList.indexOf(oldTrigger);
        if (index < 0) {
            triggerList.add(newTrigger);
        } else {
            triggerList.set(index, newTrigger);
        }
    }

    public String getConditionTree() {
        return conditionTree;
    }

    public void setConditionTree(String conditionTree) {
        this.conditionTree = conditionTree;
    }

    /** Joins the condition to the tree with that relation; the first condition stands alone. */
    public void addConditionTree(String relation, String condition) {
        conditionTree = conditionTree == null || conditionTree.length() == 0 ? condition
                : conditionTree + " " + relation + " " + condition;
    }

    public List<AutoActionInfo> getActionList() {
        return actionList;
    }

    public void setActionList(List<AutoActionInfo> actionList) {
        this.actionList = actionList;
    }
}

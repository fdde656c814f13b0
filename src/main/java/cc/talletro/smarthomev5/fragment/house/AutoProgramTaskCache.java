/*
 * Keeps automation programs in memory in one process-wide instance, keyed by gateway ID joined to
 * program ID. Callers store entries with putProgram or replacePrograms and drop them with
 * removeProgram or clearPrograms. The read methods build a fresh list from the map on each call.
 * listByGwId picks one gateway's entries and sorts them with ProgramIdComparator. The three type
 * lookups run it for the gateway of the account manager's current info, so that info must be set
 * before they are called.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.tools.AccountManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AutoProgramTaskCache {
    /**
     * The key is gwID + programID with no separator; gateway "G1" and program "7" give "G17".
     * getProgram, putProgram and removeProgram all build the key the same way.
     */
    private Map programMap = new HashMap();
    private static AutoProgramTaskCache instance = new AutoProgramTaskCache();

    private AutoProgramTaskCache() {
    }

    public AutoProgramTaskInfo getProgram(String gwID, String programID) {
        return (AutoProgramTaskInfo) this.programMap.get(gwID + programID);
    }

    public List listByGwId(String gwID) {
        List list = new ArrayList();
        Set keySet = this.programMap.keySet();
        Iterator iterator = keySet.iterator();

        while (true) {
            String key;
            do {
                if (!iterator.hasNext()) {
                    // The sort makes the order come from numeric program IDs rather than from the
                    // map's iteration order; IDs "10" and "9" come out as "9", "10".
                    Collections.sort(list, new ProgramIdComparator(this));
                    return list;
                }

                // Keys are matched on their start only, so every key that begins with gwID is
                // added.
                key = (String) iterator.next();
            } while (!key.startsWith(gwID));

            list.add(this.programMap.get(key));
        }
    }

    public void putProgram(AutoProgramTaskInfo program) {
        this.programMap.put(program.getGwID() + program.getProgramID(), program);
    }

    /**
     * Returns the first match in ascending program ID order. Returns null when the current gateway
     * has no type "0" program with exactly this name.
     */
    public AutoProgramTaskInfo findZeroTypeProgram(String name) {
        List list = this.listByGwId(AccountManager.getAccountManger().mCurrentInfo.getGwID());
        Iterator iterator = list.iterator();

        AutoProgramTaskInfo programTaskInfo;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            programTaskInfo = (AutoProgramTaskInfo) iterator.next();
        } while (!StringUtil.equals(programTaskInfo.getProgramType(), "0") || !StringUtil.equals(programTaskInfo
                .getProgramName(), name));

        return programTaskInfo;
    }

    public void clearPrograms() {
        this.programMap.clear();
    }

    /**
     * The old and new entry share one key, so the new program takes the old one's slot. A program
     * with an unseen ID is simply added.
     */
    public void replacePrograms(AutoProgramTaskInfo program) {
        this.removeProgram(program.getGwID(), program.getProgramID());
        this.putProgram(program);
    }

    public void removeProgram(String gwID, String programID) {
        this.programMap.remove(gwID + programID);
    }

    public AutoProgramTaskInfo findOneTypeProgram(String name) {
        List list = this.listByGwId(AccountManager.getAccountManger().mCurrentInfo.getGwID());
        Iterator iterator = list.iterator();

        AutoProgramTaskInfo programTaskInfo;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            programTaskInfo = (AutoProgramTaskInfo) iterator.next();
        } while (!StringUtil.equals(programTaskInfo.getProgramType(), "1") || !StringUtil.equals(programTaskInfo
                .getProgramName(), name));

        return programTaskInfo;
    }

    /**
     * Keeps listByGwId's program ID order and returns an empty list, not null, when the current
     * gateway has no type "2" program.
     */
    public List listTwoTypePrograms() {
        List list = new ArrayList();
        List programList = this.listByGwId(AccountManager.getAccountManger().mCurrentInfo.getGwID());
        Iterator iterator = programList.iterator();

        while (iterator.hasNext()) {
            AutoProgramTaskInfo program = (AutoProgramTaskInfo) iterator.next();
            if (StringUtil.equals(program.getProgramType(), "2")) {
                list.add(program);
            }
        }

        return list;
    }

    public static AutoProgramTaskCache getInstance() {
        return instance;
    }
}

/*
 * Orders programs by their program IDs read as long values, smallest first, so "9" sorts before
 * "10" even though it would follow it as a string. AutoProgramTaskCache.listByGwId sorts its
 * results with it.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.entity.AutoProgramTaskInfo;
import cc.talletro.ihome.wan.util.StringUtil;

import java.util.Comparator;

class ProgramIdComparator implements Comparator {
    ProgramIdComparator(AutoProgramTaskCache cache) {
        this.cache = cache;
    }

    public int compareProgramIds(AutoProgramTaskInfo first, AutoProgramTaskInfo second) {
        long id1 = StringUtil.toLong(first.getProgramID());
        long id2 = StringUtil.toLong(second.getProgramID());
        return Long.compare(id1, id2);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareProgramIds((AutoProgramTaskInfo) first, (AutoProgramTaskInfo) second);
    }

    final AutoProgramTaskCache cache;
}

package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.util.StringUtil;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by their string keys parsed as numbers, largest first.
 */
class EntryKeyComparator implements Comparator {
    EntryKeyComparator(HousekeeperSelectTimeZomeFragment fragment) {
        this.fragment = fragment;
    }

    public int compareEntriesByKey(Map.Entry entry1, Map.Entry entry2) {
        double value1 = StringUtil.toDouble((String) entry1.getKey());
        double value2 = StringUtil.toDouble((String) entry2.getKey());
        // Example: keys "8" and "5.5" give -1, so "8" sorts first.
        return Double.compare(value2, value1);
    }

    @Override
    public int compare(Object first, Object second) {
        return this.compareEntriesByKey((Map.Entry) first, (Map.Entry) second);
    }

    final HousekeeperSelectTimeZomeFragment fragment;
}

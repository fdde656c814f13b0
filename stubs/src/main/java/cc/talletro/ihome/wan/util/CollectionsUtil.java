/*
 * Stand-in for the gateway SDK's collection helpers (the SDK is not served by any registry).
 */
package cc.talletro.ihome.wan.util;

import java.util.Collection;

public final class CollectionsUtil {

    private CollectionsUtil() {
    }

    /** Whether both hold the same elements in the same order. */
    public static boolean isEquals(Collection<?> a, Collection<?> b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.size() == b.size() && new java.util.ArrayList<Object>(a).equals(new java.util.ArrayList<Object>(b));
    }
}

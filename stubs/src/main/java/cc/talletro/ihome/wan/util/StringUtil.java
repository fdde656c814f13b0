/*
 * Stand-in for the gateway SDK's string helpers (the SDK is not served by any registry).
 */
package cc.talletro.ihome.wan.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The number that s holds in that radix, or 0 when it holds none. */
    public static int toInteger(String s, int radix) {
        try {
            return Integer.parseInt(s.trim(), radix);
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }

    public static int toInteger(Object o) {
        return toInteger(String.valueOf(o), 10);
    }

    public static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }

    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException notANumber) {
            return 0;
        }
    }

    /** s padded on the left with c to at least that length. */
    public static String appendLeft(String s, int length, char c) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < length) {
            sb.insert(0, c);
        }
        return sb.toString();
    }
}

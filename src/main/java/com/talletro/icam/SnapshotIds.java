/*
 * Holds one compile-time int constant, which javac inlines into its callers.
 */
package com.talletro.icam;

public final class SnapshotIds {
    public static final int snapshot = 0x7f060003;
}

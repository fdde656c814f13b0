/*
 * Mutable static defaults shared across the app; timeoutMillis 120000 is two minutes when read as
 * milliseconds.
 */
package com.talletro.icam.config;

public class DefaultConfig {
    public static boolean debugEnabled = false;
    public static boolean autoReconnect = true;
    public static int timeoutMillis = 120000;
    public static int retryCount = 0;
    public static byte streamType = 1;
    public static int intervalMillis = 1000;
    public static int lastError = 0;
    public static byte quality = 1;
}

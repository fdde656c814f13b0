/*
 * Process-wide mutable session values; loggedIn stays false until some code sets it.
 */
package com.talletro.icam.config;

public class AppState {
    public static String serverUrl;
    public static String accessToken;
    public static boolean loggedIn = false;
}

package com.chat.base.config;

/**
 * Global debug switches.
 */
public class WKBinder {
    /**
     * When true, LogInterceptor logs every request and response of the app's HTTP client.
     */
    public static boolean debugHttp = false;
}

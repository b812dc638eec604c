package com.xinbida.wukongim.utils;

import android.util.Log;

/**
 * Stand-in for the WuKongIM SDK (served by no registry), written from the app's calls: the SDK's
 * logger.
 */
public class WKLoggerUtils {
    private static final WKLoggerUtils INSTANCE = new WKLoggerUtils();

    public static WKLoggerUtils getInstance() {
        return INSTANCE;
    }

    public void d(String msg) {
        Log.d("WKIM", String.valueOf(msg));
    }
}

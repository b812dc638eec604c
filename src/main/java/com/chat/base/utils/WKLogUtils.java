/*
 * Writes debug and error lines to the Android log, under the shared "wkLogs" tag unless a tag is
 * passed in.
 */
package com.chat.base.utils;

import android.util.Log;

/**
 * App logger.
 */
public class WKLogUtils {
    private static final String TAG = "wkLogs";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

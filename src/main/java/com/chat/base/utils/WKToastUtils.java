/*
 * Shows short toasts from anywhere, using the application as context so that no activity has to be
 * alive.
 */
package com.chat.base.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.chat.base.WKBaseApplication;

public class WKToastUtils {
    private static final WKToastUtils INSTANCE = new WKToastUtils();

    private WKToastUtils() {
    }

    public static WKToastUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) return;
        Toast.makeText(WKBaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}

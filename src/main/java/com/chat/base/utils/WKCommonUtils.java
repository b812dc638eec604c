package com.chat.base.utils;

import android.text.TextUtils;
import android.util.Base64;

public class WKCommonUtils {
    private static final WKCommonUtils INSTANCE = new WKCommonUtils();

    public static WKCommonUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The bytes of a base64 text; none for an empty or broken one.
     */
    public byte[] base64Decode(String text) {
        // Never null: empty, null or malformed input gives an empty array.
        if (TextUtils.isEmpty(text)) return new byte[0];
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}

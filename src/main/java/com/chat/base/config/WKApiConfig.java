package com.chat.base.config;

import android.text.TextUtils;

import com.xinbida.wukongim.entity.WKChannelType;

/**
 * Server addresses. baseUrl is set at start from the app's setting and always ends with "/".
 */
public class WKApiConfig {
    public static String baseUrl = "";
    /**
     * The LiveKit server the calls connect to.
     */
    public static String rtcUrl = "";

    public static String getAvatarUrl(String uid) {
        return WKConstants.getAvatarURL(uid, WKChannelType.PERSONAL);
    }

    /**
     * A relative path from the server becomes an absolute URL on baseUrl; an absolute URL stays.
     */
    public static String getShowUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }
}

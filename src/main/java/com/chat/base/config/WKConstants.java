package com.chat.base.config;

import com.xinbida.wukongim.entity.WKChannelType;

public class WKConstants {
    /**
     * Where downloaded voice messages are kept; the app sets it at start, ending with "/".
     */
    public static String voiceDir = "";

    /**
     * Avatar of a channel: a user's for a personal channel, else the group's.
     */
    public static String getAvatarURL(String channelId, byte channelType) {
        return WKApiConfig.baseUrl + (channelType == WKChannelType.PERSONAL ? "users/" : "groups/") + channelId + "/avatar";
    }
}

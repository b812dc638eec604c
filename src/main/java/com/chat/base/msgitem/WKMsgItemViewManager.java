package com.chat.base.msgitem;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat row provider of each message content type.
 */
public class WKMsgItemViewManager {
    private static final WKMsgItemViewManager INSTANCE = new WKMsgItemViewManager();
    private final Map<Integer, WKChatBaseProvider> providers = new LinkedHashMap<>();

    private WKMsgItemViewManager() {
    }

    public static WKMsgItemViewManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addChatItemViewProvider(int contentType, WKChatBaseProvider provider) {
        providers.put(contentType, provider);
    }

    public synchronized Map<Integer, WKChatBaseProvider> getChatItemViewProviders() {
        return new LinkedHashMap<>(providers);
    }
}

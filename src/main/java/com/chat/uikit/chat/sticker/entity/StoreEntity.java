package com.chat.uikit.chat.sticker.entity;

/**
 * A sticker category of the user's: its name and cover image path.
 */
public class StoreEntity {
    public String category;
    public String title;
    /**
     * A server path, turned into a URL by WKApiConfig.getShowUrl before loading.
     */
    public String cover;
}

package com.chat.uikit.chat.sticker.entity;

/**
 * A sticker: its image path on the server.
 */
public class Sticker {
    public String path;
    /**
     * The category this sticker belongs to.
     */
    public String category;
}

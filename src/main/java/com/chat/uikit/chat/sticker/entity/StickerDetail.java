package com.chat.uikit.chat.sticker.entity;

import java.util.List;

/**
 * A sticker category's stickers.
 */
public class StickerDetail {
    /**
     * The category these stickers belong to.
     */
    public String category;
    public List<Sticker> stickers;
}

package com.chat.uikit.chat.sticker;

/**
 * The page of the user's own ("like") stickers, kept on the server as the category "custom".
 */
public class CustomStickerFragment extends StickerFragment {
    /**
     * A public no-argument constructor lets Android recreate this fragment on its own.
     */
    public CustomStickerFragment() {
        super("custom");
    }
}

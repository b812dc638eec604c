/*
 * Pairs the callbacks a sticker screen receives with the requests it can make. The presenter side
 * fetches the category list and one category's stickers, and the view side receives those results
 * along with add and remove outcomes.
 */
package com.chat.uikit.chat.sticker.service;

import com.chat.uikit.chat.sticker.entity.StickerDetail;
import com.chat.uikit.chat.sticker.entity.StoreEntity;

import java.util.List;

public class StickerContract {
    public interface IStickerView {
        void onGetCategories(List<StoreEntity> list);

        void onStickerDetail(String category, StickerDetail stickerDetail);

        void onGetStories(List<StoreEntity> list);

        void onAdd(String category);

        void onRemove(String category);
    }

    public interface IStickerPresenter {
        void getCategoryList();

        void getStickerDetail(String category);
    }
}

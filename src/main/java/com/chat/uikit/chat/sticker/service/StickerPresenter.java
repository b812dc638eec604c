/*
 * Fetches sticker data through StickerService and reports each successful result to the view given
 * at construction. getCategoryList stores the category list in StickerManager before notifying the
 * view. getStickerDetail passes the requested category back with the result, so the view knows
 * which category the stickers belong to.
 */
package com.chat.uikit.chat.sticker.service;

import com.chat.base.base.WKBaseModel;
import com.chat.base.net.IRequestResultListener;
import com.chat.uikit.chat.sticker.StickerManager;
import com.chat.uikit.chat.sticker.entity.StickerDetail;
import com.chat.uikit.chat.sticker.entity.StoreEntity;

import java.util.ArrayList;

/**
 * The user's sticker categories and each category's stickers, from the server; the category list
 * is also kept in StickerManager.
 */
public class StickerPresenter extends WKBaseModel implements StickerContract.IStickerPresenter {
    private final StickerContract.IStickerView view;

    public StickerPresenter(StickerContract.IStickerView view) {
        this.view = view;
    }

    @Override
    public void getCategoryList() {
        request(createService(StickerService.class).getCategoryList(), new IRequestResultListener<ArrayList<StoreEntity>>() {
            @Override
            public void onSuccess(ArrayList<StoreEntity> result) {
                // The list is stored before the view is told, so any code the view runs in its
                // callback already sees the new list in StickerManager.
                StickerManager.getInstance().setTitleList(result);
                view.onGetCategories(result);
            }

            // Failures are dropped: the view gets no callback and StickerManager keeps its
            // previous list.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    @Override
    public void getStickerDetail(String category) {
        request(createService(StickerService.class).getStickerDetail(category), new IRequestResultListener<StickerDetail>() {
            @Override
            public void onSuccess(StickerDetail result) {
                view.onStickerDetail(category, result);
            }

            // As with the category list, a failed detail request leaves the view without any
            // callback.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}

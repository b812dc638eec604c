/*
 * Retrofit endpoints for the user's sticker categories and for the stickers of one category. The
 * category is sent as the category query parameter.
 */
package com.chat.uikit.chat.sticker.service;

import com.chat.uikit.chat.sticker.entity.StickerDetail;
import com.chat.uikit.chat.sticker.entity.StoreEntity;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StickerService {
    @GET("sticker/user/category")
    Observable<ArrayList<StoreEntity>> getCategoryList();

    @GET("sticker/user/sticker")
    Observable<StickerDetail> getStickerDetail(@Query("category") String category);
}

/*
 * Retrofit endpoints that act on a single collected item. Each sends a JSON body and gets back a
 * common response.
 */
package com.chat.uikit.user.collection;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.net.entity.CommonResponse;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CollectionService {
    // 文本收藏转为笔记
    @PUT("favorite/note")
    Observable<CommonResponse> collectionsConvert(@Body JSONObject jsonObject);

    /**
     * Deletion uses POST with a body rather than DELETE.
     */
    @POST("favorite/delete")
    Observable<CommonResponse> collectionsDel(@Body JSONObject jsonObject);
}

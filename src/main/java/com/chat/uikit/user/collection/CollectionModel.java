/*
 * A shared client for collected items that converts one item to a note or deletes it. Each request
 * sends only the item's unique key as its JSON body and reports through the caller's listener.
 */
package com.chat.uikit.user.collection;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.base.net.ICommonListener;

/**
 * The user's collected items on the server.
 */
public class CollectionModel extends WKBaseModel {
    private CollectionModel() {
    }

    /**
     * Holder class, so the instance is created on the first getInstance call.
     */
    private static class CollectionModelBinder {
        static final CollectionModel collectionModel = new CollectionModel();
    }

    public static CollectionModel getInstance() {
        return CollectionModelBinder.collectionModel;
    }

    public void collectionsConvert(String uniqueKey, ICommonListener listener) {
        request(createService(CollectionService.class).collectionsConvert(keyBody(uniqueKey)), listener);
    }

    public void collectionsDel(String uniqueKey, ICommonListener listener) {
        request(createService(CollectionService.class).collectionsDel(keyBody(uniqueKey)), listener);
    }

    /**
     * Builds a fresh body for each call, with the single field unique_key set to the given key.
     */
    private static JSONObject keyBody(String uniqueKey) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("unique_key", uniqueKey);
        return jsonObject;
    }
}

/*
 * A single shared client that asks FeedService for one page of feed items and hands the result or
 * the failure to the caller's listener.
 */
package com.chat.uikit.feed;

import com.chat.base.base.WKBaseModel;
import com.chat.base.net.IRequestResultListener;

import java.util.List;

/**
 * Pages of the feed, newest first; pages are 1-based.
 */
public class FeedModel extends WKBaseModel {
    private FeedModel() {
    }

    /**
     * Holder class: the JVM initializes it once, on the first getInstance call.
     */
    private static class FeedModelBinder {
        private static final FeedModel INSTANCE = new FeedModel();
    }

    public static FeedModel getInstance() {
        return FeedModelBinder.INSTANCE;
    }

    public void getFeedList(int page, int pageSize, IRequestResultListener<List<FeedItem>> listener) {
        request(createService(FeedService.class).getFeedList(page, pageSize), listener);
    }
}

/*
 * Retrofit endpoint for one page of feed items, sent as page_index and page_size query parameters.
 */
package com.chat.uikit.feed;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedService {
    @GET("feed/list")
    Observable<List<FeedItem>> getFeedList(@Query("page_index") int pageIndex, @Query("page_size") int pageSize);
}

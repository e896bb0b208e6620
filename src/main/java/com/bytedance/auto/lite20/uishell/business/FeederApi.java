/*
 * Declares feed-loading endpoints: a GET feed, a POST v3 feed that adds a body map alongside the
 * query, and a playlist GET. All three emit FeedDataWrapper inside BaseResponse2.
 */
package com.bytedance.auto.lite20.uishell.business;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface FeederApi {

    @GET("/v2/feed")
    Single<BaseResponse2<FeedDataWrapper>> loadFeed(@QueryMap Map<String, Object> query);

    /**
     * Query and body are separate maps, so callers decide which parameters go in the URL and which
     * go in the request body.
     */
    @POST("/v3/feed")
    Single<BaseResponse2<FeedDataWrapper>> loadFeedV3(@QueryMap Map<String, Object> query, @Body Map<String, Object> body);

    @GET("/v2/playlist")
    Single<BaseResponse2<FeedDataWrapper>> loadPlayList(@QueryMap Map<String, Object> query);
}

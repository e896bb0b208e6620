/*
 * Declares custom-content GET endpoints, each taking its parameters as a query map. One returns a
 * single CustomContent, one returns several items as FeedDataWrapper, and one returns a list of
 * MediaCheckItem from a media check.
 */
package com.bytedance.auto.lite20.uishell.business;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.data.MediaCheckItem;
import com.bytedance.auto.lite20.uishell.data.custom.CustomContent;
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface LoadItemApi {

    @GET("/v2/custom/content")
    Single<BaseResponse2<CustomContent>> loadItem(@QueryMap Map<String, Object> query);

    @GET("/v2/custom/contents")
    Single<BaseResponse2<FeedDataWrapper>> loadItems(@QueryMap Map<String, Object> query);

    @GET("/v2/custom/mcheck")
    Single<BaseResponse2<List<MediaCheckItem>>> mCheck(@QueryMap Map<String, Object> query);

}

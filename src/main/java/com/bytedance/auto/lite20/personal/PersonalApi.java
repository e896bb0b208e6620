package com.bytedance.auto.lite20.personal;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Endpoint paths are relative, so the host comes from whichever client creates this interface.
 * Every call returns a Single wrapping a BaseResponse2.
 */
public interface PersonalApi {

    // 历史记录
    @GET("/v2/ugc/history-list")
    Single<BaseResponse2<FeedDataWrapper>> getHistoryList(@QueryMap Map<String, Object> params);

    // 收藏列表
    @GET("/v2/profile/favorites")
    Single<BaseResponse2<FeedDataWrapper>> getCollectionList(@QueryMap Map<String, Object> params);

    // 取消收藏
    @POST("/v2/profile/favorites/delete")
    Single<BaseResponse2<Object>> cancelCollect(@QueryMap Map<String, Object> params, @Body RequestBody file);

    // 删除历史记录
    @POST("/v2/ugc/history/delete")
    Single<BaseResponse2<Object>> deleteHistory(@QueryMap Map<String, Object> params, @Body RequestBody file);

}

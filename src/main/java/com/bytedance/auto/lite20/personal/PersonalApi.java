package com.bytedance.auto.lite20.personal;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.k_2;

import java.util.Map;

import okhttp3.z_2;

/**
 * Endpoint paths are relative, so the host comes from whichever client creates this interface.
 * Every call returns a k_2 wrapping a BaseResponse2.
 */
public interface PersonalApi {

    // 历史记录
    @GET("/v2/ugc/history-list")
    k_2<BaseResponse2<FeedDataWrapper>> getHistoryList(@QueryMap Map<String, Object> params);

    // 收藏列表
    @GET("/v2/profile/favorites")
    k_2<BaseResponse2<FeedDataWrapper>> getCollectionList(@QueryMap Map<String, Object> params);

    // 取消收藏
    @POST("/v2/profile/favorites/delete")
    k_2<BaseResponse2<Object>> cancelCollect(@QueryMap Map<String, Object> params, @Body z_2 file);

    // 删除历史记录
    @POST("/v2/ugc/history/delete")
    k_2<BaseResponse2<Object>> deleteHistory(@QueryMap Map<String, Object> params, @Body z_2 file);

}

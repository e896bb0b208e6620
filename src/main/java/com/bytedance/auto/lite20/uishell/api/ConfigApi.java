/*
 * Declares one POST endpoint that reports a dislike. Unlike Api's form posts, its parameters
 * travel in the query string, and the reply carries a DislikeEntity.
 */
package com.bytedance.auto.lite20.uishell.api;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.data.DislikeEntity;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface ConfigApi {

    @POST("/v2/feedback/dislike")
    Single<BaseResponse2<DislikeEntity>> dislike(@QueryMap Map<String, Object> queryMap);
}

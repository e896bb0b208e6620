/*
 * Declares a POST register call that puts its parameters in the query string and returns an
 * untyped Object payload inside BaseResponse2.
 */
package com.bytedance.auto.lite20.uishell.api;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface RegisterApi {

    @POST("/v2/register")
    Single<BaseResponse2<Object>> register(@QueryMap Map<String, Object> queryMap);
}

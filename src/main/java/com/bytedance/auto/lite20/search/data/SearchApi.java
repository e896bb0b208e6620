/*
 * Declares two GET endpoints, suggestion and typed search, each taking arbitrary query parameters
 * from a map and emitting one wrapped response as an RxJava Single.
 */
package com.bytedance.auto.lite20.search.data;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface SearchApi {
    @GET("/v2/search/suggestion")
    Single<BaseResponse2<SuggestData>> suggest(@QueryMap Map<String, Object> params);

    @GET("/v2/search/type")
    Single<BaseResponse2<ResultData<ResultItem>>> search(@QueryMap Map<String, Object> params);
}

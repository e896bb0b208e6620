/*
 * Declares one annotated GET; each entry of the params map becomes a query parameter, and the
 * strategy comes back wrapped in BaseResponse2 inside an RxJava Observable.
 */
package com.bytedance.auto.lite.douyin.contentfilter.fetch;

import com.bytedance.auto.lite.douyin.contentfilter.data.JudgmentStrategy;
import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The backend call that returns the content filter's judgment strategy.
 */
public interface StrategyApi {
    @GET("/v1/content_filter/strategy")
    Observable<BaseResponse2<JudgmentStrategy>> fetchStrategy(@QueryMap Map<String, Object> params);
}

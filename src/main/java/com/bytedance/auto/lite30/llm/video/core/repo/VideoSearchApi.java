/*
 * Declares one GET endpoint that searches videos by key, building the query string from a map and
 * returning an RxJava Single of a BaseResponse2 holding a VideoList.
 */
package com.bytedance.auto.lite30.llm.video.core.repo;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite30.llm.video.core.data.VideoList;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Headers;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface VideoSearchApi {

    /**
     * These fixed headers are sent with every call.
     */
    @Headers({"X-Use-Ppe:1", "X-Tt-Env: ppe_stone_vehicle_search_news"})
    @GET("/v3/proxy/videos")
    Single<BaseResponse2<VideoList>> fetchVideosBySearchKey(@QueryMap Map<String, Object> requestParams);
}

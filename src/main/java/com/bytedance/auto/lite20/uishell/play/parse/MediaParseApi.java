/*
 * Declares two GET endpoints that look up media details from query-map arguments. One path returns
 * video data and the other returns audio data, each wrapped in BaseResponse2 and delivered through
 * an RxJava Observable.
 */
package com.bytedance.auto.lite20.uishell.play.parse;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Observable;

import java.util.Map;

public interface MediaParseApi {

    /**
     * 根据play key 解析视频详情信息
     */
    @GET("/v1/video/url")
    Observable<BaseResponse2<MediaData>> getVideoModel(@QueryMap Map<String, Object> args);

    /**
     * 根据play key 解析音频详情信息
     */
    @GET("/v1/audio/url")
    Observable<BaseResponse2<MediaAudioData>> getAudioInfo(@QueryMap Map<String, Object> args);
}

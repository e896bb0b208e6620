/*
 * Declares two GET endpoints. Each takes its query parameters as a map and emits one
 * BaseResponse2-wrapped result: album details as AlbumInfo, and a playlist as FeedDataWrapper.
 */
package com.bytedance.auto.lite20.uishell.api;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.data.AlbumInfo;
import com.bytedance.auto.lite20.uishell.feeder.data.FeedDataWrapper;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface AlbumInfoApi {

    @GET("/v2/custom/collection")
    Single<BaseResponse2<AlbumInfo>> loadAlbumInfo(@QueryMap Map<String, Object> query);

    /**
     * Same path, parameters and return type as FeederApi.loadPlayList, so either interface reaches
     * the same playlist data.
     */
    @GET("/v2/playlist")
    Single<BaseResponse2<FeedDataWrapper>> loadPlayList(@QueryMap Map<String, Object> query);

}

/*
 * Declares two GET endpoints that load navigation tab lists. Both use TabData as the container and
 * differ in element type, Tab versus AudioTab, and in path.
 */
package com.bytedance.auto.lite20.uishell.api;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.data.AudioTab;
import com.bytedance.auto.lite20.uishell.data.Tab;
import com.bytedance.auto.lite20.uishell.data.TabData;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface TabApi {

    @GET("/v2/nav/tab")
    Single<BaseResponse2<TabData<Tab>>> loadTabList(@QueryMap Map<String, Object> query);

    @GET("/v1/config/audio_nav")
    Single<BaseResponse2<TabData<AudioTab>>> loadAudioTabList(@QueryMap Map<String, Object> query);

}

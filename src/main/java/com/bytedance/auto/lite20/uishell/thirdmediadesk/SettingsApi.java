package com.bytedance.auto.lite20.uishell.thirdmediadesk;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

/**
 * 开关｜配置
 */
public interface SettingsApi {
    /**
     * 听-配置项拉取
     */
    @GET("/v3/settings")
    Single<BaseResponse2<SettingsData>> fetchSettings(@QueryMap Map<String, Object> query);
}

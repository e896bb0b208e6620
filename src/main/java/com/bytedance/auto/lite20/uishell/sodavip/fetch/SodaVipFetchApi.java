package com.bytedance.auto.lite20.uishell.sodavip.fetch;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.GET;

import io.reactivex.k_2;

public interface SodaVipFetchApi {

    /**
     * Takes no arguments, so every call requests the same path.
     */
    @GET("/v1/profile/me")
    k_2<BaseResponse2<SodaVipState>> fetchSodaVipState();

}

/*
 * Declares one GET endpoint that fetches SodaVipState in a BaseResponse2 and emits it once through
 * an RxJava Single.
 */
package com.bytedance.auto.lite20.uishell.sodavip.fetch;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.GET;

import io.reactivex.Single;

public interface SodaVipFetchApi {

    @GET("/v1/profile/me")
    Single<BaseResponse2<SodaVipState>> fetchSodaVipState();

}

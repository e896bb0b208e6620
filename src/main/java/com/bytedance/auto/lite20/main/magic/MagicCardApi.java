/*
 * Declares two GET endpoints, one for magic cube card data and one for its settings, each taking
 * arbitrary query parameters and returning a BaseResponse2-wrapped RxJava Single.
 */
package com.bytedance.auto.lite20.main.magic;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface MagicCardApi {

  @GET("/v3/magic-cube/card")
  Single<BaseResponse2<MagicCardData>> fetchPushData(
      @QueryMap Map<String, Object> request
  );

  @GET("/v3/settings")
  Single<BaseResponse2<MagicCardSetting>> fetchPushConfig(
      @QueryMap Map<String, Object> request
  );
}

/*
 * Declares one GET endpoint fetching qishui feed mode data; each map entry becomes a query
 * parameter, and the wrapped result arrives via Single.
 */
package com.bytedance.auto.lite20.main.soda.feedmode.fetch;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface SodaFeedModeApi {

  @GET("/v3/feed/mode/qishui")
  Single<BaseResponse2<SodaFeedModeData>> fetchSodaFeedMode(
      @QueryMap Map<String, Object> request
  );
}

/*
 * Declares two GET endpoints, each taking its query string from a map and returning an RxJava
 * Single of a BaseResponse2: a POI list by search key and a QR code by POI id.
 */
package com.bytedance.auto.lite30.llm.lbs.core.repo;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite30.llm.lbs.core.data.PoiList;
import com.bytedance.auto.lite30.llm.lbs.core.data.QrcodeData;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Headers;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface LbsRepoApi {

    /**
     * These fixed headers go only on the POI list request, not on the QR code request.
     */
    @Headers({"X-Use-Ppe:1", "X-Tt-Env: ppe_stone_vehicle_search_news"})
    @GET("/v3/proxy/poi/details")
    Single<BaseResponse2<PoiList>> fetchPoiListBySearchKey(@QueryMap Map<String, Object> requestParams);

    @GET("/v2/poi/qrcode")
    Single<BaseResponse2<QrcodeData>> fetchQrcodeByPoiId(@QueryMap Map<String, Object> requestParams);
}

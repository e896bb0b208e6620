/*
 * Declares one GET endpoint that fetches a QishuiQrCode. It passes caller-built query parameters
 * and emits a single BaseResponse2-wrapped result.
 */
package com.bytedance.auto.lite20.uishell.api;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.uishell.data.QishuiQrCode;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface QishuiApi {

    @GET("/v2/cp/qrcode")
    Single<BaseResponse2<QishuiQrCode>> getQrCode(@QueryMap Map<String, Object> queryMap);
}

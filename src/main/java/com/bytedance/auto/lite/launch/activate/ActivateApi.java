/*
 * Declares the two activation endpoints as Retrofit-style calls that return an RxJava Single: one
 * reads the device's Authorization, the other posts activation data.
 */
package com.bytedance.auto.lite.launch.activate;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;

import io.reactivex.Single;

import java.util.Map;

public interface ActivateApi {
    @GET("/v1/activate_info")
    Single<BaseResponse2<Authorization>> getDeviceAuthorization(
            @QueryMap Map<String, Object> params);

    /**
     * Fields go into the form-encoded body and params into the query string.
     */
    @FormUrlEncoded
    @POST("/v1/activate")
    Single<BaseResponse2<Object>> activateDevice(
            @FieldMap Map<String, Object> queryData,
            @QueryMap Map<String, Object> params);
}

/*
 * Declares the HTTP calls for asking for a download of account data and for reading earlier
 * requests. Each call returns an RxJava Single wrapping a BaseResponse2 payload.
 */
package com.bytedance.auto.lite20.personal;

import com.bytedance.auto.lite.network.data.BaseResponse2;
import com.bytedance.auto.lite20.personal.data.ApplyHistory;
import com.bytedance.auto.lite20.personal.data.ApplyInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;

import io.reactivex.Single;

import java.util.Map;

public interface PrivacyApi {
    /**
     * Form-encoded POST: each entry of params becomes one form field in the request body.
     */
    @FormUrlEncoded
    @POST("/privacy/info/download/apply")
    Single<BaseResponse2<ApplyInfo>> applyDownloadAccountInfo(@FieldMap Map<String, Object> params);

    @GET("/privacy/info/download/history")
    Single<BaseResponse2<ApplyHistory>> queryApplyHistory();
}

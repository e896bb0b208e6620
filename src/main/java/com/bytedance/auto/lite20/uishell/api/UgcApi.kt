/*
 * Declares a POST to the history endpoint that sends a body map plus an optional query map, which
 * is empty by default, and returns a Single of the response.
 */
package com.bytedance.auto.lite20.uishell.api

import com.bytedance.auto.lite.network.data.BaseResponse2
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.QueryMap

import io.reactivex.Single

interface UgcApi {
    /**
     * 历史记录上报
     */
    @POST("/v2/ugc/history")
    fun submitHistory(
        @Body body: Map<String, Any?>,
        @QueryMap queryParams: Map<String, Any?> = hashMapOf()
    ): Single<BaseResponse2<Any>>
}

/*
 * Adapts the account SDK's callback to a Java Consumer: each non-null response is passed on, and a
 * null response is ignored, so the consumer never receives null.
 */
package com.bytedance.auto.lite.account.core

import com.bytedance.sdk.account.api.call.AbsApiCall
import com.bytedance.sdk.account.api.response.CommonRequestResponse
import java.util.function.Consumer

class CommonResponse(private val callback: Consumer<CommonRequestResponse>) :
    AbsApiCall<CommonRequestResponse>() {
    override fun onResponse(response: CommonRequestResponse?) {
        if (response != null) {
            callback.accept(response)
        }
    }
}

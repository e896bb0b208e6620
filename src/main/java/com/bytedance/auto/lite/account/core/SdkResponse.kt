/*
 * Bridges the account SDK callback to a suspended coroutine. A non-null response resumes it, while
 * a null response, or a continuation that is already cancelled or completed, leaves it untouched.
 */
package com.bytedance.auto.lite.account.core

import com.bytedance.sdk.account.api.call.AbsApiCall
import com.bytedance.sdk.account.api.response.CommonRequestResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SdkResponse(private val continuation: CancellableContinuation<CommonRequestResponse>) : AbsApiCall<CommonRequestResponse>() {
    override fun onResponse(response: CommonRequestResponse?) {
        if (response != null && continuation.isActive) {
            continuation.resume(response)
        }
    }
}

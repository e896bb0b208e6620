package com.bytedance.awemeopen.infra.base.net.request

import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoNetResponse

/**
 * Told of a queued request's start, its response (errors included) or its cancellation.
 */
interface AoRequestCallback {
    fun onStart(id: Int)
    fun onFinish(id: Int, request: AoNetRequest, response: AoNetResponse)
    fun onCancel(id: Int, request: AoNetRequest)
}

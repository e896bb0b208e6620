package com.bytedance.awemeopen.infra.base.net.upload

import com.bytedance.awemeopen.infra.base.net.AoNetResponse

/**
 * Told of a queued upload's start, progress, response (errors included) or cancellation.
 */
interface AoUploadCallback {
    fun onStart(id: Int)
    fun onProgress(id: Int, uploaded: Long, total: Long)
    fun onFinish(id: Int, request: AoUploadRequest, response: AoNetResponse)
    fun onCancel(id: Int, request: AoUploadRequest)
}

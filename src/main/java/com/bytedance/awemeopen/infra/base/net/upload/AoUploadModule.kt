/*
 * Runs upload tasks either blocking on the calling thread or on the IO pool. Each task is kept in
 * a map under a generated id while it runs, so cancel(id) can reach it.
 */
package com.bytedance.awemeopen.infra.base.net.upload

import android.content.Context
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import com.bytedance.awemeopen.infra.base.net.AoRequestHelper
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.ConcurrentHashMap

object AoUploadModule {
    private val mUploadQueue = ConcurrentHashMap<Int, AoUploadTask>()

    fun execute(context: Context, request: AoUploadRequest): AoNetResponse {
        val id = AoRequestHelper.generateRequestId()

        val task = AoUploadTask(id, context, request, null)
        // The task is registered only for the span of the blocking call, and the finally removes
        // it even if execute throws.
        mUploadQueue[id] = task
        try {
            return task.execute()
        } finally {
            mUploadQueue.remove(id)
        }
    }

    fun queue(context: Context, request: AoUploadRequest, callback: AoUploadCallback?): Int {
        val id = AoRequestHelper.generateRequestId()
        val task = AoUploadTask(id, context, request, callback)

        // As in the request module, the task is stored before submission so that cancel works
        // right after queue returns.
        mUploadQueue[id] = task

        AoPool.executeIO {
            try {
                task.execute()
            } finally {
                mUploadQueue.remove(id)
            }
        }

        return id
    }

    fun cancel(requestId: Int) {
        mUploadQueue[requestId]?.cancel()
    }
}

/*
 * Runs download tasks and tracks the live ones by request id in mDownloadQueue so that cancel can
 * reach them. queue schedules a task through AoPool.executeIO and returns its id at once. execute
 * runs a task on the caller's thread and returns its response.
 */
package com.bytedance.awemeopen.infra.base.net.download

import android.content.Context
import com.bytedance.awemeopen.infra.base.net.AoRequestHelper
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.ConcurrentHashMap

object BdpDownloadModule {
    internal val mDownloadQueue = ConcurrentHashMap<Int, BdpDownloadTask>()

    /**
     * 发起任务请求
     */
    fun queue(context: Context, request: AoDownloadRequest, callback: AoDownloadCallback?): Int {
        val requestId: Int = AoRequestHelper.generateRequestId()
        val task = BdpDownloadTask(requestId, context, request, callback)
        // The task is registered before it is scheduled, so cancel(id) works even before it
        // starts. The finally block removes it whether execute returns or throws.
        mDownloadQueue[requestId] = task
        AoPool.executeIO {
            try {
                task.execute()
            } finally {
                mDownloadQueue.remove(requestId)
            }
        }
        return requestId
    }

    fun execute(
        context: Context, request: AoDownloadRequest,
    ): AoDownloadResponse {
        val requestId: Int = AoRequestHelper.generateRequestId()
        val task = BdpDownloadTask(requestId, context, request, null)
        mDownloadQueue[requestId] = task
        try {
            return task.execute()
        } finally {
            mDownloadQueue.remove(requestId)
        }
    }

    /**
     * 取消网络请求
     */
    fun cancel(id: Int) {
        // An unknown or already finished id does nothing.
        val task = mDownloadQueue[id] ?: return
        task.cancel()
    }
}

/*
 * Starts network requests on the IO pool as AoRequestTask instances keyed by a generated id, and
 * cancels them by that id; newCall instead returns a call wrapper that the caller runs itself.
 */
package com.bytedance.awemeopen.infra.base.net.request

import android.content.Context
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoRequestHelper
import com.bytedance.awemeopen.infra.base.net.IAoNetCall
import com.bytedance.awemeopen.infra.base.net.wrapper.BdpHostCallWrapper
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.ConcurrentHashMap

object AoRequestModule {
    private val mRequestQueue = ConcurrentHashMap<Int, AoRequestTask>()

    fun newCall(context: Context, request: AoNetRequest): IAoNetCall {
        return BdpHostCallWrapper(context, request)
    }

    fun queue(context: Context, request: AoNetRequest, callback: AoRequestCallback?): Int {
        val id = AoRequestHelper.generateRequestId()
        val task = AoRequestTask(id, context, request, callback)

        // The task is stored before it is submitted, so cancel(id) works as soon as queue returns,
        // even before the task starts.
        mRequestQueue[id] = task

        AoPool.executeIO {
            try {
                task.execute()
            } finally {
                // The task is removed even when execute throws, so cancel on a finished id finds
                // nothing and does nothing.
                mRequestQueue.remove(id)
            }
        }

        return id
    }

    fun cancel(requestId: Int) {
        mRequestQueue[requestId]?.cancel()
    }
}

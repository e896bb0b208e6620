/*
 * Runs one network request and reports it to an optional callback: onStart first, then either
 * onFinish with a response or onCancel. An atomic status moves from pending to running and then to
 * finished or cancelled. execute and cancel race on that status with compare-and-set, so whichever
 * wins decides which final callback fires. The live call sits in a volatile field so that cancel,
 * running on another thread, can abort it mid-request.
 */
package com.bytedance.awemeopen.infra.base.net.request

import android.content.Context
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import com.bytedance.awemeopen.infra.base.net.IAoNetCall
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import java.util.concurrent.atomic.AtomicInteger

class AoRequestTask(
    private val id: Int,
    private val context: Context,
    private val request: AoNetRequest,
    private val callback: AoRequestCallback?
) {
    companion object {
        private const val TAG = "BdpRequestTask"
        /**
         * The values are 1, 2, 3 and 4, since FINISH is (1 shl 1) + 1 = 3. All four are distinct
         * and are only ever compared for equality.
         */
        private const val STATUS_PENDING = 1
        private const val STATUS_RUNNING = 1 shl 1
        private const val STATUS_FINISH = (1 shl 1) + 1
        private const val STATUS_CANCEL = 1 shl 2
    }

    @Volatile
    private var call: IAoNetCall? = null
    private val status: AtomicInteger = AtomicInteger(STATUS_PENDING)

    fun execute() {
        AoLogger.i(TAG, "execute", request)

        callback?.onStart(id)

        // This check fails when cancel has already moved the task out of PENDING. failed then sees
        // CANCEL and calls onCancel instead of reporting error -201.
        if (!status.compareAndSet(STATUS_PENDING, STATUS_RUNNING)) {
            failed(-201, "task is finished")
            return
        }

        // The call is stored before execute() blocks, so that cancel() during the request can
        // abort it. A cancel that came before the call was stored is applied here.
        val newCall = AoNet.newCall(request)
        call = newCall
        if (status.get() == STATUS_CANCEL) {
            newCall.cancel()
        }
        success(newCall.execute())
    }

    fun cancel() {
        AoLogger.i(TAG, "cancel")
        // Only a cancel that actually changed the status goes on to touch the call, so a repeated
        // cancel, or one after FINISH, does nothing.
        if (status.compareAndSet(
                STATUS_PENDING,
                STATUS_CANCEL
            ) ||
            status.compareAndSet(STATUS_RUNNING, STATUS_CANCEL)
        ) {
            call?.cancel()
        }
    }

    private fun failed(errorCode: Int, message: String) {
        AoLogger.i(TAG, "failed", errorCode, message, status)
        if (status.compareAndSet(STATUS_RUNNING, STATUS_FINISH)) {
            val response = buildErrorResponse(errorCode, message)
            callback?.onFinish(id, request, response)
        } else if (status.get() == STATUS_CANCEL) {
            callback?.onCancel(id, request)
        }
    }

    private fun success(response: AoNetResponse) {
        AoLogger.i(TAG, "success", response, status)
        // The RUNNING to FINISH swap lets only one outcome report. A task cancelled while its
        // request was in flight ends with onCancel, and the response that arrived is dropped.
        if (status.compareAndSet(STATUS_RUNNING, STATUS_FINISH)) {
            callback?.onFinish(id, request, response)
        } else if (status.get() == STATUS_CANCEL) {
            callback?.onCancel(id, request)
        }
    }

    private fun buildErrorResponse(errorCode: Int, message: String): AoNetResponse {
        return AoNetResponse(
            errorCode,
            message,
            request.url,
            AoNetHeaders.empty,
            null,
            Exception(message),
            request.requestLibType,
            AoNetworkMetric(),
            emptyMap()
        )
    }
}

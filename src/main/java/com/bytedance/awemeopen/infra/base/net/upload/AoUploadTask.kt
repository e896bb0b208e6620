/*
 * Runs one upload request through AoNet and reports its lifecycle to an optional callback. A
 * single atomic status moves from pending to running and then to finish, or to cancel from either
 * of the first two. Each terminal callback is chosen by whether a compare-and-set from running
 * wins. The request body is wrapped so every byte written to the network passes through a counting
 * stream, which throttles progress and posts it to AoPool. execute is meant to run once; a later
 * call returns an error response.
 */
package com.bytedance.awemeopen.infra.base.net.upload

import android.content.Context
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import com.bytedance.awemeopen.infra.base.net.AoNetworkEventHelper
import com.bytedance.awemeopen.infra.base.net.IAoNetCall
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric
import com.bytedance.awemeopen.servicesapi.network.AoRequestBody
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicInteger

class AoUploadTask(val id: Int, private val context: Context, private val uploadRequest: AoUploadRequest, private val uploadCallback: AoUploadCallback?) {
    /**
     * Volatile so that cancel on another thread sees the call that execute publishes; it stays
     * null until execute builds it.
     */
    @Volatile
    private var call: IAoNetCall? = null
    /**
     * Shared by cancel, execute and the progress path; transitions use compare-and-set, so only
     * one of finish or cancel can win.
     */
    private val status = AtomicInteger(STATUS_PENDING)
    /**
     * Time of the last posted progress report in milliseconds; starting at zero lets the first
     * byte written while running pass the throttle.
     */
    private var lastProgressTimestamp = 0L
    /**
     * Body length is read once at construction and sent as the total in every progress report.
     */
    private val length = uploadRequest.body.length()

    fun cancel() {
        // Two separate compare-and-sets, so a finished or already cancelled task is left alone and
        // this path cancels the network call at most once.
        if (status.compareAndSet(STATUS_PENDING, STATUS_CANCEL) || status.compareAndSet(STATUS_RUNNING, STATUS_CANCEL)) {
            call?.cancel()
        }
    }

    fun execute(): AoNetResponse {
        uploadCallback?.onStart(id)
        // onStart has already fired, so a task that is not pending still gets onStart and then a
        // -201 error; because status is not running, failed sends onCancel if it was cancelled and
        // no callback if it had finished.
        if (!status.compareAndSet(STATUS_PENDING, STATUS_RUNNING)) {
            return failed(-201, "task is finished")
        }
        // A maxLength of zero or less means no limit. For example, maxLength 1000 and a 1500-byte
        // body give code -202, and since status is running, onFinish receives that error response.
        if (uploadRequest.maxLength > 0 && uploadRequest.body.length() > uploadRequest.maxLength) {
            return failed(-202, "request body exceed max size ${uploadRequest.maxLength}")
        }
        val newCall = AoNet.newCall(uploadRequest.buildNetRequest())
        // The call is published before status is read again, so a cancel landing between the start
        // check and here still applies: either cancel sees this call or this check sees the cancel
        // state.
        call = newCall
        if (status.get() == STATUS_CANCEL) {
            newCall.cancel()
        }
        // Every response from the call goes through success, error responses included; a task
        // cancelled during the request ends with onCancel instead of onFinish.
        return success(newCall.execute())
    }

    private fun success(response: AoNetResponse): AoNetResponse {
        if (status.compareAndSet(STATUS_RUNNING, STATUS_FINISH)) {
            uploadCallback?.onFinish(id, uploadRequest, response)
        } else if (status.get() == STATUS_CANCEL) {
            uploadCallback?.onCancel(id, uploadRequest)
        }
        // The monitor receives the status after the transition, so it sees finish or cancel.
        AoNetworkEventHelper.mpUploadMonitor(uploadRequest, response, status.get())
        return response
    }

    /**
     * Makes the same callback choice as success, but for a response built locally instead of one
     * returned by the call.
     */
    private fun failed(code: Int, message: String): AoNetResponse {
        val response = buildErrorResponse(code, message)
        if (status.compareAndSet(STATUS_RUNNING, STATUS_FINISH)) {
            uploadCallback?.onFinish(id, uploadRequest, response)
        } else if (status.get() == STATUS_CANCEL) {
            uploadCallback?.onCancel(id, uploadRequest)
        }
        AoNetworkEventHelper.mpUploadMonitor(uploadRequest, response, status.get())
        return response
    }

    /**
     * Local error responses have no body, empty headers and a fresh metric, and the message is
     * also wrapped in an Exception as the throwable.
     */
    private fun buildErrorResponse(code: Int, message: String): AoNetResponse {
        return AoNetResponse(
            code = code,
            headers = AoNetHeaders.empty,
            message = message,
            url = uploadRequest.url,
            body = null,
            throwable = Exception(message),
            libType = uploadRequest.requestLibType,
            metric = AoNetworkMetric(),
            extraInfo = emptyMap()
        )
    }

    /**
     * Called for each written byte; it drops reports unless the task is running and at least
     * MIN_PROGRESS_INTERVAL ms have passed, so the final byte count may never be reported.
     */
    fun AoUploadCallback.progress(uploaded: Long) {
        if (status.get() != STATUS_RUNNING) {
            return
        }
        if (System.currentTimeMillis() - lastProgressTimestamp < MIN_PROGRESS_INTERVAL) {
            return
        }
        lastProgressTimestamp = System.currentTimeMillis()
        // Status is checked again on the pool thread, so a finish or cancel between posting and
        // running suppresses the report.
        AoPool.executeLogic {
            if (status.get() == STATUS_RUNNING) {
                onProgress(id, uploaded, length)
            }
        }
    }

    /**
     * Only the single-byte write is overridden, so bulk writes fall back to OutputStream's default
     * per-byte loop and each byte is counted here.
     */
    inner class UploadProgressOutputStream(private val output: OutputStream) : OutputStream() {
        private var uploaded = 0L
        override fun close() {
            output.close()
        }

        override fun flush() {
            output.flush()
        }

        override fun write(b: Int) {
            output.write(b)
            if (uploadCallback != null) {
                uploaded++
                uploadCallback.progress(uploaded)
            }
        }
    }

    /**
     * Copies the upload settings onto a network request. One timeout is used for connect, read and
     * write, monitoring is always on, and cache control and response streaming are off.
     */
    private fun AoUploadRequest.buildNetRequest(): AoNetRequest {
        return AoNetRequest.Builder(url, AoFromSource.upload)
            .requestLibType(requestLibType)
            .addAoCommonParams(addAoCommonParams)
            .addHostCommonParams(addHostCommonParams)
            .addHostSecurityParams(addHostSecurityParams)
            .connectTimeOut(timeout)
            .readTimeOut(timeout)
            .writeTimeOut(timeout)
            .setHeaders(headers)
            .method(method, object : AoRequestBody() {
                override fun contentType(): String {
                    return body.contentType()
                }

                override fun fileName(): String {
                    return body.fileName()
                }

                override fun length(): Long {
                    return body.length()
                }

                override fun md5(): String {
                    return body.md5()
                }

                // Only writeTo is redirected, through the counting stream; the other members
                // delegate directly to the upload body.
                override fun writeTo(output: OutputStream) {
                    body.writeTo(UploadProgressOutputStream(output))
                }
            })
            .enableHttp2(enableHttp2)
            .reportMonitor(true)
            .cacheControl(null)
            .responseStreaming(false)
            .build()
    }

    companion object {
        /**
         * Minimum gap between progress reports in milliseconds, compared against
         * System.currentTimeMillis.
         */
        private const val MIN_PROGRESS_INTERVAL = 100L
        private const val STATUS_PENDING = 1
        private const val STATUS_RUNNING = 2
        private const val STATUS_FINISH = 3
        private const val STATUS_CANCEL = 4
    }
}

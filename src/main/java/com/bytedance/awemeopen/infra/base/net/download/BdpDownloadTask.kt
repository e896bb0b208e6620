/*
 * Downloads one request into a file: execute runs on the caller's thread, streams the response
 * body into a temp file under the app cache dir, optionally checks size and MD5, then moves the
 * temp file onto the target. An AtomicInteger status is shared by execute, cancel and progress,
 * and cancel may come from another thread, so every step checks it before reporting. Each value
 * execute returns comes from failed or success, which settle the status, call at most one of
 * onFinish or onCancel, and send a monitor event.
 */
package com.bytedance.awemeopen.infra.base.net.download

import android.content.Context

import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetRequest
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import com.bytedance.awemeopen.infra.base.net.AoNetworkEventHelper
import com.bytedance.awemeopen.infra.base.net.IAoNetCall
import com.bytedance.awemeopen.infra.base.task.AoPool
import com.bytedance.awemeopen.infra.util.IOUtils
import com.bytedance.awemeopen.servicesapi.network.AoNetHeaders
import com.bytedance.awemeopen.servicesapi.network.AoNetworkMetric

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicInteger

internal class BdpDownloadTask(
    val id: Int,
    private val context: Context,
    private val downloadRequest: AoDownloadRequest,
    private val downloadCallback: AoDownloadCallback?
) {
    companion object {
        private const val TAG = "BdpDownloadTask"

        /**
         * Milliseconds between delivered progress updates: with reads at 0, 40 and 120 ms after
         * the last delivery, only 0 and 120 are delivered.
         */
        private const val MIN_PROGRESS_INTERVAL = 100L

        /**
         * Allowed moves are PENDING to RUNNING in execute, PENDING or RUNNING to CANCEL in cancel,
         * and RUNNING to FINISH in failed or success; CANCEL and FINISH are terminal.
         */
        private const val STATUS_PENDING = 1
        private const val STATUS_RUNNING = 2
        private const val STATUS_FINISH = 3
        private const val STATUS_CANCEL = 4
    }

    /**
     * Volatile so that cancel, running on another thread, sees the call that execute assigns.
     */
    @Volatile
    private var call: IAoNetCall? = null

    private val status = AtomicInteger(STATUS_PENDING)
    /**
     * Starts at 0, so the first progress update always passes the throttle.
     */
    private var lastProgressTimestamp = 0L

    /**
     * Works from PENDING or RUNNING only; a finished task stays FINISH. Before execute assigns the
     * call, there is nothing to abort; execute checks the status right after assigning it and
     * cancels the call itself.
     */
    fun cancel() {
        AoLogger.i(TAG, "cancel")
        // Once this succeeds, a later failed or success finds CANCEL and reports onCancel instead
        // of onFinish.
        if (status.compareAndSet(STATUS_PENDING, STATUS_CANCEL) ||
            status.compareAndSet(STATUS_RUNNING, STATUS_CANCEL)
        ) {
            call?.cancel()
        }
    }

    fun execute(): AoDownloadResponse {
        AoLogger.i(TAG, "execute", downloadRequest)

        // This fires before the status check, so a repeated or cancelled execute still gets
        // onStart, followed by the -201 failure.
        downloadCallback?.onStart(id)

        // Only one execute can win this; on a lost race, failed reports onCancel if the task was
        // cancelled and nothing if it is already FINISH.
        if (!status.compareAndSet(STATUS_PENDING, STATUS_RUNNING)) {
            return failed(
                -201,
                "task is finished",
                null,
                null
            )
        }

        val targetFile = downloadRequest.targetFile
        if (targetFile == null) {
            AoLogger.i(TAG, "target file is null")
            return failed(
                -100,
                "target file is null",
                null,
                null
            )
        }

        val netCall = AoNet.newCall(buildNetRequest(downloadRequest))
        call = netCall
        // A cancel between the status change above and assigning call found call null, so the
        // status is checked again here and the new call is aborted.
        if (status.get() != STATUS_RUNNING) {
            netCall.cancel()
            return failed(
                -201,
                "task is finished",
                null,
                null
            )
        }

        val response = netCall.execute()
        // Transport errors keep the response's own code and message.
        if (response.throwable != null) {
            return failed(response.code, response.message, response, response.throwable)
        }

        // With verifyHttpCode off, the body of a non-success response is still saved to the
        // target.
        if (downloadRequest.verifyHttpCode && !response.isSuccessful) {
            IOUtils.close(response.body)
            return failed(response.code, response.message, response, null)
        }

        val responseBody = response.body
        if (responseBody == null) {
            AoLogger.e(TAG, "responseBody is null")
            return failed(-105, "response has no body", response, null)
        }

        // Early reject on the declared length; a maxLength of 0 or less turns the limit off, and a
        // length not above the limit is still checked while streaming.
        if (downloadRequest.maxLength > 0 && response.contentLength() > downloadRequest.maxLength) {
            IOUtils.close(responseBody)
            return failed(
                -202,
                "response body exceed max size ${downloadRequest.maxLength}",
                response,
                null
            )
        }

        // Only a path is built here; FileOutputStream creates the file, and the millis plus id
        // name keeps tasks apart.
        val tempFile = createTempFile()
        if (tempFile == null) {
            AoLogger.e(TAG, "createTempFile is null")
            IOUtils.close(responseBody)
            return failed(
                -1,
                "create temp file failed",
                response,
                null
            )
        }

        val contentLength = responseBody.contentLength()
        val bytes = ByteArray(2048)
        var writeSize = 0L
        var fileStream: FileOutputStream? = null

        val error = runCatching {
            fileStream = FileOutputStream(tempFile)

            // Reports 0 bytes before the first read.
            downloadCallback?.let {
                progress(it, id, writeSize, contentLength)
            }

            while (true) {
                val n = responseBody.read(bytes)
                if (n <= 0) {
                    break
                }

                fileStream?.apply {
                    write(bytes, 0, n)
                    flush()
                }

                writeSize += n
                downloadCallback?.let {
                    progress(it, id, writeSize, contentLength)
                }

                val maxLength = downloadRequest.maxLength
                // True when 1 <= maxLength < writeSize: with maxLength 5000 and 2048-byte chunks,
                // the third chunk gives 6144 and fails. The return leaves execute directly because
                // runCatching is inline, so the stream and body are closed here by hand.
                if (maxLength in 1 until writeSize) {
                    IOUtils.delete(tempFile)
                    val ret = failed(
                        -202,
                        "response body exceed max size ${downloadRequest.maxLength}",
                        response,
                        null
                    )
                    IOUtils.close(fileStream)
                    IOUtils.close(responseBody)
                    return ret
                }
            }
        }.exceptionOrNull()

        // Errors from opening the file, reading or writing end up here; failed builds the -1
        // result before the finally closes the stream and body.
        if (error != null) {
            try {
                AoLogger.e(TAG, error)
                IOUtils.delete(tempFile)
                return failed(
                    -1,
                    error.message ?: "throwable",
                    response,
                    error
                )
            } finally {
                IOUtils.close(fileStream)
                IOUtils.close(responseBody)
            }
        } else {
            IOUtils.close(fileStream)
            IOUtils.close(responseBody)
        }

        // Runs only when an md5 is given, and compares the strings exactly, so letter case must
        // match what calculateMD5 returns.
        if (!downloadRequest.md5.isNullOrEmpty()) {
            val fileMd5 = IOUtils.calculateMD5(tempFile)
            if (fileMd5 != downloadRequest.md5) {
                IOUtils.delete(tempFile)
                return failed(
                    -1,
                    "md5 verify failed",
                    response,
                    null
                )
            }
        }

        try {
            // The old target is deleted before the move, so a failed move leaves no target file at
            // all.
            targetFile.parentFile?.mkdirs()
            if (targetFile.exists()) {
                targetFile.delete()
            }
            if (!tempFile.exists()) {
                AoLogger.e(TAG, "temp file not exist", tempFile, targetFile)
                return failed(
                    -1,
                    "temp file not exist",
                    response,
                    null
                )
            }
            val moveRet = moveFile(tempFile, targetFile)
            if (moveRet) {
                return success(targetFile, response)
            } else {
                AoLogger.e(TAG, "move file failed", tempFile, tempFile.length(), targetFile)
                return failed(
                    -1,
                    "move target file failed",
                    response,
                    null
                )
            }
        } finally {
            // Always removes the temp file; after a successful rename it no longer exists, and
            // after a copy it is the leftover source.
            IOUtils.delete(tempFile)
        }
    }

    /**
     * Settles the status only from RUNNING; the monitor event gets the resulting status, so it
     * shows FINISH, CANCEL or an unchanged FINISH.
     */
    private fun failed(code: Int, message: String?, response: AoNetResponse?, throwable: Throwable?): AoDownloadResponse {
        AoLogger.i(TAG, "failed", code, message, response, throwable, status)
        val ret = buildErrorResponse(code, message, response, throwable)
        if (status.compareAndSet(STATUS_RUNNING, STATUS_FINISH)) {
            downloadCallback?.onFinish(id, downloadRequest, ret)
        } else if (status.get() == STATUS_CANCEL) {
            downloadCallback?.onCancel(id, downloadRequest)
        }
        AoNetworkEventHelper.mpDownloadMonitor(downloadRequest, ret, status.get())
        return ret
    }

    private fun buildErrorResponse(
        code: Int,
        message: String?,
        response: AoNetResponse?,
        throwable: Throwable?
    ): AoDownloadResponse {
        // With no response, the headers are empty and the length is 0.
        val headers = response?.headers ?: AoNetHeaders.empty
        val contentLength = response?.contentLength() ?: 0L
        // Uses the explicit throwable, then the response's, and otherwise wraps the message, so an
        // error response always carries a throwable.
        val throwableInfo = throwable ?: response?.throwable ?: Exception(message)
        return AoDownloadResponse(
            code = code,
            message = message ?: "",
            targetFile = null,
            headers = headers,
            contentLength = contentLength,
            throwable = throwableInfo,
            libType = downloadRequest.requestLibType,
            metric = response?.metric ?: AoNetworkMetric()
        )
    }

    private fun progress(callback: AoDownloadCallback, taskId: Int, read: Long, contentLength: Long) {
        // Stops updates once the task has left RUNNING.
        if (status.get() != STATUS_RUNNING) {
            return
        }
        // Throttle progress callbacks to at most one per MIN_PROGRESS_INTERVAL ms
        if (System.currentTimeMillis() - lastProgressTimestamp < MIN_PROGRESS_INTERVAL) {
            return
        }
        lastProgressTimestamp = System.currentTimeMillis()
        // Delivered on AoPool with the values captured now, and checked again there because a
        // cancel may land before the task runs.
        AoPool.executeLogic {
            if (status.get() == STATUS_RUNNING) {
                callback.onProgress(taskId, read, contentLength)
            }
        }
    }

    /**
     * Mirrors failed: if a cancel arrived during the move, the file is in place but onCancel is
     * reported and the returned response still names the file.
     */
    private fun success(file: File, response: AoNetResponse): AoDownloadResponse {
        AoLogger.i(TAG, "success", file, response, status)
        val ret = buildSuccessResponse(file, response)
        if (status.compareAndSet(STATUS_RUNNING, STATUS_FINISH)) {
            downloadCallback?.onFinish(id, downloadRequest, ret)
        } else if (status.get() == STATUS_CANCEL) {
            downloadCallback?.onCancel(id, downloadRequest)
        }
        AoNetworkEventHelper.mpDownloadMonitor(downloadRequest, ret, status.get())
        return ret
    }

    private fun buildSuccessResponse(file: File, response: AoNetResponse): AoDownloadResponse {
        return AoDownloadResponse(
            code = response.code,
            message = response.message,
            targetFile = file,
            headers = response.headers,
            contentLength = response.contentLength(),
            throwable = response.throwable,
            libType = response.libType,
            metric = response.metric
        )
    }

    /**
     * The request timeout is used for connect, read and write; streaming lets the body be read
     * chunk by chunk, and the method is GET even when a body is set.
     */
    private fun buildNetRequest(request: AoDownloadRequest): AoNetRequest {
        return AoNetRequest.Builder(
            request.url,
            AoFromSource.download
        ).requestLibType(request.requestLibType)
            .addAoCommonParams(request.addBdpCommonParams)
            .addHostCommonParams(request.addHostCommonParams)
            .addHostSecurityParams(request.addHostSecurityParams)
            .connectTimeOut(request.timeout)
            .readTimeOut(request.timeout)
            .writeTimeOut(request.timeout)
            .setHeaders(request.headers)
            .method("GET", request.body)
            .enableHttp2(request.enableHttp2)
            .reportMonitor(true)
            .cacheControl(null)
            .responseStreaming(true)
            .build()
    }

    private fun createTempFile(): File? {
        return try {
            // The path sits under cacheDir/bdp/download; the result of mkdirs is ignored, so a
            // missing directory surfaces later as a stream error.
            val tempFile = File(context.cacheDir, "bdp/download/${System.currentTimeMillis()}_${id}.tmp")
            if (tempFile.parentFile?.exists() != true) {
                tempFile.parentFile?.mkdirs()
            }
            tempFile
        } catch (e: Exception) {
            AoLogger.e(TAG, "createTempFile", e)
            null
        }
    }

    private fun moveFile(tempFile: File, targetFile: File): Boolean {
        // Renames first, which fails across filesystems, then falls back to copyFile, where a
        // return of 0 counts as success.
        val succeed = tempFile.renameTo(targetFile)
        if (succeed) {
            return true
        }
        AoLogger.i(TAG, "copy", tempFile, targetFile)
        return IOUtils.copyFile(tempFile, targetFile, true) == 0
    }
}

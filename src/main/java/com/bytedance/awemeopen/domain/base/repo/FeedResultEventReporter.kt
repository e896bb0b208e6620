/*
 * Checks the outcome of a feed fetch and reports it as the ao_feed_request_result event and as a
 * network debug database row, using the impression id where ApiResultEventReporter uses a log id.
 * checkAndReportEvent tests for an exception, a null FeedItemList, a null item list and an empty
 * item list. Each of these is reported as a failure and returns early. A non-empty list is always
 * reported as a success event, while the debug row is chosen from the HTTP status and the body
 * status_code.
 */
package com.bytedance.awemeopen.domain.base.repo

import com.bytedance.awemeopen.bizmodels.feed.FeedItemList
import com.bytedance.awemeopen.domain.feed.repo.FeedRepository
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority
import com.bytedance.awemeopen.infra.util.ActivityUtil
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.network.debug.AoNetworkDebugDBService

object FeedResultEventReporter {

    private val debugDBService by lazy { ServiceManager.getService(AoNetworkDebugDBService::class.java) }

    @Suppress("KotlinConstantConditions")
    private fun doReport(
        success: Boolean,
        reason: String,
        exception: Exception? = null,
        pullType: Int?,
        impressionId: String? = "",
        statusCode: Int? = null,
        rawResponse: String?
    ) {

        val shortRawResponse = rawResponse?.take(400) // 截断原始响应，最多保留 400 字符
        if (!success) {
            // Failures go to the exception reporter at priority p1 with the impression id and the
            // shortened body; a missing exception is replaced with a new Exception.
            AoExceptionReporter.reportCustomException(
                ErrorPriority.p1, "ao_feed_request_result", "exception",
                "imprId:$impressionId,short_raw_response:$shortRawResponse", exception ?: Exception()
            )
            AoLogger.e(
                FeedRepository.TAG,
                "imprId=${impressionId}, raw feed response:$rawResponse"
            ) // 日志尽量全部
        }
        // statusCode here is the body status_code from the FeedItemList, not the HTTP status
        // passed to checkAndReportEvent. It stays null for the exception and null-list cases.
        AoEvent.builder("ao_feed_request_result")
            .kv("status_code", statusCode)
            .kv("pull_type", pullType)
            .kv("impr_id", impressionId)
            .kv("is_success", if (success) "1" else "0")
            .kv("reason", reason)
            .kv("error_exception", if (exception != null) with(ActivityUtil) { exception.stackTraceToString() } else null)
            .kv("response_str", shortRawResponse)
            .build().flush()
    }

    private fun insertDebugDB(
        insertKey: String,
        reason: String? = "",
        url: String,
        logId: String?,
        code: Int = 0,
        errormsg: String? = "",
        e: Exception? = null
    ) {
        // Null reason, logId and errormsg are stored as "-1", and an absent exception as an empty
        // string.
        debugDBService.insert(
            type = insertKey,
            reason = reason ?: "-1",
            url = url,
            logid = logId ?: "-1",
            code = code,
            errormsg = errormsg ?: "-1",
            exception = e?.let { with(ActivityUtil) { it.stackTraceToString() } } ?: ""
        )
    }

    /**
     * 上报及判断拉取到视频正常数据
     */
    fun checkAndReportEvent(
        url: String = "",
        list: FeedItemList?,
        exception: Exception?,
        pullType: Int?,
        statusCode: Int = 0,
        imprId: String? = "",
        rawResponse: String?
    ) {
        if (exception != null) {
            // Positional arguments fill success, reason, exception, pullType and impressionId in
            // that order. A null exception message gives an empty event reason but "-1" in the
            // debug row.
            doReport(
                false,
                exception.message ?: "",
                exception,
                pullType,
                imprId,
                rawResponse = rawResponse
            )
            insertDebugDB(
                insertKey = "fail_exception",
                e = exception,
                reason = exception.message,
                url = url,
                logId = imprId
            )
            return
        }
        if (list == null) {
            doReport(
                false,
                "feeditemlist null",
                pullType = pullType,
                impressionId = imprId,
                rawResponse = rawResponse
            )
            insertDebugDB(
                insertKey = "fail_api_error",
                reason = "feeditemlist_null",
                url = url,
                logId = imprId
            )
            return
        }
        val awemeList = list.items
        if (awemeList == null) {
            doReport(
                false,
                "awemelist_null",
                pullType = pullType,
                impressionId = imprId,
                statusCode = list.status_code,
                rawResponse = rawResponse
            )
            insertDebugDB(
                insertKey = "fail_api_error",
                reason = "awemelist_null",
                url = url,
                logId = imprId,
                code = list.status_code,
                errormsg = list.status_msg
            )
            return
        }
        // Unlike ApiResultEventReporter, an empty list is reported as a failed event, not only as
        // a failure in the debug database.
        if (awemeList.size == 0) {
            doReport(
                false,
                "awemelist_size_0",
                pullType = pullType,
                impressionId = imprId,
                statusCode = list.status_code,
                rawResponse = rawResponse
            )
            insertDebugDB(
                insertKey = "fail_api_error",
                reason = "awemelist_size_0",
                url = url,
                logId = imprId,
                code = list.status_code,
                errormsg = list.status_msg
            )
            return
        }
        // The debug row is picked in order. Any 2xx HTTP status records success, even when
        // status_code is nonzero. Otherwise a nonzero status_code records errorcode, and failing
        // that, fail_resp_code with the status as text. With the default statusCode 0 and a
        // status_code of 5, the row is errorcode with code 5; with a status_code of 0, it is
        // fail_resp_code with reason "0".
        if (statusCode in 200..299) {
            insertDebugDB(
                insertKey = "success",
                url = url,
                logId = imprId
            )
        } else if (list.status_code != 0) {
            insertDebugDB(
                insertKey = "fail_api_error",
                reason = "errorcode",
                url = url,
                logId = imprId,
                code = list.status_code,
                errormsg = list.status_msg
            )
        } else {
            insertDebugDB(
                insertKey = "fail_resp_code",
                reason = statusCode.toString(),
                url = url,
                logId = imprId
            )
        }
        // Every path that reaches this point sends a success event, whatever debug row was written
        // above.
        doReport(
            success = true,
            reason = "success",
            pullType = pullType,
            impressionId =
            imprId,
            statusCode = list.status_code,
            rawResponse = rawResponse
        )
    }
}

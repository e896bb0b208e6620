/*
 * Classifies the outcome of an API call and reports it in two places: an analytics event, plus an
 * exception report and error log on failure, and a row in the network debug database. checkResult
 * is the only public entry. It checks the cases in a fixed order: exception, null result, nonzero
 * errNo, null list, empty list, then HTTP status. Each case calls doReport and insertDebugDB once
 * and then returns. The debug service is looked up on first use and shared after that.
 */
package com.bytedance.awemeopen.domain.base.repo

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.bytedance.awemeopen.domain.feed.repo.FeedRepository
import com.bytedance.awemeopen.infra.base.event.AoEvent
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.AoExceptionReporter
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority
import com.bytedance.awemeopen.infra.util.ActivityUtil
import com.bytedance.awemeopen.servicesapi.ServiceManager
import com.bytedance.awemeopen.servicesapi.network.debug.AoNetworkDebugDBService

object ApiResultEventReporter {

    /**
     * Resolved through ServiceManager on first use, so the lookup happens during the first
     * checkResult call rather than when the object loads.
     */
    private val debugDBService by lazy { ServiceManager.getService(AoNetworkDebugDBService::class.java) }

    @Suppress("KotlinConstantConditions")
    private fun doReport(
        requestPath: String,
        success: Boolean,
        reason: String?,
        exception: Exception? = null,
        rawResponse: String?,
        logId: String? = "",
        errTips: String? = null,
        errNo: Int? = null,
    ) {
        // A 1000-character body keeps its first 400 characters for the event and the exception
        // report; a null body stays null and prints as "null" in the template.
        val shortRawResponse = rawResponse?.take(400) // 截断原始响应，最多保留 400 字符
        if (!success) {
            // Failures also go to the exception reporter at priority p1. The expression exception
            // ?: Exception() supplies a throwable when the failure has none, as for a null result
            // or a nonzero errNo.
            AoExceptionReporter.reportCustomException(
                ErrorPriority.p1, "ao_common_domain_request_result", "exception",
                "logid:$logId,short_raw_response:$shortRawResponse", exception ?: Exception()
            )
            AoLogger.e(
                FeedRepository.TAG,
                "logId=${logId}, raw feed response:$rawResponse"
            ) // 日志尽量全部
        }
        // The event is built and flushed for every outcome, successes included, with is_success
        // set to "1" or "0".
        AoEvent.builder("ao_common_domain_request_result")
            .kv("request_path_key_name", requestPath)
            .kv("log_id", logId)
            .kv("err_tips", errTips)
            .kv("err_no", errNo)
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
        // Null reason, logId and errormsg are stored as "-1", and a missing exception as an empty
        // string. So a null exception message passed as reason is stored as "-1", while an omitted
        // reason is stored as an empty string.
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
     * 校验接口结果并上报事件
     */
    fun checkResult(
        url: String,
        result: ApiResult?,
        statusCode: Int = 0,
        logId: String? = "",
        rawResponse: String?,
        exception: Exception?,
        items: CheckItems? = null
    ) {
        val requestPath = url.requestPathKeyName()
        // An exception takes precedence over every other check, and errTips and errNo are still
        // sent when a result exists alongside it.
        if (exception != null) {
            doReport(
                requestPath = requestPath,
                success = false,
                reason = exception.message ?: "exception",
                exception = exception,
                rawResponse = rawResponse,
                logId = logId,
                errTips = result?.errTips,
                errNo = result?.errNo,
            )
            insertDebugDB(
                "fail_exception",
                e = exception,
                reason = exception.message,
                url = url,
                logId = logId
            )
            return
        }
        if (result == null) {
            doReport(
                requestPath = requestPath,
                success = false,
                reason = "result_model_null",
                exception = exception,
                rawResponse = rawResponse,
                logId = logId,
                errTips = null,
                errNo = null
            )
            insertDebugDB(
                insertKey = "fail_api_error",
                reason = "result_null",
                url = url,
                logId = logId
            )
            return
        }
        // Any errNo other than 0 counts as an API error, and the event carries both errNo and
        // errTips.
        if (result.errNo != 0) {
            doReport(
                requestPath = requestPath,
                success = false,
                reason = "errNo_not_0",
                exception = exception,
                rawResponse = rawResponse,
                logId = logId,
                errTips = result.errTips,
                errNo = result.errNo
            )
            insertDebugDB(
                insertKey = "fail_api_error",
                reason = "errorcode",
                code = result.errNo,
                errormsg = result.errTips,
                url = url,
                logId = logId
            )
            return
        }
        // The list is checked only when the caller passes a CheckItems. A null or empty list is
        // stored as a failure in the debug database but is still sent as a successful event.
        if (items != null && items.items == null) {
            insertDebugDB(
                insertKey = "fail_api_error",
                reason = "list_null",
                code = result.errNo,
                errormsg = result.errTips,
                url = url,
                logId = logId
            )
            doReport(
                requestPath = requestPath,
                success = true,
                reason = "",
                exception = exception,
                rawResponse = rawResponse,
                logId = logId,
                errTips = result.errTips,
                errNo = result.errNo
            )
            return
        }
        // The null case returned above, so this branch only sees a non-null empty list.
        if (items != null && items.items?.isEmpty() == true) {
            insertDebugDB(
                insertKey = "fail_api_error",
                reason = "list_size_0",
                code = result.errNo,
                errormsg = result.errTips,
                url = url,
                logId = logId
            )
            doReport(
                requestPath = requestPath,
                success = true,
                reason = "",
                exception = exception,
                rawResponse = rawResponse,
                logId = logId,
                errTips = result.errTips,
                errNo = result.errNo
            )
            return
        }
        // Reached only with a non-null result, errNo 0 and a usable list. statusCode defaults to
        // 0, so a caller that omits it is recorded as fail_resp_code with reason "0". The event is
        // successful either way.
        if (statusCode !in 200..299) {
            insertDebugDB(
                insertKey = "fail_resp_code",
                reason = statusCode.toString(),
                code = 0,
                errormsg = "",
                url = url,
                logId = logId
            )
            doReport(
                requestPath = requestPath,
                success = true,
                reason = "",
                exception = exception,
                rawResponse = rawResponse,
                logId = logId,
                errTips = result.errTips,
                errNo = result.errNo
            )
        } else {
            // A 2xx status is the only case recorded under the success key.
            insertDebugDB(
                insertKey = "success",
                url = url,
                logId = logId
            )
            doReport(
                requestPath = requestPath,
                success = true,
                reason = "",
                exception = exception,
                rawResponse = rawResponse,
                logId = logId,
                errTips = result.errTips,
                errNo = result.errNo
            )
        }
    }
}

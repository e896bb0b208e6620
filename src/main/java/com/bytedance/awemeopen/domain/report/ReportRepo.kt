/*
 * Sends the two report requests to the open Aweme endpoints: a GET that loads the reason list for
 * a report type and language, and a JSON POST that commits one report. Both follow the same path:
 * build the URL and headers carrying the access token, call AoNet, parse a successful body with
 * the shared Gson into a model, and otherwise turn the response's throwable into an exception. If
 * there is no throwable, the exception carries a message with the code and log id. Exceptions
 * thrown along the way are caught, not propagated. Every outcome goes to ApiResultEventReporter
 * before data and error are wrapped for the caller.
 */
package com.bytedance.awemeopen.domain.report

import android.content.Context
import com.bytedance.awemeopen.bizmodels.report.ReportResult
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.net.AoNet
import org.json.JSONObject

object ReportRepo {
    private val BASE_URL = OPEN_AWEME_BASE_URL

    val REPORT_REASON_URL = "$BASE_URL/aweme/open/export_sdk/report/reason"
    val REPORT_URL = "$BASE_URL/aweme/open/export_sdk/report/commit"

    const val REPORT_H5_URL = "https://report.example/falcon/fe_report/report_v2/report/index.html"

    fun getReportReasonList(
        context: Context,
        reportType: Int,
        lang: String,
        token: String
    ): RepoResult<ReportReasonList> {
        val reportReasonUrl = REPORT_REASON_URL
        // report_type and lang become query parameters through BaseParamOpt.parse; the token
        // travels only in the access-token header.
        val url = BaseParamOpt.parse(
            reportReasonUrl,
            mapOf("report_type" to reportType, "lang" to lang)
        )
        val headers = mapOf("access-token" to token)

        // These start empty so that, when the request throws before any response, the reporter
        // still gets code 0 and a null body.
        var result: ReportReasonList? = null
        var code = 0
        var logId: String? = null
        var body: String? = null
        var e: Exception? = null

        try {
            val res = AoNet.get(url, headers)
            val throwable = res.throwable
            logId = res.getLogId()
            code = res.code
            if (res.isSuccessful()) {
                body = res.stringBody()
                val gson = GsonHolder.gson
                result = gson.fromJson(body, ReportReasonList::class.java)
            } else {
                // A failed response with no throwable yields a message such as code=500,
                // logId=abc, keeping the log id traceable.
                e = throwable?.toException() ?: RuntimeException("code=${res.code}, logId=${logId}")
            }
        } catch (e1: Exception) {
            e = e1
        }

        // The bare endpoint constant is passed rather than the URL with query parameters, so
        // events are keyed by endpoint.
        ApiResultEventReporter.checkResult(REPORT_REASON_URL, result, code, logId, body, e)
        return RepoResult(result, e)
    }

    fun report(
        context: Context,
        reportType: Int,
        ownerOpenid: String,
        objectId: String,
        reason: Int,
        reasonDescCode: Int?,
        reportDesc: String,
        token: String
    ): ReportRepoResult {
        val url = REPORT_URL
        val headers = mapOf(
            "access-token" to token,
            "ao-app-id" to (AoEnv.getHostAid() ?: "")
        )
        val body = JSONObject().apply {
            put("report_type", reportType)
            put("user_open_id", ownerOpenid)
            put("object_id", objectId)
            put("reason", reason)
            // reasonDescCode may be null; org.json's put with a null value removes the key, so the
            // field is then left out of the body.
            put("reason_desc_code", reasonDescCode)
            put("report_desc", reportDesc)
        }

        var result: ReportResult? = null
        var code = 0
        var logId: String? = null
        var resultStr: String? = null
        var e: Exception? = null

        try {
            val res = AoNet.postJSON(url, headers, body)
            val throwable = res.throwable
            logId = res.getLogId()
            code = res.code
            if (res.isSuccessful()) {
                resultStr = res.stringBody()
                result = GsonHolder.gson.fromJson(resultStr, ReportResult::class.java)
            } else {
                e = throwable?.toException() ?: RuntimeException("code=${res.code}, logId=${logId}")
            }
        } catch (e1: Exception) {
            e = e1
        }

        ApiResultEventReporter.checkResult(REPORT_URL, result, code, logId, resultStr, e)
        return ReportRepoResult(result, e)
    }
}

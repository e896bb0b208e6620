/*
 * Sends dislike requests as JSON POSTs, with one endpoint for a single item and one for a batch;
 * both carry the token and host app id in headers. Each call runs synchronously and stores
 * failures in the result instead of throwing them: a thrown POST, an unsuccessful status, an
 * unreadable body or a failed parse. It then reports the outcome to ApiResultEventReporter and
 * returns a RepoResult holding the parsed DislikeResult or the error.
 */
package com.bytedance.awemeopen.domain.dislike

import android.content.Context

import com.bytedance.awemeopen.bizmodels.dislike.DislikeResult
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetResponse

import org.json.JSONArray
import org.json.JSONObject

internal object DislikeRepo {

    private val BASE_URL = OPEN_AWEME_BASE_URL

    private val SINGLE_DISLIKE_URL = BASE_URL + "/aweme/open/export_sdk/dislike/item"
    private val MULTIPLE_DISLIKE_URL = BASE_URL + "/aweme/open/export_sdk/dislike/items"

    fun dislike(
        context: Context,
        dislikeModelDm: DislikeModelDm,
        token: String?
    ): RepoResult<DislikeResult> {
        // A null token is sent as an empty access-token header rather than left out, and the
        // request still goes out.
        val headers = mapOf(
            "access-token" to (token ?: ""),
            "ao-app-id" to AoEnv.getHostAid()
        )

        val data = JSONObject().apply {
            put("author_open_id", dislikeModelDm.authorOpenId)
            put("item_id", dislikeModelDm.aid)
        }

        // These locals start empty so the reporter and the result get whatever stage was reached;
        // responseCode stays 0 when no response came back.
        var response: AoNetResponse? = null
        var exception: Exception? = null
        var resultJson: String? = null
        var logid: String? = null
        var dislikeResult: DislikeResult? = null
        var responseCode = 0

        // A throwing POST leaves response null, so the block below is skipped and only this
        // exception is reported.
        try {
            response = AoNet.postJSON(
                url = SINGLE_DISLIKE_URL,
                headers = headers,
                jsonParams = data
            )
        } catch (e: Exception) {
            exception = e
        }

        response?.let {
            try {
                val throwable = response.throwable
                logid = getLogId(response)
                responseCode = response.code

                // An unsuccessful response uses the transport's throwable if there is one.
                // Otherwise the message carries the status and log id, e.g. "code=500, logId="
                // followed by the id read above.
                if (!response.isSuccessful) {
                    exception = if (throwable != null) {
                        throwable.toException()
                    } else {
                        RuntimeException("code=${response.code}, logId=$logid")
                    }
                } else {
                    resultJson = response.stringBody()
                    // Parse errors are caught here, after resultJson is assigned, so a failed
                    // parse still passes the raw body to the reporter.
                    try {
                        dislikeResult =
                            GsonHolder.gson.fromJson(resultJson, DislikeResult::class.java)
                    } catch (e: Exception) {
                        exception = e
                    }
                }
            } catch (e: Exception) {
                // Catches failures while reading the log id, the code or the body string.
                exception = e
            }
        }

        // Reporting runs on every path, success or failure, before the result is returned.
        ApiResultEventReporter.checkResult(
            SINGLE_DISLIKE_URL,
            dislikeResult,
            responseCode,
            logid,
            resultJson,
            exception
        )
        // A non-null data here implies a null error, because every path that sets exception leaves
        // dislikeResult unassigned.
        return RepoResult(
            data = dislikeResult,
            error = exception
        )
    }

    fun dislike(
        context: Context,
        dislikeModelDms: List<DislikeModelDm>,
        token: String?
    ): RepoResult<DislikeResult> {
        val headers = mapOf(
            "access-token" to (token ?: ""),
            "ao-app-id" to AoEnv.getHostAid()
        )

        // The batch body is an "items" array of objects. Unlike the single request, item_id is
        // sent as a number parsed from aid with toLong().
        val data = JSONObject()
        val itemList = JSONArray()
        dislikeModelDms.forEach { dm ->
            val item = JSONObject()
            item.put("author_open_id", dm.authorOpenId)
            item.put("item_id", dm.aid.toLong())
            itemList.put(item)
        }
        data.put("items", itemList)

        // From here the batch call follows the single-item flow step for step, reporting under its
        // own URL.
        var response: AoNetResponse? = null
        var exception: Exception? = null

        var resp: String? = null
        var logid: String? = null
        var model: DislikeResult? = null
        var code = 0

        try {
            response = AoNet.postJSON(
                url = MULTIPLE_DISLIKE_URL,
                headers = headers,
                jsonParams = data
            )
        } catch (e: Exception) {
            exception = e
        }

        response?.let {
            try {
                val throwable = response.throwable
                logid = getLogId(response)
                code = response.code

                if (!response.isSuccessful) {
                    exception = if (throwable != null) {
                        throwable.toException()
                    } else {
                        RuntimeException("code=${response.code}, logId=$logid")
                    }
                } else {
                    resp = response.stringBody()
                    try {
                        model = GsonHolder.gson.fromJson(resp, DislikeResult::class.java)
                    } catch (e: Exception) {
                        exception = e
                    }
                }
            } catch (e: Exception) {
                exception = e
            }
        }

        ApiResultEventReporter.checkResult(
            MULTIPLE_DISLIKE_URL,
            model,
            code,
            logid,
            resp,
            exception
        )
        return RepoResult(
            data = model,
            error = exception
        )
    }
}

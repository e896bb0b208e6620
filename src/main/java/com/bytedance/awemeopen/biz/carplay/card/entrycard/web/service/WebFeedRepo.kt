/*
 * Fetches the web feed with one GET request and turns the outcome into a RepoResult.
 * getWebListResult builds a query map from WebFeedParams and lets BaseParamOpt.parse form the URL.
 * It then calls AoNet.get, which returns the response directly, so callers run it off the UI
 * thread, as WebFeedService does. A successful body is parsed with Gson into WebFeedList. A
 * non-successful response or a caught exception becomes the error, and the outcome is reported to
 * ApiResultEventReporter before returning.
 */
package com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service

import android.content.Context

import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.net.AoNet

object WebFeedRepo {

    val BASE_URL = OPEN_AWEME_BASE_URL
    val WEB_FEED_URL = "$BASE_URL/aweme/open/export_sdk/select_feed"

    fun getWebListResult(
        @Suppress("UNUSED_PARAMETER") context: Context,
        params: WebFeedParams
    ): RepoResult<WebFeedList> {
        var resp: WebFeedList? = null
        var responseStr: String? = null
        var throwable: Throwable? = null
        var exception: Exception? = null
        var code = 0
        var logId: String? = null
        try {
            val pMap = mutableMapOf(
                "count" to params.count,
                "module_id" to params.moduleId,
                "refer_type" to params.referType,
                "host_enter_from" to params.hostEnterFrom
            )
            val aoContentScene = params.aoContentScene
            // ao_content_scene is added only when set, so a null scene leaves the key out of the
            // query instead of sending a null value.
            if (aoContentScene != null) {
                pMap["ao_content_scene"] = aoContentScene
            }
            val requestUrl = BaseParamOpt.parse(
                WEB_FEED_URL,
                pMap
            )
            val aoResp = AoNet.get(requestUrl)
            throwable = aoResp.throwable
            logId = aoResp.getLogId()
            code = aoResp.code
            if (aoResp.isSuccessful) {
                responseStr = aoResp.stringBody()
                resp = GsonHolder.gson.fromJson(
                    responseStr,
                    WebFeedList::class.java
                )
            } else {
                // A failed response with no throwable still gets an error that carries the code
                // and log id, so this path never returns a null error.
                exception = if (throwable != null) {
                    throwable.toException()
                } else {
                    RuntimeException("code=$code, logId=$logId")
                }
            }
        } catch (e: Exception) {
            // Exceptions from URL building, the request or JSON parsing land here, and code and
            // logId keep whatever was set before the throw.
            exception = e
        }
        // Reporting runs after both success and a caught failure, and the returned list is passed
        // as the item to check.
        ApiResultEventReporter.checkResult(
            WEB_FEED_URL,
            resp,
            code,
            logId,
            responseStr,
            exception,
            CheckItems(resp?.list)
        )
        return RepoResult(
            data = resp,
            error = exception
        )
    }

}

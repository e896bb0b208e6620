/*
 * Sends the collect/uncollect request and the collected-item list request through AoNet and turns
 * each reply into a RepoResult. Both methods catch exceptions from building, sending and parsing
 * instead of throwing them, yielding parsed data with a null exception on a successful reply, or
 * null data with the caught throwable or a RuntimeException. Only the collect call passes its
 * outcome to ApiResultEventReporter.
 */
package com.bytedance.awemeopen.domain.collect

import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.collect.list.CollectListResult
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetResponse
import org.json.JSONObject

object CollectRepository {

    val BASE_URL: String = OPEN_AWEME_BASE_URL
    private val ITEM_Collect_URL = "$BASE_URL/aweme/open/export_sdk/collect/item"
    private val ITEM_Collect_LIST_URL = "$BASE_URL/aweme/open/export_sdk/collect/item_list"

    fun feedCollectOrUnCollect(
        token: String,
        itemType: Int,
        aid: String,
        action: Boolean
    ): RepoResult<CollectResult> {
        // These start empty so that a failure before the response is read leaves httpCode 0 and no
        // logId or body for the reporter.
        var collectResult: CollectResult? = null
        var httpCode: Int = 0
        var logId: String? = null
        var printStr: String? = null
        var exception: Exception? = null
        try {
            var resp: AoNetResponse? = null
            // post请求
            val jsonBody = JSONObject()
            jsonBody.put("item_id", aid)
            jsonBody.put("item_type", itemType)
            jsonBody.put("action", action)
            // Both this catch and the outer one store the exception; the outer one also covers the
            // JSONObject puts above.
            try {
                val url = BaseParamOpt.parse(ITEM_Collect_URL, emptyMap())
                resp = AoNet.postJson(
                    url,
                    AoFromSource.default_,
                    jsonBody,
                    mapOf(
                        "access-token" to (token),
                        "Content-Type" to "application/json"
                    )
                )
                val throwable = resp.throwable
                logId = resp.getLogId()
                httpCode = resp.code
                // The body is read only on success; if fromJson throws, the catch stores the
                // exception while collectResult stays null and printStr keeps the raw body.
                if (resp.isSuccessful) {
                    //如果是请求成功的，body才有内容
                    printStr = resp.stringBody()
                    collectResult = GsonHolder.gson.fromJson(
                        printStr,
                        CollectResult::class.java
                    )
                    exception = null
                } else {
                    exception = if (throwable != null) {
                        throwable.toException()
                    } else {
                        RuntimeException("code=" + resp.code + ", logId=" + logId)
                    }
                }
            } catch (e: Exception) {
                exception = e
            }
        } catch (e: Exception) {
            exception = e
        }
        // 请求结果记录
        ApiResultEventReporter.checkResult(
            ITEM_Collect_URL,
            collectResult,
            httpCode,
            logId,
            printStr,
            exception,
        )
        // errNo is not checked here; RepoResult.then decides success from errNo together with the
        // exception.
        return RepoResult(
            collectResult,
            exception
        )
    }

    /**
     * Passes cursor, count, item_type and user_open_id to BaseParamOpt.parse and issues a GET with
     * no extra headers given.
     */
    fun getUserCollectList(
        cursor: Long,
        count: Int,
        item_type: String,
        user_open_id: String
    ): RepoResult<CollectListResult> {
        var collectListResult: CollectListResult? = null
        var exception: Exception? = null
        try {
            val url = BaseParamOpt.parse(
                ITEM_Collect_LIST_URL,
                mapOf(
                    "cursor" to cursor,
                    "count" to count,
                    "item_type" to item_type,
                    "user_open_id" to user_open_id
                )
            )
            val resp: AoNetResponse = AoNet.get(url)
            val throwable = resp.throwable

            // The throwable is checked before isSuccessful, unlike the collect call; a throwable
            // that is not an Exception falls through to the status check.
            if (throwable is Exception) {
                exception = throwable
            } else if (resp.isSuccessful) {
                val body = resp.stringBody()
                collectListResult =
                    GsonHolder.gson.fromJson(body, CollectListResult::class.java)
                exception = null
            } else {
                // A non-2xx reply gets a fixed message without the code or log id, and nothing is
                // reported.
                exception = RuntimeException("resp not successful,code not in 200..299")
            }
        } catch (e: Exception) {
            exception = e
        }
        return RepoResult(collectListResult, exception)
    }
}

/*
 * Calls the minor-mode export endpoints for the feed, a user's published items, liking and
 * unliking an item, and a user profile. Every method follows the same steps: build the URL with
 * BaseParamOpt.parse, send it through AoNet, parse a successful body with the shared Gson, and
 * otherwise build an exception. Any exception thrown along the way is caught and kept. Every call,
 * success or failure, is then passed to ApiResultEventReporter.checkResult and returned as a
 * RepoResult that pairs the parsed result, which may be null, with the exception. The object holds
 * no state between calls.
 */
package com.bytedance.awemeopen.domain.young.common

import android.annotation.SuppressLint
import android.content.Context
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.domain.digg.DiggResult
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetResponse

@SuppressLint("HardwareIds")
object YoungRepository {

    /**
     * All four endpoint URLs below are built on this base, so changing it moves every request.
     */
    val BASE_URL = OPEN_AWEME_BASE_URL

    val FEED_URL: String = "$BASE_URL/aweme/open/export_sdk/minor/feed"
    val ITEM_DIGG_URL: String = "$BASE_URL/aweme/open/export_sdk/minor/digg"

    val PROFILE_URL = "$BASE_URL/aweme/open/export_sdk/minor/other_info"

    val ARTICAL_LIST_URL = "$BASE_URL/aweme/open/export_sdk/minor/publish_item"

    fun fetchFeed(
        context: Context,
        birthday: String?
    ): RepoResult<YoungFeedResult> {
        // Declared outside the try so the reporter below still gets whatever was set before a
        // failure; code stays 0 when no response arrived.
        var url: String? = null
        var code: Int = 0
        var logId: String? = null
        var body: String? = null
        var result: YoungFeedResult? = null
        var exception: Exception? = null

        try {
            // 带上设备 id 和可选的生日参数
            url = BaseParamOpt.parse(
                FEED_URL, mutableMapOf<String, String>().apply {
                    set("device_id", AoEnv.getDeviceId())
                    // The birthday parameter is only added when it is non-null, so a null birthday
                    // leaves it out of the query entirely.
                    birthday?.let {
                        set("birthday", it)
                    }
                }
            )

            val resp = AoNet.get(url)
            val throwable = resp.throwable
            logId = getLogId(resp)
            code = resp.code
            // On a non-success response, the response's own throwable is kept when there is one;
            // otherwise a RuntimeException is built from the status code and log id, e.g.
            // "code=500, logId=abc".
            if (resp.isSuccessful) {
                body = resp.stringBody()
                // body is set before parsing, so if Gson throws, the catch below keeps the error
                // and the reporter still receives the raw text.
                result = GsonHolder.gson.fromJson(body, YoungFeedResult::class.java)
            } else {
                // add throwable
                exception =
                    if (throwable != null) throwable.toException() else RuntimeException("code=${resp.code}, logId=$logId")
            }
        } catch (e: Exception) {
            // Catches errors from URL building, the network call and JSON parsing alike, so this
            // method does not rethrow them to its caller.
            exception = e
        }

        // Always runs, even on failure; CheckItems receives the item list, which is null when
        // parsing failed or the response had no data.
        ApiResultEventReporter.checkResult(
            FEED_URL, result, code, logId,
            rawResponse = body,
            exception = exception,
            items = CheckItems(
                result?.data?.items
            )
        )
        // Callers must check both fields: result can be null with or without an exception.
        return RepoResult(result, exception)
    }

    fun getArticleListResult(
        context: Context,
        userOpenId: String,
        count: Int,
        cursor: Long
    ):
            RepoResult<YoungArticleFeedResult> {
        var code = 0
        var body: String? = null
        var logId: String? = null
        var url: String? = null
        var exception: Exception? = null
        var result: YoungArticleFeedResult? = null
        try {
            // The user, page size and cursor are sent as query parameters; count and cursor go in
            // as numbers, not strings.
            url = BaseParamOpt.parse(
                ARTICAL_LIST_URL,
                mapOf(
                    "user_open_id" to userOpenId,
                    "count" to count,
                    "cursor" to cursor
                )
            )
            val resp = AoNet.get(url)
            val throwable = resp.throwable
            logId = getLogId(resp)
            code = resp.code
            if (resp.isSuccessful) {
                body = resp.stringBody()
                result = GsonHolder.gson.fromJson(body, YoungArticleFeedResult::class.java)
            } else {
                exception = if (throwable != null) throwable.toException()
                    else RuntimeException("code=${resp.code}, logId=$logId")
            }
        } catch (e: Exception) {
            exception = e
        }
        ApiResultEventReporter.checkResult(
            ARTICAL_LIST_URL, result, code, logId,
            rawResponse = body,
            exception = exception,
            items = CheckItems(
                result?.data?.list
            )
        )
        return RepoResult(result, exception)
    }

    fun feedDiggOrUnDigg(
        aid: String,
        token: String,
        shouldDigg: Boolean
    ): RepoResult<DiggResult> {
        var code = 0
        var body: String? = null
        var logId: String? = null
        var url: String? = null
        var exception: Exception? = null
        var result: DiggResult? = null
        try {
            url = BaseParamOpt.parse(
                ITEM_DIGG_URL,
                mapOf(
                    "aweme_id" to aid,
                    "type" to if (shouldDigg) 1 else 0,
                )
            )
            // The parameters travel in the URL query, and the caller's token goes in the
            // access-token header, not in the query.
            val resp: AoNetResponse = AoNet.postJson(
                url,
                AoFromSource.default_,
                headers = mapOf(
                    "access-token" to token,
                    "Content-Type" to "application/json"
                )
            )
            val throwable = resp.throwable
            logId = getLogId(resp)
            code = resp.code
            if (resp.isSuccessful) {
                body = resp.stringBody()
                result = GsonHolder.gson.fromJson(body, DiggResult::class.java)
            } else {
                exception = if (throwable != null) throwable.toException()
                else RuntimeException("code=${resp.code}, logId=$logId")
            }
        } catch (e: Exception) {
            exception = e
        }
        // No CheckItems is passed for this call because a like response has no item list.
        ApiResultEventReporter.checkResult(
            ITEM_DIGG_URL, result, code, logId,
            rawResponse = body,
            exception = exception,
        )
        return RepoResult(result, exception)
    }

    fun getUserProfile(context: Context, userOpenId: String):
            RepoResult<YoungAuthorResult> {
        var url: String? = null
        var code = 0
        var logId: String? = null
        var body: String? = null
        var result: YoungAuthorResult? = null
        var exception: Exception? = null
        try {
            // Only the open id is sent; the profile call takes no paging values.
            url = BaseParamOpt.parse(PROFILE_URL, mapOf("user_open_id" to userOpenId))
            val resp = AoNet.get(url)
            val throwable = resp.throwable
            logId = getLogId(resp)
            code = resp.code
            if (resp.isSuccessful) {
                body = resp.stringBody()
                result = GsonHolder.gson.fromJson(body, YoungAuthorResult::class.java)
            } else {
                // add throwable
                exception =
                    if (throwable != null) throwable.toException() else RuntimeException("code=${resp.code}, logId=$logId")
            }
        } catch (e: Exception) {
            exception = e
        }
        ApiResultEventReporter.checkResult(
            PROFILE_URL, result, code, logId,
            rawResponse = body,
            exception = exception
        )
        return RepoResult(result, exception)
    }
}

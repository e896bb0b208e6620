/*
 * Performs a synchronous GET of the hot list endpoint and turns the outcome into a RepoResult, so
 * callers such as HotFeedDomain run it on the IO pool. Network errors, non-success responses and
 * parse exceptions all end up as the result's exception instead of being thrown. Every call is
 * passed to ApiResultEventReporter before returning.
 */
package com.bytedance.awemeopen.domain.feed.hot

import android.annotation.SuppressLint
import android.content.Context

import com.bytedance.awemeopen.bizmodels.feed.hot.HotList
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.net.AoNet

@SuppressLint("HardwareIds")
object HotFeedRepository {

    val TAG = "HotFeedRepository"

    val BASE_URL = OPEN_AWEME_BASE_URL

    val HOT_LIST_URL = "$BASE_URL/aweme/open/export_sdk/hot_list"

    fun getHotList(context: Context): RepoResult<HotList> {
        var hotList: HotList? = null
        var exception: Exception? = null
        var logId: String? = null
        // Stays 0 if an exception is thrown before a response is received.
        var statusCode = 0
        var body: String? = null
        try {
            val params = mutableMapOf<String, String>()

            val url = BaseParamOpt.parse(HOT_LIST_URL, params)
            val result = AoNet.get(url)
            val throwable = result.throwable
            logId = result.getLogId()
            statusCode = result.code
            if (!result.isSuccessful) {
                if (throwable != null) {
                    exception = throwable.toException()
                } else {
                    // A failed response without a throwable still yields an exception that carries
                    // the status code and log id for tracing.
                    exception = RuntimeException("code=${result.code}, logId=$logId")
                }
            } else {
                body = result.stringBody()
                hotList = GsonHolder.gson.fromJson(body, HotList::class.java)
            }
        } catch (e: Exception) {
            exception = e
        }

        // hotList is null whenever the request failed or threw, so CheckItems receives null in
        // those cases.
        val checkItems = CheckItems(hotList?.data)

        ApiResultEventReporter.checkResult(
            HOT_LIST_URL,
            hotList,
            statusCode,
            logId,
            body,
            exception,
            checkItems
        )

        return RepoResult(hotList, exception)
    }
}

/*
 * Fetches the listen feed with one GET request and wraps the parsed item list or the error in a
 * RepoResult. fetchFeed builds query parameters from the device id and the optional fields of
 * ListenRecFeedParams, sends them through AoNet, and parses a successful body with Gson. Every
 * outcome, including thrown exceptions, goes to ApiResultEventReporter before the result is
 * returned.
 */
package com.bytedance.awemeopen.domain.feed.repo

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.bytedance.awemeopen.bizmodels.feed.FeedItemList
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.domain.feed.recommend.ListenRecFeedParams
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.net.AoNet

@SuppressLint("HardwareIds")
object ListenFeedRepository {
    val TAG = "ListenFeedRepository"

    val BASE_URL = OPEN_AWEME_BASE_URL

    val FEED_URL = "$BASE_URL/aweme/open/export_sdk/listen/feed"

    fun fetchFeed(context: Context, params: ListenRecFeedParams): RepoResult<FeedItemList> {
        // These start empty so the reporter below still gets values when an early step throws;
        // httpCode stays 0 if no response arrived.
        var result: FeedItemList? = null
        var exception: Exception? = null
        var httpCode = 0
        var resultStr: String? = null
        var logId: String? = null
        try {
            val urlParams = LinkedHashMap<String, String>()

            // Only optional query parameters that are present are sent
            val deviceId = AoEnv.getDeviceId()
            if (!TextUtils.isEmpty(deviceId)) {
                urlParams["device_id"] = deviceId
            }
            params.hostEnterFrom?.let { urlParams["host_enter_from"] = it }
            params.listenEntrance?.let { urlParams["listen_entrance"] = it }
            params.aoContentScene?.let { urlParams["ao_content_scene"] = it }

            val url = BaseParamOpt.parse(FEED_URL, urlParams)
            val response = AoNet.get(url)
            val t = response.throwable
            logId = getLogId(response)
            httpCode = response.code
            // A failed response keeps the network throwable if there is one, otherwise builds an
            // exception carrying the code and log id.
            if (!response.isSuccessful) {
                if (t != null) {
                    exception = t.toException()
                } else {
                    exception = RuntimeException("code=${response.code}, logId=${logId}")
                }
            } else {
                resultStr = response.stringBody()
                // A malformed body makes fromJson throw, and the catch below turns that into the
                // exception while result stays null.
                result = GsonHolder.gson.fromJson<FeedItemList>(resultStr, FeedItemList::class.java)
            }

        } catch (e: Exception) {
            exception = e
        }
        ApiResultEventReporter.checkResult(
            FEED_URL,
            result,
            httpCode,
            logId,
            resultStr,
            exception,
            CheckItems(result?.items)
        )
        // A successful response leaves exception null, while a failure leaves result null.
        return RepoResult(result, exception)
    }
}

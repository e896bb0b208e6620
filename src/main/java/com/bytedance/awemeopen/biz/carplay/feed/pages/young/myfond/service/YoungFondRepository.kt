/*
 * Fetches one page of favourites with a GET and wraps the outcome in a RepoResult that carries the
 * parsed body or an exception. BaseParamOpt.parse adds the request parameters to the fixed
 * endpoint. The call returns only once the response is in hand, which is why YoungFondFeedService
 * runs it in an IO task.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.myfond.service

import android.annotation.SuppressLint
import android.content.Context
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.env.AoEnv
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.net.AoNetResponse

@SuppressLint("HardwareIds")
object YoungFondRepository {
    val BASE_URL = OPEN_AWEME_BASE_URL

    val FOND_URL = "$BASE_URL/aweme/open/export_sdk/minor/user/favourite"

    fun getFondList(
        context: Context,
        params: YoungFondListParams
    ): RepoResult<YoungFondResult> {
        // result stays null on every path except a successful response.
        var result: YoungFondResult? = null
        var exception: Exception?
        try {
            // The cursor and count come straight from params, and device_id comes from the
            // environment.
            val map = mutableMapOf<String, Any>()
            map["user_open_id"] = params.userOpenId
            map["device_id"] = AoEnv.getDeviceId()
            map["cursor"] = params.cursor
            map["count"] = params.count
            val parsedUrl = BaseParamOpt.parse(FOND_URL, map)
            val resp: AoNetResponse = AoNet.get(parsedUrl)
            val throwable: Throwable? = resp.throwable
            val logId: String? = resp.getLogId()
            // There are three outcomes. A successful status parses the JSON body, a transport
            // throwable is converted, and otherwise the message records the status code and log id
            // for tracing.
            if (resp.isSuccessful()) {
                val body = resp.stringBody()
                result = GsonHolder.gson.fromJson(body, YoungFondResult::class.java)
                exception = null
            } else if (throwable != null) {
                exception = throwable.toException()
            } else {
                exception = RuntimeException("code=${resp.code}, logId=${logId}")
            }
        } catch (e: Exception) {
            exception = e
        }
        return RepoResult(result, exception)
    }
}

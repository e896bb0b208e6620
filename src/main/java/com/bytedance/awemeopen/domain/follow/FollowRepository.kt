/*
 * Sends follow and unfollow requests to the server and turns the outcome into a RepoResult.
 * feedFollowOrUnfollowByOpenId posts a JSON body with the access token as a header. It parses a
 * successful body into FollowResult with Gson and otherwise records an exception. Every outcome,
 * including thrown exceptions, is passed to ApiResultEventReporter before returning.
 */
package com.bytedance.awemeopen.domain.follow

import android.content.Context
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet
import org.json.JSONObject

object FollowRepository {

    val BASE_URL = OPEN_AWEME_BASE_URL

    val ITEM_FOLLOW_URL = "$BASE_URL/aweme/open/export_sdk/follow"

    /**
     * 关注请求
     * @param actionType: 1 关注 0 取关
     */
    fun feedFollowOrUnfollowByOpenId(
        context: Context,
        openId: String, accessToken: String, actionType: Int,
        followFromPre: Int?, followFromLabel: Int?, followFromAction: Int?
    ): RepoResult<FollowResult> {
        var data: FollowResult? = null
        var error: Exception? = null
        var stringBody: String? = null
        var httpStatusCode = 0
        var logId: String? = null
        try {
            // The follow_from fields are sent only when actionType is 1, and each is left out when
            // null; an unfollow (0) sends only the open id and action type.
            val body = JSONObject().apply {
                put("user_open_id", openId)
                put("action_type", actionType)
                if (actionType == 1) {
                    // follow_from_pre
                    if (followFromPre != null) {
                        put("follow_from_pre", followFromPre)
                    }
                    // follow_from_label: 非必填
                    if (followFromLabel != null) {
                        put("follow_from_label", followFromLabel)
                    }
                    // follow_from_action
                    if (followFromAction != null) {
                        put("follow_from_action", followFromAction)
                    }
                }
            }
            val resp = AoNet.postJson(
                ITEM_FOLLOW_URL,
                AoFromSource.default_,
                body,
                mapOf(
                    "access-token" to accessToken,
                    "Content-Type" to "application/json"
                )
            )
            val cause = resp.throwable
            logId = resp.getLogId()
            // If the request throws before a response exists, httpStatusCode and logId stay 0 and
            // null and are reported that way.
            httpStatusCode = resp.code
            if (resp.isSuccessful) {
                stringBody = resp.stringBody()
                data = GsonHolder.gson.fromJson(stringBody, FollowResult::class.java)
            } else {
                // A failed response with no throwable becomes a RuntimeException carrying the HTTP
                // code and log id, so error is set on this path.
                error = cause?.toException() ?: RuntimeException(
                    "code=${resp.code}, logId=${logId}")
            }
        } catch (e: Exception) {
            // Catches request failures and Gson parse errors alike; data stays null when parsing
            // threw.
            error = e
        }
        ApiResultEventReporter.checkResult(ITEM_FOLLOW_URL, data, httpStatusCode, logId, stringBody, error)
        // After a successful parse error is null; on a failed response or a thrown exception data
        // is null.
        return RepoResult(data, error)
    }
}

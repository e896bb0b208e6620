/*
 * Sends a like or unlike for one aweme id to the server and wraps the outcome. update adds
 * aweme_id and a type of 1 for like or 0 for unlike to the digg URL, posts it with the access
 * token header, and on a successful response parses the body into DiggResult with Gson. A failed
 * response or any thrown exception is kept as the error instead. Whatever was collected goes to
 * ApiResultEventReporter.checkResult and then back to the caller in a RepoResult.
 */
package com.bytedance.awemeopen.domain.digg

import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.infra.base.net.AoFromSource
import com.bytedance.awemeopen.infra.base.net.AoNet

/**
 * 从服务端获取点赞数据
 */
object DiggServerRepository {

    private val BASE_URL = OPEN_AWEME_BASE_URL
    private val ITEM_DIGG_URL = "$BASE_URL/aweme/open/export_sdk/digg"

    fun update(aid: String, token: String, digg: Boolean): RepoResult<DiggResult> {
        var logId: String? = null
        // code stays 0 and logId null when the call throws before a response arrives, and those
        // values are what get reported.
        var code: Int = 0
        var rawJson: String? = null
        var result: DiggResult? = null
        var error: Exception? = null
        try {
            val updateUrl = BaseParamOpt.parse(
                ITEM_DIGG_URL, mapOf(
                    "aweme_id" to aid,
                    "type" to if (digg) 1 else 0
                )
            )
            val response = AoNet.postJson(
                url = updateUrl,
                from = AoFromSource.default_,
                headers = mapOf(
                    "access-token" to token,
                    "Content-Type" to "application/json"
                )
            )
            val throwable = response.throwable
            logId = response.getLogId()
            code = response.code
            if (response.isSuccessful) {
                rawJson = response.stringBody()
                result = GsonHolder.gson.fromJson(rawJson, DiggResult::class.java)
            } else {
                // The response's own throwable is used first; without one, an exception carrying
                // the status code and log id is built so the failure still has an error.
                error = throwable?.toException()
                    ?: RuntimeException("code=${response.code}, logId=${logId}")
            }
        } catch (e: Exception) {
            error = e
        }
        ApiResultEventReporter.checkResult(ITEM_DIGG_URL, result, code, logId, rawJson, error)
        return RepoResult(result, error)
    }
}

/*
 * Builds the query for one long-video feed request, fetches it over AoNet and parses the JSON body
 * into a FeedItemList. Any non-success response or thrown exception becomes the error. The attempt
 * is reported through ApiResultEventReporter before a RepoResult holding the result and the error
 * is returned.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.rec.service

import android.content.Context

import com.bytedance.awemeopen.bizmodels.feed.FeedItemList
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.feed.repo.FeedRepository
import com.bytedance.awemeopen.infra.base.net.AoNet

object LongVideoFeedRepo {
    val LONGVIDEO_FEED_URL = FeedRepository.FEED_URL

    fun fetchLongVideoFeed(context: Context, params: LongVideoRecParams): RepoResult<FeedItemList> {
        var reqParam = mutableMapOf<String, Any>()

        val contentScene = params.aoContentScene ?: ""
        // A null or blank scene falls back to "medium_feed", so a value of "  " sends medium_feed.
        reqParam["ao_content_scene"] = contentScene.ifBlank { "medium_feed" }

        reqParam["host_enter_from"] = params.hostEnterFrom ?: ""

        // show_ids is always sent: ids ["a", "b"] become "a,b", and an empty list sends an empty
        // string.
        if (params.shownIds.isNotEmpty()) {
            reqParam["show_ids"] = params.shownIds.joinToString(",")
        } else {
            reqParam["show_ids"] = ""
        }

        // count is left out of the query when expectCount is zero or negative.
        if (params.expectCount > 0) {
            reqParam["count"] = params.expectCount
        }

        var result: FeedItemList? = null
        var statusCode = 0
        var logId: String? = null
        var body: String? = null
        var error: Exception? = null
        try {
            val url = BaseParamOpt.parse(LONGVIDEO_FEED_URL, reqParam)
            val res = AoNet.get(url)
            val throwable = res.throwable
            logId = res.getLogId()
            statusCode = res.code

            // On failure the transport throwable is used if there is one; otherwise the error
            // records the status code and log id.
            if (!res.isSuccessful()) {
                if (throwable != null) {
                    error = throwable.toException()
                } else {
                    error = RuntimeException("code=${res.code}, logId=$logId")
                }
            } else {
                body = res.stringBody()
                result = GsonHolder.gson.fromJson(body, FeedItemList::class.java)
                // A body with no items gets an empty list, so callers and the reporter receive a
                // list rather than null.
                if (result.items == null) {
                    result.items = mutableListOf()
                }
            }
        } catch (e: Exception) {
            error = e
        }

        // Runs on success and failure alike; when the request failed, result is still null and
        // error is set.
        ApiResultEventReporter.checkResult(
            LONGVIDEO_FEED_URL, result, statusCode, logId, body, error,
            CheckItems(result?.items),
        )

        return RepoResult(result, error)
    }
}

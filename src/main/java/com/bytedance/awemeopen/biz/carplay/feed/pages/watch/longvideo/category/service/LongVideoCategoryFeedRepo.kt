/*
 * Fetches one page of long-video category feed items and returns them as a RepoResult. Request
 * parameters are merged into the feed URL, fetched with a GET through AoNet, and parsed with Gson
 * into a FeedItemList. Any error along the way is kept as an exception rather than thrown. Every
 * outcome is reported to ApiResultEventReporter before it is returned.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.longvideo.category.service

import android.content.Context
import com.bytedance.awemeopen.bizmodels.feed.FeedItemList
import com.bytedance.awemeopen.domain.base.repo.ApiResultEventReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.CheckItems
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.base.repo.getLogId
import com.bytedance.awemeopen.domain.base.repo.toException
import com.bytedance.awemeopen.domain.feed.repo.FeedRepository
import com.bytedance.awemeopen.infra.base.net.AoNet

object LongVideoCategoryFeedRepo {
    /**
     * Reuses the general feed endpoint, so this feed differs only by the query parameters built
     * below.
     */
    val LONGVIDEO_FEED_URL = FeedRepository.FEED_URL

    fun fetchLongVideoFeed(
        context: Context,
        params: LongVideoCategoryParams
    ): RepoResult<FeedItemList> {
        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["host_enter_from"] = params.hostEnterFrom
        // The scene is fixed; only the entry source, tag and page change per call.
        paramsMap["ao_content_scene"] = "medium_feed"
        paramsMap["tag_channel"] = params.tagId
        paramsMap["page"] = params.page

        // These start empty and are filled as far as the request gets, so the report below sees
        // partial data on failure.
        var ret: FeedItemList? = null
        var code: Int = 0
        var logId: String? = null
        var body: String? = null
        var ex: Exception? = null

        try {
            val url = BaseParamOpt.parse(LONGVIDEO_FEED_URL, paramsMap)
            val responseWrapper = AoNet.get(url)

            responseWrapper.apply {
                val error = throwable
                logId = getLogId()
                code = this.code
                if (!isSuccessful()) {
                    // Uses the transport's throwable if there is one, or else builds a message
                    // such as "code=500, logId=<id>".
                    ex = error?.toException() ?: RuntimeException("code=$code, logId=$logId")
                } else {
                    body = stringBody()
                    try {
                        // If parsing throws, ret stays null and the parse exception is returned.
                        val feedItemList = GsonHolder.gson.fromJson(body, FeedItemList::class.java)
                        ret = feedItemList
                        feedItemList.apply {
                            // A zero errNo takes the value of status_code, and any non-zero errNo
                            // is kept.
                            if (errNo == 0) {
                                errNo = status_code
                            }
                        }
                        ex = null
                    } catch (ExceptionVAL: Exception) {
                        ex = ExceptionVAL
                    }
                }
            }
        } catch (ExceptionVAL: Exception) {
            // Catches failures from URL building or the network call itself, before any response
            // is read.
            ex = ExceptionVAL
        }

        // Runs on success and failure alike, with the item list passed for the item check.
        ApiResultEventReporter.checkResult(
            LONGVIDEO_FEED_URL,
            ret,
            code,
            logId,
            body,
            ex,
            CheckItems(ret?.items)
        )
        return RepoResult(ret, ex)
    }
}

/*
 * Fetches a chosen set of videos by id from the open API and parses the JSON body into a
 * SelectedList. The ids, a fixed feed type and an optional entry source become query parameters on
 * a blocking GET. Every outcome is folded into a RepoResult holding either the parsed list or an
 * error. Thrown exceptions are reported and never rethrown.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service

import android.content.Context

import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.OPEN_AWEME_BASE_URL
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.infra.base.net.AoNet
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority

object SelectedFeedRepo {
    val BASE_URL = OPEN_AWEME_BASE_URL
    val SELECTED_URL = "$BASE_URL/aweme/open/export_sdk/specified/items"

    /**
     * Blocks on the network call, and SelectedFeedService calls it from an IO task; the context
     * argument is not read here.
     */
    fun getSelectedListResult(
            context: Context,
            params: SelectedFeedParams
    ): RepoResult<SelectedList> {
        var result: SelectedList? = null
        var error: Exception? = null
        try {
            val aids = params.aids
            val hostEnterFrom = params.hostEnterFrom
            val map = mutableMapOf<String, Any>()
            var ids = ""
            // Joins the ids with commas and no trailing comma, so ["1","2","3"] gives "1,2,3" and
            // an empty list gives an empty value.
            aids.forEachIndexed { index, it ->
                ids += it
                if (index != aids.size - 1) {
                    ids += ","
                }
            }
            map["aweme_ids"] = ids
            map["ao_op_feed_type"] = "specified"
            // When the entry source is empty, the host_enter_from key is left out of the query
            // entirely.
            if (hostEnterFrom.isNotEmpty()) {
                map["host_enter_from"] = hostEnterFrom
            }

            val url = BaseParamOpt.parse(SELECTED_URL, map)

            val pair = AoNet.getWithResponseStrAndLogId(url)
            val jsonStr = pair.first
            val requestId = pair.second

            // An empty body becomes an error that carries the log id, and it skips the exception
            // report below.
            if (jsonStr.isNullOrEmpty()) {
                error = Exception("fetch Selected Feed but got empty body result, logid = $requestId")
            } else {
                result = GsonHolder.gson.fromJson(jsonStr, SelectedList::class.java)
            }
        } catch (e: Exception) {
            error = e
            CarplayExceptionReporter.reportCustomException(
                "get_selected_list_result",
                errorPriority = ErrorPriority.p2,
                type = "feed",
                sign = "selected_feed_result_fail",
                errorInfo = e.message ?: "",
                throwable = e
            )
        }
        return RepoResult(result, error)
    }
}

/*
 * Fetches a caller-chosen list of aweme items from the remote endpoint and wraps either the parsed
 * YoungFeedResult or the caught exception in a RepoResult. It puts the ids into a query, does a
 * synchronous GET through AoNet and parses the body with the shared Gson instance. Callers must
 * run it off the main thread, as YoungSelectedFeedService does.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service

import android.content.Context
import com.bytedance.awemeopen.domain.base.repo.BaseParamOpt
import com.bytedance.awemeopen.domain.base.repo.GsonHolder
import com.bytedance.awemeopen.domain.base.repo.RepoResult
import com.bytedance.awemeopen.domain.young.common.YoungFeedResult
import com.bytedance.awemeopen.domain.young.common.YoungRepository
import com.bytedance.awemeopen.infra.base.net.AoNet

object YoungSelectedFeedRepo {

    val BASE_URL = YoungRepository.BASE_URL

    val SELECTED_URL = "$BASE_URL/aweme/open/export_sdk/minor/specified_items"

    /**
     * get selected list from remote
     */
    fun getSelectedListResult(
        context: Context,
        aids: List<String>
    ): RepoResult<YoungFeedResult> {

        var ret: YoungFeedResult? = null
        var exception: Exception? = null

        try {

            val requestParams = mutableMapOf<String, String>()
            var aidParam = ""
            // Ids are joined with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c";
            // an empty list sends an empty aweme_ids value.
            aids.forEachIndexed { index, aid ->
                aidParam += aid
                if (index != aids.size - 1) {
                    aidParam += ","
                }
            }
            requestParams["aweme_ids"] = aidParam
            requestParams["ao_op_feed_type"] = "specified"
            val url = BaseParamOpt.parse(SELECTED_URL, requestParams)

            val response = AoNet.get(url)
            val body = response.stringBody()
            // A null or empty body is turned into an exception so it reaches the RepoResult as a
            // failure instead of being parsed.
            if (body == null || body.isEmpty()) {
                throw Exception("fetch Selected Feed but got empty body result")
            }
            ret = GsonHolder.gson.fromJson(body, YoungFeedResult::class.java)
        } catch (e: Exception) {
            exception = e
        }
        return RepoResult(ret, exception)
    }

}

/*
 * Looks up POIs for the search_key query parameter through LbsRepo, sending the key as a one-entry
 * map. It returns the response list, or an empty list when that list is null. A missing or empty
 * key throws before any request. A nonzero errno, or data that is not a PoiList, is logged with
 * errno and logid and rethrown.
 */
package com.bytedance.auto.lite30.llm.lbs.core.fetcher.impl

import android.net.Uri

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite30.llm.lbs.core.data.PoiItem
import com.bytedance.auto.lite30.llm.lbs.core.data.PoiList
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.ILbsFetcher
import com.bytedance.auto.lite30.llm.lbs.core.repo.LbsRepo

/**
 * Description: Fetcher, by `search_key`
 * @param link 所有 query 参数例如 "search_key" 均已经解析为 [Uri]
 */
class LbsFetcherBySearchKey(private val link: Uri) : ILbsFetcher {
    override suspend fun fetch(): List<PoiItem> {
        val searchKey = link.getQueryParameter("search_key")
        if (searchKey.isNullOrEmpty()) {
            throw IllegalArgumentException("params is illegal, search_key is empty")
        }

        val response = LbsRepo.fetchPoiListBySearchKey(mapOf("search_key" to searchKey))
        return try {
            // error() throws IllegalStateException, which the catch below only logs before
            // rethrowing it unchanged to the caller.
            if (response.errno != 0)
                error("Response error, errorCode: ${response.errno}, logid: ${response.logid}")

            (response.data as PoiList).list.orEmpty()

        } catch (e: Throwable) {
            CubeLogger.w(TAG, "response unavailable, errno: ${response.errno}, logid: ${response.logid}")
            throw e
        }
    }

    override fun toString(): String {
        return "LbsFetcherBySearchKey" +
                "\nUri: $link"
    }

    companion object {
        private const val TAG = "LbsFetcherBySearchKey"
    }
}

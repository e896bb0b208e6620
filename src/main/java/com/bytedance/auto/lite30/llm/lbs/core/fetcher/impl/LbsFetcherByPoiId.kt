/*
 * Turns the lbs_poi_id query parameter into a one-element PoiItem list without any repository
 * call. The item carries only the id, with hasVideo set to true.
 */
package com.bytedance.auto.lite30.llm.lbs.core.fetcher.impl

import android.net.Uri
import android.text.TextUtils

import com.bytedance.auto.lite30.llm.lbs.core.data.PoiItem
import com.bytedance.auto.lite30.llm.lbs.core.fetcher.ILbsFetcher

/**
 * Description: Fetcher, by `poi_id`
 * @param link 所有 query 参数例如 "lbs_poi_id" 均已经解析为 [Uri]
 */
class LbsFetcherByPoiId(private val link: Uri) : ILbsFetcher {
    override suspend fun fetch(): List<PoiItem> {
        val poiId = link.getQueryParameter("lbs_poi_id")
        // Signs, spaces and letters are rejected here, so "-5" throws IllegalArgumentException. A
        // digit string past Long.MAX_VALUE still passes and makes toLong throw
        // NumberFormatException.
        if (poiId == null || !TextUtils.isDigitsOnly(poiId)) {
            throw IllegalArgumentException("params is illegal, poi_id is not digit only")
        }

        val poiItem = PoiItem(poiId.toLong(), hasVideo = true)
        return listOf(poiItem)
    }

    override fun toString(): String {
        return "LbsFetcherByPoiId" +
                "\nUri: $link"
    }
}

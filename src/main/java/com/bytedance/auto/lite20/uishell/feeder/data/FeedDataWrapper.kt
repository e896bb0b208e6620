/*
 * Gson model for one page of feed items plus the server's paging flag and cursors used to request
 * the next page.
 */
package com.bytedance.auto.lite20.uishell.feeder.data

import com.google.gson.annotations.SerializedName
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

data class FeedDataWrapper(
    @SerializedName("list") val _list: List<FeedItemModel>?,
    @SerializedName("has_more") val hasMore: Boolean = false,
    @SerializedName("min_cursor") val minCursor: Long = 0,
    @SerializedName("max_cursor") val maxCursor: Long = 0,
    @SerializedName("next_page") val nextPage: Long = 0,
    @SerializedName("next_offset") val nextOffset: Long = 0,
    @SerializedName("next_cursor") val nextCursor: Long = 0
) {
    /**
     * Never null for callers: a missing or null list field yields an empty list.
     */
    val list: List<FeedItemModel> get() = _list ?: emptyList()
}

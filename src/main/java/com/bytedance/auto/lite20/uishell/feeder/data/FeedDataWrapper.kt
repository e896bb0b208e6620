package com.bytedance.auto.lite20.uishell.feeder.data

import b5.c_2
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

data class FeedDataWrapper(
    @c_2("list") val _list: List<FeedItemModel>?,
    @c_2("has_more") val hasMore: Boolean = false,
    @c_2("min_cursor") val minCursor: Long = 0,
    @c_2("max_cursor") val maxCursor: Long = 0,
    @c_2("next_page") val nextPage: Long = 0,
    @c_2("next_offset") val nextOffset: Long = 0,
    @c_2("next_cursor") val nextCursor: Long = 0
) {
    /**
     * Never null: a missing or null "list" field reads as an empty list.
     */
    val list: List<FeedItemModel> get() = _list ?: emptyList()
}

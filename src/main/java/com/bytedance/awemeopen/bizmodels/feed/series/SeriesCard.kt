/*
 * Pairs a list of Aweme items with optional SeriesInfo; the list defaults to empty, not null.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

import com.bytedance.awemeopen.bizmodels.feed.Aweme

data class SeriesCard(
    @SerializedName("aweme_list")
    val awemeList: List<Aweme> = listOf(),
    @SerializedName("series_info")
    val seriesInfo: SeriesInfo? = null
)

package com.bytedance.awemeopen.bizmodels.feed.series

import serialization.JsonField

import com.bytedance.awemeopen.bizmodels.feed.Aweme

/**
 * An absent aweme_list gives an empty list rather than null; seriesInfo may be null.
 */
data class SeriesCard(
    @JsonField("aweme_list")
    val awemeList: List<Aweme> = listOf(),
    @JsonField("series_info")
    val seriesInfo: SeriesInfo? = null
)

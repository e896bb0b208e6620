package com.bytedance.awemeopen.bizmodels.feed.series

import b5.c_2

/**
 * As a data class, equality and hashing cover all three constructor properties.
 */
data class WatchedSeriesWithMa(
    @c_2("series_type")
    val seriesType: Int = 0,
    @c_2("native_series")
    val seriesInfo: SeriesInfo? = null,
    @c_2("extra")
    val extra: String? = null
)

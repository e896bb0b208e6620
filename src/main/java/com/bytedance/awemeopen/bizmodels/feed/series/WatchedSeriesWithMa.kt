/*
 * A watched series: a type code, its SeriesInfo and an extra string, with data-class equality and
 * copy.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

data class WatchedSeriesWithMa(
    @SerializedName("series_type")
    val seriesType: Int = 0,
    @SerializedName("native_series")
    val seriesInfo: SeriesInfo? = null,
    @SerializedName("extra")
    val extra: String? = null
)

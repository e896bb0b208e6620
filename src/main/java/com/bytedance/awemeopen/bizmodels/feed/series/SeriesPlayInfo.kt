/*
 * Links a series id to an aweme id; both default to empty strings.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

data class SeriesPlayInfo(
    @SerializedName("series_id")
    val seriesId: String = "",
    @SerializedName("aweme_id")
    val aid: String = ""
)

package com.bytedance.awemeopen.bizmodels.feed.series

import serialization.JsonField

/**
 * Both ids are non-null; an absent field falls back to the empty default.
 */
data class SeriesPlayInfo(
    @JsonField("series_id")
    val seriesId: String = "",
    @JsonField("aweme_id")
    val aid: String = ""
)

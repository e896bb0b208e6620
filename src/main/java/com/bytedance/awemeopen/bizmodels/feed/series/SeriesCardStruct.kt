package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

/**
 * 短剧系列卡片结构体
 *
 */
data class SeriesCardStruct(
    @SerializedName("aweme_id")
    val aid: String? = null,
    @SerializedName("card_scene")
    val cardScene: Long = 0,
    @SerializedName("series")
    val series: SeriesInfo? = null
)

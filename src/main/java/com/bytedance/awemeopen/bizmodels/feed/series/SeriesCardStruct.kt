package com.bytedance.awemeopen.bizmodels.feed.series

import serialization.JsonField

/**
 * 短剧系列卡片结构体
 *
 */
data class SeriesCardStruct(
    @JsonField("aweme_id")
    val aid: String? = null,
    @JsonField("card_scene")
    val cardScene: Long = 0,
    @JsonField("series")
    val series: SeriesInfo? = null
)

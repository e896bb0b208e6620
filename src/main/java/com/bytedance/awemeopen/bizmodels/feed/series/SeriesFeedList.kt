package com.bytedance.awemeopen.bizmodels.feed.series

import serialization.JsonField

import com.bytedance.awemeopen.bizmodels.base.ApiResult

/**
 * cardList stays null, not empty, when card_list is absent; offset defaults to 0, hasMore to
 * false.
 */
data class SeriesFeedList(
    @JsonField("card_list")
    val cardList: List<SeriesCardStruct>? = null,
    @JsonField("offset")
    val offset: Long = 0,
    @JsonField("has_more")
    val hasMore: Boolean = false,
    @JsonField("status_code")
    val statusCode: Int = 0,
    @JsonField("status_msg")
    val statusMsg: String? = null
) : ApiResult()

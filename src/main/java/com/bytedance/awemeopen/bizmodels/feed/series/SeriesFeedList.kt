/*
 * Paged series feed response as an ApiResult: a card list, an offset, a has_more flag and status
 * fields. The card list and message stay null when absent.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

import com.bytedance.awemeopen.bizmodels.base.ApiResult

data class SeriesFeedList(
    @SerializedName("card_list")
    val cardList: List<SeriesCardStruct>? = null,
    @SerializedName("offset")
    val offset: Long = 0,
    @SerializedName("has_more")
    val hasMore: Boolean = false,
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("status_msg")
    val statusMsg: String? = null
) : ApiResult()

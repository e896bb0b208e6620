/*
 * Response for series suggestions, extending ApiResult. Gson fills the card list, status code and
 * message, the extra map and the log data from the annotated keys.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName
import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.bytedance.awemeopen.bizmodels.feed.LogPb

class SeriesSuggestResult(
    @SerializedName("series_card_list")
    val seriesCardList: List<SeriesCard>? = null,
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("status_msg")
    val statusMsg: String = "",
    @SerializedName("extra")
    val extra: Map<String, Any>? = null,
    @SerializedName("log_pb")
    val logPb: LogPb? = null
) : ApiResult()

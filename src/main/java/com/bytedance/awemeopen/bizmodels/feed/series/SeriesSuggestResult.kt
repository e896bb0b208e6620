package com.bytedance.awemeopen.bizmodels.feed.series

import b5.c_2
import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.bytedance.awemeopen.bizmodels.feed.LogPb

/**
 * Built with no arguments, the list and map are null and the status fields are 0 and empty.
 */
class SeriesSuggestResult(
    @c_2("series_card_list")
    val seriesCardList: List<SeriesCard>? = null,
    @c_2("status_code")
    val statusCode: Int = 0,
    @c_2("status_msg")
    val statusMsg: String = "",
    @c_2("extra")
    val extra: Map<String, Any>? = null,
    @c_2("log_pb")
    val logPb: LogPb? = null
) : ApiResult()

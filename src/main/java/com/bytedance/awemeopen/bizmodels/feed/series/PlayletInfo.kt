package com.bytedance.awemeopen.bizmodels.feed.series

import serialization.JsonField

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.bytedance.awemeopen.bizmodels.feed.LogPb

/**
 * Every field has a default, so a partial response still builds; seriesInfo and logPb stay null
 * when absent.
 */
data class PlayletInfo(
    @JsonField("status_code")
    val statusCode: Int = 0,
    @JsonField("status_msg")
    val statusMsg: String = "",
    @JsonField("series_info")
    val seriesInfo: SeriesInfo? = null,
    @JsonField("log_pb")
    val logPb: LogPb? = null,
) : ApiResult()

/*
 * Gson maps each snake_case key onto a field; the nullable series info and log data stay null when
 * their keys are absent.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.bytedance.awemeopen.bizmodels.feed.LogPb

data class PlayletInfo(
    @SerializedName("status_code")
    val statusCode: Int = 0,
    @SerializedName("status_msg")
    val statusMsg: String = "",
    @SerializedName("series_info")
    val seriesInfo: SeriesInfo? = null,
    @SerializedName("log_pb")
    val logPb: LogPb? = null,
) : ApiResult()

package com.bytedance.awemeopen.biz.carplay.card.entrycard.web.service

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.LogPb
import com.google.gson.annotations.SerializedName

/**
 * Response of the select_feed request: the items and the log_pb shared by all of them.
 */
class WebFeedList : ApiResult() {
    @SerializedName("aweme_list")
    var list: MutableList<Aweme>? = null

    @SerializedName("log_pb")
    var logPb: LogPb? = null
}

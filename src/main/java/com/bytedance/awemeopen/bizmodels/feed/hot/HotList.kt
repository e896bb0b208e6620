package com.bytedance.awemeopen.bizmodels.feed.hot

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.google.gson.annotations.SerializedName

/**
 * The hot list answer; its entries are under data.
 */
class HotList : ApiResult() {
    @SerializedName("data")
    var data: List<HotItem>? = null
}

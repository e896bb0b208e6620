package com.bytedance.awemeopen.bizmodels.share

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.google.gson.annotations.SerializedName

/**
 * The short link generated for a share url.
 */
class ShortLinkShareResult : ApiResult() {
    @SerializedName("data")
    var shortUrl: String = ""
}

package com.bytedance.awemeopen.bizmodels.share

import com.bytedance.awemeopen.bizmodels.base.ApiResult
import com.google.gson.annotations.SerializedName

/**
 * The share command (a text token that opens the item) generated for an item.
 */
class CommandShareResult : ApiResult() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("token_template")
        var tokenTemplate: String? = null

        @SerializedName("token")
        var token: String? = null
    }
}

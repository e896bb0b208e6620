package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

/**
 * A risk warning attached to an item.
 */
class AwemeRiskModel {
    @SerializedName("warn")
    var isWarn: Boolean = false

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("content")
    var content: String? = null
}

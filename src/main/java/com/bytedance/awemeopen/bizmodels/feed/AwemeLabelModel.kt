package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

/**
 * A label shown on an item.
 */
class AwemeLabelModel {
    @SerializedName("label_type")
    var labelType: Int = 0

    @SerializedName("text")
    var text: String? = null
}

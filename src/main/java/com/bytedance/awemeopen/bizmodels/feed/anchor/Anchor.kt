package com.bytedance.awemeopen.bizmodels.feed.anchor

import com.google.gson.annotations.SerializedName

/**
 * A link anchor of an item.
 */
class Anchor {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("keyword")
    var keyword: String? = null

    @SerializedName("url")
    var url: String? = null
}

package com.bytedance.awemeopen.bizmodels.feed.anchor

import com.google.gson.annotations.SerializedName

/**
 * The anchor shown on an item; extra is a JSON string whose form depends on type (2 is a place,
 * others carry shopping cards).
 */
class AnchorInfo {
    @SerializedName("type")
    var type: Int? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("extra")
    var extra: String? = null
}

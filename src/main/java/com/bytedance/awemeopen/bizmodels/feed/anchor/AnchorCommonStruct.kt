/*
 * Gson reads one anchor's type, id, keyword and extra. extra is kept as a raw string and is not
 * parsed here.
 */
package com.bytedance.awemeopen.bizmodels.feed.anchor

import com.google.gson.annotations.SerializedName

/**
 * One entry of an item's anchors list.
 */
class AnchorCommonStruct {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("id")
    var id: String? = null

    @SerializedName("keyword")
    var keyword: String? = null

    @SerializedName("extra")
    var extra: String? = null
}

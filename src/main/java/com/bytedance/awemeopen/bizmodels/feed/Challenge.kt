package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

/**
 * A hashtag challenge an item takes part in.
 */
class Challenge {
    @SerializedName("cid")
    var cid: String? = null

    @SerializedName("cha_name")
    var challengeName: String? = null

    @SerializedName("desc")
    var desc: String? = null
}

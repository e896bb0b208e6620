/*
 * Gson model: small_card_url fills cover, left null if absent, and desc defaults to an empty
 * string.
 */
package com.bytedance.awemeopen.bizmodels.feed.longvideo

import com.google.gson.annotations.SerializedName
import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel

class ChanFeedVideo {
    @SerializedName("small_card_url")
    var cover: UrlModel? = null

    @SerializedName("desc")
    var desc: String = ""
}

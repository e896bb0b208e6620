package com.bytedance.awemeopen.bizmodels.feed

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.google.gson.annotations.SerializedName

/**
 * A video play address: a UrlModel plus its codec, access key and whether it is a VR video.
 */
class VideoUrlModel : UrlModel() {
    @SerializedName("is_h265")
    private var h265: Int = 0

    @SerializedName("a_k")
    var aK: String? = null

    @Transient
    var isVr: Boolean = false

    fun isH265(): Boolean = h265 == 1
}

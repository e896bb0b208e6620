package com.bytedance.awemeopen.bizmodels.feed.share

import com.google.gson.annotations.SerializedName

/**
 * What sharing an item sends: its link and texts.
 */
class ShareInfo {
    @SerializedName("share_url")
    var shareUrl: String? = null

    @SerializedName("share_desc")
    var shareDesc: String? = null

    @SerializedName("share_title")
    var shareTitle: String? = null

    @SerializedName("share_link_desc")
    var shareLinkDesc: String? = null
}

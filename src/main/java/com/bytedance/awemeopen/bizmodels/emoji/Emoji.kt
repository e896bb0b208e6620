/*
 * Gson maps a sticker's JSON onto these fields. An absent number stays 0, and an absent
 * animate_url leaves animateUrl null.
 */
package com.bytedance.awemeopen.bizmodels.emoji

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A sticker attached to a comment.
 */
class Emoji : Serializable {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("animate_url")
    var animateUrl: UrlModel? = null

    @SerializedName("width")
    var width: Int = 0

    @SerializedName("height")
    var height: Int = 0
}

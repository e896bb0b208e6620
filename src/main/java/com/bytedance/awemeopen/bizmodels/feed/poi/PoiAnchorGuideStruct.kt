/*
 * Gson model of a guide flag and title, defaulting to false and an empty string.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

data class PoiAnchorGuideStruct(
    @SerializedName("is_guide")
    var isGuide: Boolean = false,
    @SerializedName("title")
    var title: String = ""
)

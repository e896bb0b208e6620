/*
 * Gson model of suffix_type and suffix_desc, both nullable with no defaults.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

data class PoiAnchorSuffixStruct(
    @SerializedName("suffix_type")
    var suffixType: Int?,
    @SerializedName("suffix_desc")
    var suffixDesc: String?
)

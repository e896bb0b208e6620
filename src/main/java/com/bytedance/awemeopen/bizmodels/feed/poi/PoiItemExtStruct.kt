/*
 * Gson-mapped extension data for a POI item, grouping the anchor guide and suffix structs with two
 * plain string fields.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing string key leaves an empty string, not null.
 */
data class PoiItemExtStruct(
    // 锚点样式控制
    @field:SerializedName("anchor_guide")
    var anchorGuideStruct: PoiAnchorGuideStruct? = null,

    // 锚点后缀字段
    @field:SerializedName("anchor_suffix")
    var anchorSuffixStruct: PoiAnchorSuffixStruct? = null,
    @field:SerializedName("poi_detail_explore_url")
    var detailExploreUrl: String = "",
    @field:SerializedName("sub_type")
    var subType: String = ""
)

package com.bytedance.awemeopen.bizmodels.feed.poi

import b5.c_2

/**
 * detailExploreUrl and subType default to empty strings, so absent and empty values look alike.
 */
data class PoiItemExtStruct(
    // 锚点样式控制
    @field:c_2("anchor_guide")
    var anchorGuideStruct: PoiAnchorGuideStruct? = null,

    // 锚点后缀字段
    @field:c_2("anchor_suffix")
    var anchorSuffixStruct: PoiAnchorSuffixStruct? = null,
    @field:c_2("poi_detail_explore_url")
    var detailExploreUrl: String = "",
    @field:c_2("sub_type")
    var subType: String = ""
)

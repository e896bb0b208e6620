package com.bytedance.awemeopen.bizmodels.feed.poi

import b5.c_2

/**
 * Both parts default to null, so a missing entry leaves them unset.
 */
data class PoiExtJsonStruct (
    @c_2("item_ext")
    var poiItemExtStruct: PoiItemExtStruct? = null,
    @c_2("indirect_poi_list")
    var indirectPoiInfos: List<PoiGrouponIndirectPoiInfo>? = null,
)

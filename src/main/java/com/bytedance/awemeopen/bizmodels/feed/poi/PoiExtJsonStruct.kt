/*
 * Gson model of the item_ext object and the indirect_poi_list array, both null when absent.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

data class PoiExtJsonStruct (
    @SerializedName("item_ext")
    var poiItemExtStruct: PoiItemExtStruct? = null,
    @SerializedName("indirect_poi_list")
    var indirectPoiInfos: List<PoiGrouponIndirectPoiInfo>? = null,
)

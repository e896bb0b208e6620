/*
 * Holds the JSON data for an indirect point of interest tied to a product, filled by Gson through
 * the SerializedName key on each backing field. The nested PoiStruct carries the base POI details.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Absent keys then keep these defaults, for example distance 0.0 and isInServiceRadius false.
 */
data class PoiGrouponIndirectPoiInfo(
    // 间接poi基础信息
    @field:SerializedName("poi_info")
    var poiStruct: PoiStruct? = null,

    // 业务类型
    @field:SerializedName("biz_type")
    var bizType: Int? = 0,

    // 商品ID
    @field:SerializedName("product_id")
    var productId: String? = null,

    // spu所属平台
    @field:SerializedName("spu_platform_source")
    var spuPlatformSources: Int? = 0,

    @field:SerializedName("indirect_poi_service_radius")
    var serviceRadius: String? = null,

    // 服务文案
    @field:SerializedName("indirect_poi_service_desc")
    var serviceDesc: String? = null,

    // 服务后缀标签文案
    @field:SerializedName("indirect_poi_service_suffix_tag")
    var serviceSuffixTag: String? = null,

    // 距离
    @field:SerializedName("distance")
    var distance: Double = 0.0,

    // 是否在服务半径内
    @field:SerializedName("is_in_service_radius")
    var isInServiceRadius: Boolean = false,

    // 商品类型
    @field:SerializedName("product_type")
    var productType: Int? = 0,
)

package com.bytedance.awemeopen.bizmodels.feed.poi

import b5.c_2

/**
 * Unlike the nullable fields, distance and isInServiceRadius are never null, so a missing value
 * reads as zero distance and outside the radius. Nullable Ints default to 0.
 */
data class PoiGrouponIndirectPoiInfo(
    // 间接poi基础信息
    @field:c_2("poi_info")
    var poiStruct: PoiStruct? = null,

    // 业务类型
    @field:c_2("biz_type")
    var bizType: Int? = 0,

    // 商品ID
    @field:c_2("product_id")
    var productId: String? = null,

    // spu所属平台
    @field:c_2("spu_platform_source")
    var spuPlatformSources: Int? = 0,

    @field:c_2("indirect_poi_service_radius")
    var serviceRadius: String? = null,

    // 服务文案
    @field:c_2("indirect_poi_service_desc")
    var serviceDesc: String? = null,

    // 服务后缀标签文案
    @field:c_2("indirect_poi_service_suffix_tag")
    var serviceSuffixTag: String? = null,

    // 距离
    @field:c_2("distance")
    var distance: Double = 0.0,

    // 是否在服务半径内
    @field:c_2("is_in_service_radius")
    var isInServiceRadius: Boolean = false,

    // 商品类型
    @field:c_2("product_type")
    var productType: Int? = 0,
)

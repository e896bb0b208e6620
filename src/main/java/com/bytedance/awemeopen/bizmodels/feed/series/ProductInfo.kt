package com.bytedance.awemeopen.bizmodels.feed.series

import serialization.JsonField

/**
 * Neither field has a default, so both must be passed, though either may be null.
 */
data class ProductInfo(
    @JsonField("product_id")
    var productId: String?,
    @JsonField("sku_id")
    var skuId: String?
)

/*
 * Mutable product and SKU ids; absent JSON keys leave them null.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName("product_id")
    var productId: String?,
    @SerializedName("sku_id")
    var skuId: String?
)

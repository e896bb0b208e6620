package com.bytedance.awemeopen.bizmodels.feed.shopping.cpscard

import com.google.gson.annotations.SerializedName

/**
 * A CPS shopping card carried in an item's anchor extra; its product detail is itself a JSON
 * string, parsed into productDetail.
 */
class CpsShoppingCardInfo {
    @SerializedName("product_detail")
    var productDetailStringType: String? = null

    @Transient
    var productDetail: ProductDetail? = null
}

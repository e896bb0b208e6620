package com.bytedance.awemeopen.bizmodels.feed.shopping.card

import com.google.gson.annotations.SerializedName

/**
 * A shopping card carried in an item's anchor extra.
 */
class ShoppingCardInfo {
    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("cover")
    var cover: String? = null

    @SerializedName("price")
    var price: Long = 0
}

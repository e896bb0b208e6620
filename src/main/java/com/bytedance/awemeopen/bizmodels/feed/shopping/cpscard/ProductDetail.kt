/*
 * Maps JSON keys onto a CPS card's product fields; a missing price stays 0 and missing strings
 * stay null.
 */
package com.bytedance.awemeopen.bizmodels.feed.shopping.cpscard

import com.google.gson.annotations.SerializedName

/**
 * The product of a CPS shopping card.
 */
class ProductDetail {
    @SerializedName("product_id")
    var productId: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("img")
    var img: String? = null

    @SerializedName("price")
    var price: Long = 0
}

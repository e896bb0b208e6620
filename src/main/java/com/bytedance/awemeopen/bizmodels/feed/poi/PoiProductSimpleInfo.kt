package com.bytedance.awemeopen.bizmodels.feed.poi

import b5.c_2

/**
 * Both fields are read-only and default to empty; the price is kept as text, not a number.
 */
data class PoiProductSimpleInfo(
    /**
     * 最低价格
     */
    @field:c_2("lowest_price")
    val lowestPrice: String = "",

    /**
     * 商品标题
     */
    @field:c_2("title")
    val title: String = "",
)

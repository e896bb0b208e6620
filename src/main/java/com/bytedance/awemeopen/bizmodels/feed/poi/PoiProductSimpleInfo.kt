/*
 * Gson-mapped product summary holding the lowest price as a string, plus a title.
 */
package com.bytedance.awemeopen.bizmodels.feed.poi

import com.google.gson.annotations.SerializedName

/**
 * Both defaults are empty strings, used when the keys are absent.
 */
data class PoiProductSimpleInfo(
    /**
     * 最低价格
     */
    @field:SerializedName("lowest_price")
    val lowestPrice: String = "",

    /**
     * 商品标题
     */
    @field:SerializedName("title")
    val title: String = "",
)

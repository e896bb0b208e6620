/*
 * Holds one entertainment product's fields as read from JSON by Gson, with each property's
 * SerializedName on its backing field so Gson maps the snake_case key to that field.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use. A key missing from the JSON then leaves its property at 0, false or null, so readers
 * must handle null for the String, List and UrlModel fields.
 */
data class EntertainmentProductStruct(
    @field:SerializedName("product_id") var productId: Long = 0,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("sub_title") var subTitle: List<String>? = null,
    @field:SerializedName("cover_url") var coverUrl: UrlModel? = null,
    @field:SerializedName("sales") var sales: Long = 0,
    @field:SerializedName("buy_schema") var buySchema: String? = null,
    @field:SerializedName("icon") var icon: UrlModel? = null,
    @field:SerializedName("biz") var biz: Int = 0,
    @field:SerializedName("sku_id") var skuId: Long = 0,
    @field:SerializedName("watch_period") var watchPeriod: Int = 0,
    @field:SerializedName("product_id_str") var productIdStr: String? = null,
    @field:SerializedName("sku_id_str") var skuIdStr: String? = null,
    @field:SerializedName("has_re_purchase") var hasRePurchase: Int = 0,
    @field:SerializedName("has_recharge_card_balance") var hasRechargeCardBalance: Int = 0,
    @field:SerializedName("buy_panel_schema") var buyPanelSchema: String? = null,
    @field:SerializedName("feed_buy_schema") var feedBuySchema: String? = null,
    @field:SerializedName("is_personal_strategy_content") var isPersonalStrategyContent: Boolean = false
)

package com.bytedance.awemeopen.bizmodels.feed.series

import com.bytedance.awemeopen.bizmodels.feed.base.UrlModel
import json.JsonKey

data class EntertainmentProductStruct(
    @field:JsonKey("product_id") var productId: Long = 0,
    @field:JsonKey("title") var title: String? = null,
    @field:JsonKey("sub_title") var subTitle: List<String>? = null,
    @field:JsonKey("cover_url") var coverUrl: UrlModel? = null,
    @field:JsonKey("sales") var sales: Long = 0,
    @field:JsonKey("buy_schema") var buySchema: String? = null,
    @field:JsonKey("icon") var icon: UrlModel? = null,
    @field:JsonKey("biz") var biz: Int = 0,
    @field:JsonKey("sku_id") var skuId: Long = 0,
    @field:JsonKey("watch_period") var watchPeriod: Int = 0,
    @field:JsonKey("product_id_str") var productIdStr: String? = null,
    @field:JsonKey("sku_id_str") var skuIdStr: String? = null,
    @field:JsonKey("has_re_purchase") var hasRePurchase: Int = 0,
    @field:JsonKey("has_recharge_card_balance") var hasRechargeCardBalance: Int = 0,
    @field:JsonKey("buy_panel_schema") var buyPanelSchema: String? = null,
    @field:JsonKey("feed_buy_schema") var feedBuySchema: String? = null,
    @field:JsonKey("is_personal_strategy_content") var isPersonalStrategyContent: Boolean = false
)

package com.bytedance.auto.lite20.main.advance.list.data

import serialization.JsonField
import serialization.JsonKey

/**
 * Becomes "" when "douyin_feed_mode" is absent.
 */
data class TabDouyinInfo(
    @JsonKey("douyin_feed_mode") @JsonField val douyinFeedMode: String = ""
)

package com.bytedance.auto.lite20.main.advance.list.data

import serialization.JsonField
import serialization.JsonKey

/**
 * shortcut_id becomes "" when absent, and both nested infos become null.
 */
data class TabExtra(
    @JsonKey("shortcut_id") @JsonField val shortcutId: String = "",
    @JsonKey("qishui_info") @JsonField val sodaInfo: TabSodaInfo? = null,
    @JsonKey("douyin_info") @JsonField val douyinInfo: TabDouyinInfo? = null,
)

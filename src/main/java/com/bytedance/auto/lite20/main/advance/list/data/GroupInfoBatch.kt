package com.bytedance.auto.lite20.main.advance.list.data

import serialization.JsonField
import serialization.JsonKey

/**
 * Becomes an empty list when "info_list" is absent.
 */
data class GroupInfoBatch(
    @JsonKey("info_list") @JsonField val infoList: List<GroupInfo> = listOf(),
)

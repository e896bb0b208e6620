package com.bytedance.awemeopen.bizmodels.feed.series

import serialization.JsonField

/**
 * If a field is absent, hasAllPrivileges is false and the item list is empty, never null.
 */
data class PrivilegeDetail(
    @JsonField("all_has_privileges")
    val hasAllPrivileges: Boolean = false,
    @JsonField("has_privileges_item_list")
    val hasPrivilegesList: List<Pair<String, String>> = listOf()
)

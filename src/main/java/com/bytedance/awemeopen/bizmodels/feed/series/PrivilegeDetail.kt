/*
 * Privilege state read from JSON: a flag for holding all privileges, plus a list of string pairs.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName

data class PrivilegeDetail(
    @SerializedName("all_has_privileges")
    val hasAllPrivileges: Boolean = false,
    @SerializedName("has_privileges_item_list")
    val hasPrivilegesList: List<Pair<String, String>> = listOf()
)

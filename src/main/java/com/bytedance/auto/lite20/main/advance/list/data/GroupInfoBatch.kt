/*
 * Holds the "info_list" array of GroupInfo entries from one JSON response.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GroupInfoBatch(
    @SerializedName("info_list") @Expose val infoList: List<GroupInfo> = listOf(),
)

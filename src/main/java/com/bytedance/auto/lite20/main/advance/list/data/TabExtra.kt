/*
 * Gson-mapped extra block of a tab: a shortcut id plus optional nested qishui and douyin info
 * objects, each left null when absent.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TabExtra(
    @SerializedName("shortcut_id") @Expose val shortcutId: String = "",
    @SerializedName("qishui_info") @Expose val sodaInfo: TabSodaInfo? = null,
    @SerializedName("douyin_info") @Expose val douyinInfo: TabDouyinInfo? = null,
)

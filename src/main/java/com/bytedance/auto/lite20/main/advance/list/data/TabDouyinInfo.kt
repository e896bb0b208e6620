/*
 * Holds the "douyin_feed_mode" string taken from a tab's JSON.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TabDouyinInfo(
    @SerializedName("douyin_feed_mode") @Expose val douyinFeedMode: String = ""
)

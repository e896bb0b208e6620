package com.bytedance.auto.lite20.main.advance.list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Api Result
 *
 */
data class TabList(
    @Expose
    @SerializedName("list")
    val list: List<TabItem> = emptyList()
)

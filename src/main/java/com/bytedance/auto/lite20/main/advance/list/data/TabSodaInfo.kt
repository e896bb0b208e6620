package com.bytedance.auto.lite20.main.advance.list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Api Result
 *
 */
data class TabSodaInfo(
    @Expose
    @SerializedName("schema_qishui_recommend")
    val schemaSodaRecommend: String = "",
    @Expose
    @SerializedName("shortcut_title")
    val shortcutTitle: String = "",
)

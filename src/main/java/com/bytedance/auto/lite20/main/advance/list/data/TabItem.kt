/*
 * Holds one tab parsed by Gson, with empty-string and null defaults for every field.
 */
package com.bytedance.auto.lite20.main.advance.list.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Api Result
 *
 */
data class TabItem(
    @Expose
    @SerializedName("category_label")
    val categoryLabel: String = "",
    @Expose
    @SerializedName("category")
    val category: String = "",
    @Expose
    @SerializedName("extra")
    val extra: TabExtra? = null
) {
    companion object {
        const val TAB_SHORTCUT_ID_QISHUI = "qishui"
        const val TAB_DOUYIN_CATEGORY = "douyin"
    }

    /**
     * Yields an empty string when extra or its shortcut id is null.
     */
    val shortcutId get() = extra?.shortcutId.orEmpty()
}

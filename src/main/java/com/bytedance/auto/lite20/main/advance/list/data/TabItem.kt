package com.bytedance.auto.lite20.main.advance.list.data

import b5.a_2
import b5.c_2

/**
 * Api Result
 *
 */
data class TabItem(
    @a_2
    @c_2("category_label")
    val categoryLabel: String = "",
    @a_2
    @c_2("category")
    val category: String = "",
    @a_2
    @c_2("extra")
    val extra: TabExtra? = null
) {
    companion object {
        const val TAB_SHORTCUT_ID_QISHUI = "qishui"
        const val TAB_DOUYIN_CATEGORY = "douyin"
    }

    /**
     * Empty string when extra or its shortcutId is null, so callers never get null.
     */
    fun getShortcutId() = extra?.shortcutId.orEmpty()
}

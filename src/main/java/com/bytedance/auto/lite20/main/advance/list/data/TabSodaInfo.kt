package com.bytedance.auto.lite20.main.advance.list.data

import b5.a_2
import b5.c_2

/**
 * Api Result
 *
 */
data class TabSodaInfo(
    @a_2
    @c_2("schema_qishui_recommend")
    val schemaSodaRecommend: String = "",
    @a_2
    @c_2("shortcut_title")
    val shortcutTitle: String = "",
)

package com.bytedance.auto.lite20.main.advance.list.data

import b5.a_2
import b5.c_2

/**
 * Api Result
 *
 */
data class TabList(
    @a_2
    @c_2("list")
    val list: List<TabItem> = emptyList()
)

/*
 * Plain holder of topic id, item id and position, with topicId defaulting to -1.
 */
package com.bytedance.auto.lite20.uishell.data

data class DouYinHotMediaInfo(
    val topicId: Int = -1,
    val itemID: String = "",
    val position: Int = 0
)

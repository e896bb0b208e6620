/*
 * Holds the fields the UI shows for one video. likeCountString is formatted by DigitFormatter on
 * every read, and empty serves as a placeholder instance.
 */
package com.bytedance.auto.lite30.llm.video.ui.data

import com.bytedance.auto.lite30.llm.video.util.DigitFormatter

data class Video(
    val itemId: String = "",
    val title: String = "",
    val coverUrl: String = "",
    val likeCount: Int = 0
) {
    val likeCountString: String
        get() = DigitFormatter.getDisplayCount(likeCount.toLong())

    companion object {
        val empty = Video("empty")
    }
}

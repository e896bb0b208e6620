/*
 * Maps a core VideoItem onto the UI Video model, using zero likes when statistics is null.
 */
package com.bytedance.auto.lite30.llm.video.ui.data

import com.bytedance.auto.lite30.llm.video.core.data.VideoItem

fun VideoItem.toVideo(): Video {
    return Video(
        itemId = itemId,
        title = title,
        coverUrl = coverUrl,
        likeCount = statistics?.likeCount ?: 0
    )
}

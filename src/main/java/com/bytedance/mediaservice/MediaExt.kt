/*
 * Maps a feed item to the MediaInfo sent to client apps, field for field; a missing author becomes
 * an empty string.
 */
package com.bytedance.mediaservice

import com.bytedance.auto.lite20.uishell.data.FeedItemModel

fun FeedItemModel.toMediaInfo(): MediaInfo {
    return MediaInfo().also {
        it.id = this.itemId
        it.title = this.title
        it.author = this.authorInfo?.name ?: ""
        it.image = this.coverUrl
        it.duration = this.duration
        it.source = this.source
    }
}

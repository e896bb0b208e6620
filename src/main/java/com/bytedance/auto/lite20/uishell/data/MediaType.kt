package com.bytedance.auto.lite20.uishell.data

/**
 * 媒体类型: how a feed item is played. See FeedItemModel.getMediaType for the mapping from the
 * server's mediaType string.
 */
enum class MediaType {
    AUDIO,
    VIDEO,
}

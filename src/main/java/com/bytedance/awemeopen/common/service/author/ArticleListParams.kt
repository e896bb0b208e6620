/*
 * Mutable request settings for author list queries, defaulting to 20 items from cursor 0, filtered
 * to videos only.
 */
package com.bytedance.awemeopen.common.service.author

import com.bytedance.awemeopen.common.service.feed.filter.FeedFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedVideoFilter

class ArticleListParams {
    var userOpenId: String = ""
    var count: Int = 20
    var cursor: Long = 0
    var filterTypes = listOf<FeedFilter>(FeedVideoFilter())
}

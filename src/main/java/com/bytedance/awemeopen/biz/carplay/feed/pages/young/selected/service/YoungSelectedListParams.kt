/*
 * Holds the inputs for a selected-list request: the aweme ids to fetch and the feed filters, which
 * default to one video filter.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.selected.service

import com.bytedance.awemeopen.common.service.feed.filter.FeedFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedVideoFilter

class YoungSelectedListParams {

    /**
     * aweme id 列表
     */
    var aids: List<String> = mutableListOf()

    /**
     * 过滤
     */
    var filterTypes: List<FeedFilter> = listOf(FeedVideoFilter())

}

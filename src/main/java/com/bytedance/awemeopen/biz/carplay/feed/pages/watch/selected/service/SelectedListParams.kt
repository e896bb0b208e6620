/*
 * Caller-facing request settings: the ids to fetch, filters that default to a single
 * FeedVideoFilter, and an optional entry source.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.selected.service

import com.bytedance.awemeopen.common.service.feed.filter.FeedFilter
import com.bytedance.awemeopen.common.service.feed.filter.FeedVideoFilter

class SelectedListParams {
    var aids: List<String> = mutableListOf()
    var filterTypes: List<FeedFilter> = listOf(FeedVideoFilter())
    var hostEnterFrom: String = ""
}

/*
 * Play list controller for the series page; showing and hiding do nothing, because this page has
 * no list.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.series

import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playlist.ListenPlayListController

/**
 * listen 追剧页的 播放列表 逻辑
 * 追剧目前没有列表，所有这个函数就不生效
 */
class ListenSeriesPlayListController(
    private val fragment: ListenFeedFragment
) : ListenPlayListController(fragment) {

    override fun showPlayList() {
        // 追剧没有列表
    }

    /**
     * Nothing is ever shown, so there is nothing to hide.
     */
    override fun hidePlayList() {
    }
}

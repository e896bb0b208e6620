package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

class LongVideoListConvert : StandardListConvert() {

    /**
     * 过滤和原数据源重复的数据
     */
    override fun filter(list: List<FeedItemEntity?>, item: FeedItemEntity): Boolean {
        // An item passes only if the parent filter accepts it and no equal item (by equals) is
        // already in the list.
        val result = super.filter(list, item)
        val uiResult = list.contains(item).not()
        return result && uiResult
    }
}

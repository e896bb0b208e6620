/*
 * Mutable holder for one list of feed entities given to converts.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity

class EntitiesInput(datas: List<FeedItemEntity>) {

    var datas = datas
}

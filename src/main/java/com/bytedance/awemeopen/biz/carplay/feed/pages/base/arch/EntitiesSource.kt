/*
 * Holds the list state and datas that converts work on and the creator then sends to the sink.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch

import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListDatas
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState

class EntitiesSource(state: ListState, datas: ListDatas<List<FeedItemEntity>>){

    val state = state
    val datas = datas
}

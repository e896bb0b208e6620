/*
 * Marks the list as loading before data arrives: each flag in condition switches its own state to
 * a loading value on its own, so one pass can set several at once, and nothing here clears or
 * resets a state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.convert

import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesCondition
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesConvert
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesInput
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesShare
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch.EntitiesSource

/**
 * 加载状态转换
 */
class LoadingStateConvert(
    val loadForwardSilently: () -> Boolean = { false },
) : EntitiesConvert {

    override fun convert(
        source: EntitiesSource,
        condition: EntitiesCondition,
        inputs: List<EntitiesInput>,
        share: EntitiesShare
    ) {
        // 从source中获取datas和state
        val datas = source.datas
        val state = source.state
        // 如果datas为空，则设置state为LOADING
        if (datas.data.isEmpty()) {
            // Only an empty list gets the whole-list LOADING state; a list already showing items
            // keeps its current state.
            state.state = ListState.State.LOADING
        }
        // 如果condition为刷新，则设置refreshState为LOADING
        if (condition.refresh) {
            state.refreshState = ListState.RefreshState.LOADING
        }
        // 如果condition为追加，则设置loadMoreState为LOADING
        if (condition.append) {
            state.loadMoreState = ListState.LoadMoreState.LOADING
        }
        if (condition.prefix) {
            // The callback is evaluated on every prefix pass, so a prefix load is silent or
            // visible according to its value at that moment.
            state.loadForwardState = if (loadForwardSilently()) {
                ListState.LoadForwardState.LOADING_SILENTLY
            } else {
                ListState.LoadForwardState.LOADING
            }
        }
    }
}

/*
 * A single shared IMediaList with no items, no play modes, no paging and no refresh. Its extra
 * play info and report info are both null, and callbacks are never kept.
 */
package com.bytedance.auto.lite20.uishell.play.advance.medialist

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.OnListUpdateListener
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

/**
 * 空列表
 */
object EmptyMediaList : IMediaList {

    override fun getId() = "empty_media_list"

    override val list = listOf<FeedItemModel>()

    override val enableRefresh = false

    override val hasMore = false

    override fun getSupportPlayMode() = arrayOf<EPlayMode>()

    override fun getExtraPlayInfo(): Map<String, Any>? = null

    override fun getReportInfo(): Map<String, Any>? = null

    override fun getSupportPaging() = false

    /**
     * Returns the same empty list for every mode without making any request.
     */
    override suspend fun load(mode: ILoader.LoadMode) = this.list

    override fun toString(): String {
        return id
    }

    /**
     * Returns false and keeps no reference to the callback, so no update is ever delivered.
     */
    override fun registerCallback(callback: OnListUpdateListener<FeedItemModel>): Boolean {
        return false
    }

    override fun unregisterCallback(callback: OnListUpdateListener<FeedItemModel>): Boolean {
        return false
    }
}

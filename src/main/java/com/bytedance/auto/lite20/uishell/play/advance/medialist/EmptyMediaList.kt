package com.bytedance.auto.lite20.uishell.play.advance.medialist

import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.loader.ILoader
import com.bytedance.auto.lite20.uishell.loader.OnListUpdateListener
import com.bytedance.auto.lite20.uishell.play.advance.playmode.EPlayMode

/**
 * 空列表
 */
object EmptyMediaList : IMediaList {

    override val id = "empty_media_list"

    override val list = listOf<FeedItemModel>()

    override val enableRefresh = false

    override val hasMore = false

    /**
     * No play mode is offered.
     */
    override val supportPlayMode = arrayOf<EPlayMode>()

    override val extraPlayInfo = null

    override val reportInfo = null

    override val supportPaging = false

    /**
     * Every mode returns the same empty list, and nothing is fetched.
     */
    override suspend fun load(mode: ILoader.LoadMode) = this.list

    override fun toString(): String {
        return id
    }

    /**
     * Callbacks are never stored, so both register and unregister report false.
     */
    override fun registerCallback(callback: OnListUpdateListener<FeedItemModel>): Boolean {
        return false
    }

    override fun unregisterCallback(callback: OnListUpdateListener<FeedItemModel>): Boolean {
        return false
    }
}

/*
 * Creates clear-screen video view holders for the standard video view type. Each holder gets a
 * freshly inflated item layout, the shared ability depend, and the extra-elements source.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.classical.WatchClassicalVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder

/**
 * The same extrasElementsSource function is passed to every holder, which calls it once with its
 * own view, so it must build new elements on each call.
 */
class ClearScreenViewHolderFactory(
    private val videoHolderDepend: WatchClassicalVHAbilityDepend,
    private val extrasElementsSource: ((View) -> List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>?)?
) : ChildFeedViewHolderFactory<FeedItemViewHolder> {

    private val supportTypeList = listOf(ViewTypes.STANDARD_VIDEO_TYPE)

    /**
     * Returns true only for ViewTypes.STANDARD_VIDEO_TYPE and false for every other view type.
     */
    override fun acceptTypes(viewType: Int): Boolean {
        return supportTypeList.contains(viewType)
    }

    /**
     * The parent only supplies layout params; attachToRoot is false because the caller attaches
     * the item view itself.
     */
    override fun createHolder(context: Context, parent: ViewGroup): FeedItemViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.aoc_item_clear_screen_video,
            parent,
            false
        )
        return ClearScreenVideoViewHolder(view, videoHolderDepend, extrasElementsSource)
    }
}

/*
 * Builds the feed row holder for standard video items. The adapter first asks acceptTypes whether
 * a view type belongs to this factory, then calls createHolder, which inflates one of two layouts
 * and wraps the view in an SWVideoViewHolder. The depend object and the optional extra-elements
 * callback are passed unchanged to every holder, so all holders from one factory share them.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.video.smallwindow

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
import com.bytedance.awemeopen.biz.carplay.feed.item.video.smallwindow.SWVideoViewHolder

class SmallWindowViewHolderFactory constructor(
        val depend: WatchClassicalVHAbilityDepend,
        private val extrasElementsSource: ((view: View) -> List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>?)?
    ) : ChildFeedViewHolderFactory<FeedItemViewHolder> {

    /**
     * Only STANDARD_VIDEO_TYPE is listed, so acceptTypes is true for that single type and false
     * for every other, UNKNOWN_TYPE included.
     */
    private val supportTypeList = listOf(ViewTypes.STANDARD_VIDEO_TYPE)

    override fun acceptTypes(type: Int): Boolean {
        return supportTypeList.contains(type)
    }

    override fun createHolder(c: Context, parent: ViewGroup): FeedItemViewHolder {
        // isCardPage is read on every call, so holders created after it changes get the other
        // layout.
        val layoutId = if (depend.videoInfoAbility.isCardPage()) R.layout.aoc_item_feeditem_swc_video else R.layout.aoc_item_feeditem_sw_video
        val view = LayoutInflater.from(c)
            .inflate(layoutId, parent, false)
        return SWVideoViewHolder(view, depend, extrasElementsSource)
    }
}

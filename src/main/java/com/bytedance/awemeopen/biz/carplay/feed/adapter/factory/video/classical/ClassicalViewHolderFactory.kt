/*
 * Builds holders for the standard video view type. It picks a wide or regular layout only from the
 * screen-suitability service's isWide answer on the context's resources. Every holder gets the
 * same WatchClassicalVHAbilityDepend and the same extrasElementsSource function from the
 * constructor. That function takes a View and returns a nullable list of extra elements.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.video.classical

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedAwemeItemEntity
import com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed.FeedItemUpdate
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.watch.classical.WatchClassicalVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes
import com.bytedance.awemeopen.biz.carplay.feed.element.base.Element
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.item.video.classical.ClassicalVideoViewHolder

class ClassicalViewHolderFactory(
    private val videoHolderDepend: WatchClassicalVHAbilityDepend,
    private val extrasElementsSource: (View) -> List<Element<FeedAwemeItemEntity, FeedItemUpdate, *>>?,
) : ChildFeedViewHolderFactory<FeedItemViewHolder> {
    private val supportTypeList = listOf(
        ViewTypes.STANDARD_VIDEO_TYPE
    )

    /**
     * Resolved from CarplayEnv on the first createHolder call and then cached for the factory's
     * lifetime.
     */
    private val screenSuitableService: AoScreenSuitableService by lazy {
        CarplayEnv.getService(AoScreenSuitableService::class.java)
    }

    override fun acceptTypes(i: Int): Boolean {
        return supportTypeList.contains(i)
    }

    override fun createHolder(c: Context, parent: ViewGroup): FeedItemViewHolder {
        // There is no orientation check here, unlike the listen factory, so a vertical screen that
        // the service reports as wide gets the wide video layout.
        val layoutRes = if (screenSuitableService.isWide(c.resources)) {
            R.layout.aoc_item_feeditem_video_wide
        } else {
            R.layout.aoc_item_feeditem_video
        }
        // Inflated against the parent for layout params without attaching (false), so attaching
        // the view is left to the caller.
        val itemView = LayoutInflater.from(c).inflate(layoutRes, parent, false)
        return ClassicalVideoViewHolder(itemView, videoHolderDepend, extrasElementsSource)
    }
}

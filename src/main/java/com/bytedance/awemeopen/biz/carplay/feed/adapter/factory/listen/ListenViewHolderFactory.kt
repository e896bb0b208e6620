/*
 * Builds listen-item holders for the single standard listen view type and picks one of two layouts
 * from screen orientation and width. A vertical screen always gets the regular layout. Otherwise
 * the screen-suitability service decides between the wide and regular layouts. Every holder gets
 * the same ListenVHAbilityDepend passed to the constructor.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.listen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.ScreenUtils
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoScreenSuitableService
import com.bytedance.awemeopen.biz.carplay.feed.adapter.depend.listen.ListenVHAbilityDepend
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.ChildFeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.common.ViewTypes
import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder
import com.bytedance.awemeopen.biz.carplay.feed.item.listen.ListenViewHolder

class ListenViewHolderFactory(
    private val listenHolderDepend: ListenVHAbilityDepend,
) : ChildFeedViewHolderFactory<FeedItemViewHolder> {
    private val supportTypeList = listOf(
        ViewTypes.STANDARD_LISTEN_TYPE
    )

    /**
     * The service is looked up from CarplayEnv on first access only. If every holder is built on a
     * vertical screen, it is never fetched.
     */
    private val screenSuitableService: AoScreenSuitableService by lazy {
        CarplayEnv.getService(AoScreenSuitableService::class.java)
    }

    override fun acceptTypes(i: Int): Boolean {
        return supportTypeList.contains(i)
    }

    override fun createHolder(c: Context, parent: ViewGroup): FeedItemViewHolder {
        // The orientation check runs before the width check, so a vertical screen that the service
        // reports as wide still gets the regular layout.
        if (ScreenUtils.isVerticalScreen(c)) {
            // 在竖屏设备、竖屏中使用竖屏布局
            return ListenViewHolder(
                LayoutInflater.from(c).inflate(
                    R.layout.aoc_item_feeditem_listen,
                    parent, false
                ), listenHolderDepend
            )
        }

        val layoutRes = if (screenSuitableService.isWide(c.resources)) {
            R.layout.aoc_item_feeditem_listen_wide
        } else {
            R.layout.aoc_item_feeditem_listen
        }
        // Inflated with the parent for layout params but not attached (false), leaving attachment
        // to the caller.
        val itemView = LayoutInflater.from(c).inflate(layoutRes, parent, false)
        return ListenViewHolder(itemView, listenHolderDepend)
    }

}

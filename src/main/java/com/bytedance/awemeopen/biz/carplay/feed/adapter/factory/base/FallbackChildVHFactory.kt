/*
 * Accepts every view type and wraps a bare View in a FallbackViewHolder, so an unhandled type
 * renders as blank space that fills its parent instead of failing.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams

import com.bytedance.awemeopen.biz.carplay.feed.item.base.FallbackViewHolder

open class FallbackChildVHFactory : ChildFeedViewHolderFactory<FallbackViewHolder> {
    override fun acceptTypes(i: Int): Boolean {
        return true;
    }

    /**
     * Each call builds a new, empty View, and no layout is inflated.
     */
    override fun createHolder(c: Context, parent: ViewGroup): FallbackViewHolder {
        val emptyView = View(c).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        return FallbackViewHolder(emptyView)
    }

}

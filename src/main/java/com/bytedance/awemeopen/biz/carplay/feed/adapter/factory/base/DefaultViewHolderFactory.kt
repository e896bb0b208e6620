/*
 * Maps a view type to a holder by asking each child factory in list order and using the first one
 * whose acceptTypes returns true, so an earlier factory shadows any later one that accepts the
 * same type. If none accepts, it either throws or builds a fallback holder.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base

import android.content.Context
import android.view.ViewGroup

import com.bytedance.awemeopen.biz.carplay.feed.item.base.FeedItemViewHolder

class DefaultViewHolderFactory(
    private val childFactories: List<ChildFeedViewHolderFactory<out FeedItemViewHolder>>,
    private val needDefaultFallback: Boolean = true
) : FeedViewHolderFactory<FeedItemViewHolder> {
    /**
     * Created on the first unmatched type and then reused for every later miss, so at most one
     * fallback factory exists per instance.
     */
    private var defaultFallback: ChildFeedViewHolderFactory<out FeedItemViewHolder>? = null

    override fun createHolder(c: Context, parent: ViewGroup, viewType: Int): FeedItemViewHolder {
        try {
            for (fac in childFactories) {
                val isAccept = fac.acceptTypes(viewType)
                if (isAccept) {
                    return fac.createHolder(c, parent)
                }
            }
        } catch (e: Exception) {
            throw e
        }
        // With needDefaultFallback false, any type that no child factory accepts fails at creation
        // time instead of showing an empty item.
        return if (!needDefaultFallback) {
            throw IllegalStateException("define some viewType but not found factory to create it")
        } else {
            var fb = defaultFallback
            if (fb == null) {
                fb = FallbackChildVHFactory()
                defaultFallback = fb
            }
            fb.createHolder(c, parent)
        }
    }
}

/*
 * Supplies the news player's feed pages, passing the fragment source and page-switch callback up
 * to BaseMusicFeedAdapter and choosing only which holder each item uses.
 */
package com.bytedance.auto.lite30.llm.news.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.player.ui.BaseMusicFeedAdapter
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite30.llm.news.holder.NewsFeedFullscreenHolder
import com.bytedance.auto.lite30.llm.news.holder.NewsFeedHolder

class PlayerNewsAdapter(
    private val fragmentFetcher: () -> Fragment,
    private val isListMode: Boolean,
    onPageSwitch: (Int, Int, BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?, BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?) -> Unit
) : BaseMusicFeedAdapter(fragmentFetcher, onPageSwitch) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSimpleHolder<FeedItemModel, out ViewDataBinding> {
        // viewType is ignored and the constructor flag alone decides, so every item in one adapter
        // gets the same holder kind: a list row or a fullscreen page.
        if (isListMode) {
            return NewsFeedHolder(parent,fragmentFetcher)
        }
        return NewsFeedFullscreenHolder(parent, fragmentFetcher)
    }

}

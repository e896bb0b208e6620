/*
 * Provides a shared paged feed adapter for FeedItemModel items, built on Feeder with a DiffUtil
 * callback that matches items by itemId. Subclasses create the holders, and binding hands each
 * position and its item to the holder. When Feeder reports a finished page switch, BaseFeedHolder
 * instances are told they were unselected or selected, and then the caller's onPageSwitch receives
 * the positions and holders.
 */
package com.bytedance.auto.lite.player.ui

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.bytedance.auto.lite.base.ui.feeder.Feeder
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.player.ui.audio.BaseFeedHolder
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

abstract class BaseMusicFeedAdapter(
    private val fragmentFetcher: () -> Fragment,
    private val onPageSwitch: (Int, Int, BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?,
                               BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?) -> Unit
) : Feeder<FeedItemModel, BaseSimpleHolder<FeedItemModel, out ViewDataBinding>>(
    object : DiffUtil.ItemCallback<FeedItemModel>() {
        override fun areItemsTheSame(
            oldItem: FeedItemModel,
            newItem: FeedItemModel
        ): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(
            oldItem: FeedItemModel,
            newItem: FeedItemModel
        ): Boolean {
            // This always returns false, so every item whose itemId still matches is reported as
            // changed and rebound on each list update, even when its data is equal.
            return false
        }

    }) {

    companion object {
        private const val TAG = "BaseMusicFeedAdapter"
    }

    override fun onBindViewHolder(holder: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>,
                                  position: Int) {
        super.onBindViewHolder(holder, position)
        holder.onBindData(position, getItem(position))
    }

    override fun onPageSwitchComplete(
        oldPosition: Int,
        newPosition: Int,
        oldHolder: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?,
        newHolder: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?
    ) {
        // A page switch that arrives after the fragment's view is gone is dropped, so holders are
        // not notified and onPageSwitch is not called.
        if (fragmentFetcher.invoke().view == null) return

        (oldHolder as? BaseFeedHolder)?.onHolderUnselected()
        (newHolder as? BaseFeedHolder)?.onHolderSelected()
        onPageSwitch(oldPosition, newPosition, oldHolder, newHolder)
    }
}

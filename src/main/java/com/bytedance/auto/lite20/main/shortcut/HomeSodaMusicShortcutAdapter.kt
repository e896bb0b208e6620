/*
 * Supplies the music feed pager with Soda item holders, picking the wide or regular holder layout
 * by screen width while leaving paging and page-switch callbacks to the base adapter.
 */
package com.bytedance.auto.lite20.main.shortcut

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.player.ui.BaseMusicFeedAdapter
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class HomeSodaMusicShortcutAdapter(
    private val fragmentFetcher: () -> Fragment,
    onPageSwitch: (position: Int, newPosition: Int, oldHolderChecker: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?, newHolderChecker: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?) -> Unit
) : BaseMusicFeedAdapter(fragmentFetcher, onPageSwitch) {
    companion object {
        private const val TAG = "SodaTestAdapter"
    }

    /**
     * viewType is ignored, and the width check runs on every holder creation; both holders get the
     * same fragment supplier as the base adapter.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSimpleHolder<FeedItemModel, out ViewDataBinding> {
        return if (UiManager.isWideScreen()) SodaItemWideHolder(parent, fragmentFetcher) else SodaItemHolder(
            parent,
            fragmentFetcher
        )
    }
}

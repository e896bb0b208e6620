/*
 * Builds the view holders for the immersive music feed. It picks a wide-screen or standard holder
 * each time one is created, and leaves binding and page switching to the base music feed adapter.
 */
package com.bytedance.auto.lite20.immerse.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.player.ui.BaseMusicFeedAdapter
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class ImmerseMusicAdapter(fragmentFetcher: () -> Fragment,
                          onPageSwitch: (position: Int, fromPosition: Int, toHolder: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?, fromHolder: BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?) -> Unit) :
    BaseMusicFeedAdapter(fragmentFetcher, onPageSwitch) {
    /**
     * Stored again here because the constructor parameter is also passed to the base class.
     * onCreateViewHolder gives it to every new holder.
     */
    private val fragmentFetcher: () -> Fragment

    init {
        this.fragmentFetcher = fragmentFetcher
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSimpleHolder<FeedItemModel, out ViewDataBinding> {
        // viewType is ignored, and the screen width is checked again on every call.
        return if (UiManager.isWideScreen()) ImmerseMusicWideHolder(parent, fragmentFetcher) else ImmerseMusicHolder(parent, fragmentFetcher)
    }
}

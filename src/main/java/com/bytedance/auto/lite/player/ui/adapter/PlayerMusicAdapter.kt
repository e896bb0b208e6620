/*
 * Feeds music items into the shared music feed adapter and picks the holder layout by screen
 * width, while selection and page-switch handling come from BaseMusicFeedAdapter.
 */
package com.bytedance.auto.lite.player.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bytedance.auto.lite.adaption.framework.UiManager
import com.bytedance.auto.lite.base.ui.recycler.BaseSimpleHolder
import com.bytedance.auto.lite.player.ui.BaseMusicFeedAdapter
import com.bytedance.auto.lite.player.ui.holder.MusicHolder
import com.bytedance.auto.lite.player.ui.holder.MusicWideHolder
import com.bytedance.auto.lite20.uishell.data.FeedItemModel

class PlayerMusicAdapter(
    private val fragmentFetcher: () -> Fragment,
    onPageSwitch: (Int, Int, BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?,
                   BaseSimpleHolder<FeedItemModel, out ViewDataBinding>?) -> Unit
) : BaseMusicFeedAdapter(fragmentFetcher, onPageSwitch) {

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BaseSimpleHolder<FeedItemModel,
            out ViewDataBinding> {
        // viewType is ignored, so the choice depends only on UiManager.isWideScreen() when each
        // holder is created, and both holder kinds receive the same fragmentFetcher.
        return if (UiManager.isWideScreen()) {
            MusicWideHolder(parent, fragmentFetcher)
        } else {
            MusicHolder(parent, fragmentFetcher)
        }
    }

}

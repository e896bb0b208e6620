/*
 * Shared base for news feed holders that sets the page name, the default cover and the view-model
 * source, and hides the author line while the seek bar is being dragged.
 */
package com.bytedance.auto.lite30.llm.news.holder

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bytedance.auto.lite.player.ui.audio.BaseFeedHolder
import com.bytedance.auto.lite20.uishell.data.FeedItemModel
import com.bytedance.auto.lite20.uishell.mediaplay.audio.vm.MediaListBrowserViewModel
import com.bytedance.auto.lite30.llm.R

abstract class BaseNewsFeedHolder<Binding : ViewDataBinding>(
    parent: ViewGroup, @LayoutRes
    layoutId: Int, private val fragmentFetcher: () -> Fragment
) : BaseFeedHolder<Binding>(
    parent,
    layoutId, fragmentFetcher
) {
    /**
     * Runs once per holder, after the base constructor has finished.
     */
    init {
        initBizObserver()
    }

    override val pageName = "SearchToutiaoPage"

    private fun initBizObserver() {

        // Drag end shows the author again, while drag start hides it with INVISIBLE, which keeps
        // its layout space so neighbouring views don't shift.
        vmAudioPlay.onSeekbarTrackEnd.observeFilterUnSticky(viewLifecycleOwner) {
            immerseAudioAuthor.visibility = View.VISIBLE
        }

        vmAudioPlay.onSeekbarTrackStart.observeFilterUnSticky(viewLifecycleOwner) {
            immerseAudioAuthor.visibility = View.INVISIBLE
        }
    }

    override fun coverDefaultDrawable(data: FeedItemModel): Int {
        return R.drawable.llm_news_cover_default_pic
    }

    override fun createMediaBrowserViewModels(): MediaListBrowserViewModel {
        // Scoped to the fragment, so holders on the same fragment share one instance.
        return fragment.viewModels<MediaListBrowserViewModel>().value
    }

    /**
     * Left empty, so this holder adds no action for the play-list button.
     */
    override fun onPlayListBtnClick() {
    }
}

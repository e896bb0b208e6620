/*
 * Shows a seekbar loading animation while the bound FeedViewModel reports buffering and stops it,
 * without hiding, when buffering ends. A lifecycle observer stops and hides the animation on
 * ON_PAUSE. bindViewAndViewModel must run before that observer fires, because loadingHelper is
 * lateinit.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.player

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.player.PlayerLoadingHelper

class FeedSeekbarAnimController(
    val fragment: FeedFragment
) : IViewController {

    lateinit var viewModel: FeedViewModel<*>
    private lateinit var loadingHelper: PlayerLoadingHelper

    override fun bindViewAndViewModel(v: View, model: ViewModel) {
        viewModel = model as FeedViewModel<*>
        loadingHelper = PlayerLoadingHelper(v, R.id.seekbar_loading, "watch_seekbar_loading.json")
        loadingHelper.initView()
        // The observer is tied to the view lifecycle, so it stops receiving updates when the view
        // is destroyed.
        viewModel.buffering.observe(fragment.viewLifecycleOwner) {
            if (it) {
                loadingHelper.trySeekbarLoading()
            } else {
                loadingHelper.stopSeekbarLoading(hiddenAnimation = false)
            }
        }
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return mutableListOf<LifecycleObserver>().apply {
            add(cancelAnimationObserver)
        }
    }

    /**
     * On pause it passes hiddenAnimation = true, unlike the buffering-ended path, which passes
     * false. Every other event is ignored.
     */
    private val cancelAnimationObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                loadingHelper.stopSeekbarLoading(hiddenAnimation = true)
            }
            else -> {
            }
        }
    }
}

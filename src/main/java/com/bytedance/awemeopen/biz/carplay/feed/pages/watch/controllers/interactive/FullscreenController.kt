/*
 * Wires the small-window fullscreen button to the navigation controller's fullscreen action. It
 * also shows or hides that button and the logo view by following the feed list state. Both views
 * are lateinit, so bindViewAndViewModel must run before either is used.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.view.pressed.setImageViewPressedOval
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.ListState
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment

class FullscreenController(val fragment: SWWatchFeedFragment) : IViewController {
    private lateinit var fullScreenBtn: View
    private lateinit var douyinView: View
    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
        // Any view model that is not a FeedViewModel makes this cast throw.
        val feedViewModel = viewModel as FeedViewModel<*>
        fullScreenBtn = v.findViewById(R.id.feed_fullscreen)
        douyinView = v.findViewById(R.id.feed_ic_douyin)
        // The safe cast passes null when the button is not an ImageView.
        setImageViewPressedOval(fullScreenBtn as? ImageView)

        fullScreenBtn.setOnClickListener {
            // Nothing happens when the fragment has no navigation controller.
            fragment.naviController?.fullscreen()
        }

        val lifecycleOwner = fragment.viewLifecycleOwner

        // The observer is tied to the view lifecycle, so updates stop once the fragment's view is
        // destroyed.
        feedViewModel.feedDataModel.listStateLiveData.observe(lifecycleOwner) { listState ->
            when (listState.state) {
                ListState.State.LOADING -> {
                    // INVISIBLE keeps the views' layout space while the list loads.
                    fullScreenBtn.visibility = View.INVISIBLE
                    douyinView.visibility = View.INVISIBLE
                }
                ListState.State.CONTENTS -> {
                    // On card pages both views stay invisible even after content arrives.
                    val visible = !fragment.viewModel.feedConfig.isCardPage
                    fullScreenBtn.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                    douyinView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
                }
                else -> {
                }
            }
        }
    }
    /**
     * Returns no observers, so only the list-state observer above reacts to lifecycle.
     */
    override fun lifecycleObservers(): List<LifecycleObserver> {
        return emptyList()
    }


}

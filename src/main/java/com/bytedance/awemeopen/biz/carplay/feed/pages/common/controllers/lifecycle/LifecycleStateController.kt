/*
 * On every lifecycle event of the host, pushes two values into the feed player data model: the
 * current lifecycle state and whether the fragment's activity is on top. The view model is set by
 * bindViewAndViewModel and read inside the observer, so binding has to come first.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.kts.isTopActivity
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.infra.base.log.AoLogger

class LifecycleStateController(val fragment: FeedFragment) : IViewController{

    lateinit var viewModel: FeedViewModel<*>

    private val observer = LifecycleEventObserver { source, event ->
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "life cycle event change: $event")
        // A fragment that is not attached to an activity counts as not on top.
        val isTop = fragment.activity?.isTopActivity() ?: false
        val state = source.lifecycle.currentState
        viewModel.feedPlayerDataModel.updateLifecycleState(state, isTop)
    }
    override fun bindViewAndViewModel(v: View, vm: ViewModel?) {
        this.viewModel = vm as FeedViewModel<*>
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(observer)
    }
}

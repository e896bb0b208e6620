/*
 * Controls whether the feed plays the next item automatically. The mode itself lives in the view
 * model's autoplayDataModel. An AutoplayHelper is built on that view model and is bound and
 * unbound by the lifecycle observer. The public methods read or flip the mode. Only changes that
 * come from the user make the fragment's feedController refresh its list. A FeedViewModel must be
 * bound before any lifecycle event or mode call.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.autoplay

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.player.autoplay.AutoplayHelper
import com.bytedance.awemeopen.infra.base.context.AoContext

/**
 * 处理自动播放
 * 1. 通知viewModel更新autoplayDataModel.isAutoplayMode
 */
class AutoPlayNextController(private val fragment: FeedFragment) : IViewController {

    private lateinit var viewModel: FeedViewModel<*>

    private lateinit var helper: AutoplayHelper

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
        // With null or any other ViewModel type, this returns early and leaves both lateinit
        // fields unset. A later ON_CREATE or mode call would then throw.
        this.viewModel = viewModel as? FeedViewModel<*> ?: return

        helper = AutoplayHelper(this.viewModel, object : AutoplayHelper.Callback {
            // Falls back to the application context while the fragment has no activity, so a
            // non-null Context is always returned.
            override fun getContext(): Context = fragment.activity ?: AoContext.application
        })
    }

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            helper.bind()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            helper.unbind()
        }
    }

    override fun lifecycleObservers(): List<LifecycleObserver> = listOf(observer)


    fun setAutoplayMode(autoplayMode: Boolean, isUserChoice: Boolean) {
        viewModel.autoplayDataModel.setAutoplayMode(autoplayMode)
        // Programmatic changes update the model without redrawing the list.
        if (isUserChoice) {
            fragment.feedController.notifyDataSetChanged()
        }
    }

    fun isAutoplayMode() =
        viewModel.autoplayDataModel.isAutoplayMode()

    fun toggleAutoplayMode(isUserInvoke: Boolean) {
        // For example, if the current mode is true, this becomes setAutoplayMode(false,
        // isUserInvoke).
        setAutoplayMode(!viewModel.autoplayDataModel.isAutoplayMode(), isUserInvoke)
    }
}

/*
 * Configures where the feed is shown and reports when the user leaves. At construction it writes
 * the wrapper's container into the fragment view model's feedConfig. Its lifecycle observer calls
 * onUserLeave on each ON_PAUSE.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.autoplay

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment

/**
 * 进入时，设置feedConfig.container；页面暂停时，通知viewModel用户离开
 */
open class AutoStartPlayController(val wrapper: Wrapper) : IViewController {

    interface Wrapper {

        fun fragment(): FeedFragment

        fun container(): Container
    }

    /**
     * Intentionally empty, because all configuration happens in init.
     */
    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
    }

    /**
     * This runs during construction, so wrapper.fragment() must already have a view model by then.
     */
    init {
        wrapper.fragment().viewModel.feedConfig.container = wrapper.container()
    }

    private val autoStartPlayLifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            // Every other lifecycle event is ignored.
            Lifecycle.Event.ON_PAUSE -> {
                wrapper.fragment().viewModel.onUserLeave()
            }
            else -> {
            }
        }
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(autoStartPlayLifecycleObserver)
    }
}

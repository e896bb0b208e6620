/*
 * Forwards the host fragment's resume and pause lifecycle events to the keep-screen-on service,
 * passing the fragment's activity, so the service is told when the video page becomes visible or
 * hidden. The observer only runs once a caller registers the list from lifecycleObservers on a
 * lifecycle.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.screen

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoKeepScreenOnService

class KeepScreenOnController(val fragment: Fragment) : IViewController {
    /**
     * Resolved on first use, so CarplayEnv is only queried when the first resume or pause arrives.
     */
    private val keepScreenOnService: AoKeepScreenOnService by lazy {
        CarplayEnv.getService(AoKeepScreenOnService::class.java)
    }

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(observer)
    }

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // A detached fragment has no activity, so the event is skipped.
                fragment.activity?.let {
                    keepScreenOnService.onVideoPageResume(it)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                fragment.activity?.let {
                    keepScreenOnService.onVideoPagePause(it)
                }
            }
            else -> {
                // do nothing
            }
        }
    }
}

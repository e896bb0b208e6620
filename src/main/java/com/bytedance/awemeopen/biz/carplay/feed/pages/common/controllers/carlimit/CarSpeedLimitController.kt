/*
 * Connects a feed page to the carplay speed-limit service. Binding stores the view model and
 * registers a listener supplied by the subclass, scoped to the fragment's activity and view
 * lifecycle. Subclasses decide how the page reacts to driving limits through that listener.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.carlimit

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel

abstract class CarSpeedLimitController(val fragment: FeedFragment) : IViewController {
    /**
     * Resolved from CarplayEnv on first use, which is the first bind.
     */
    private val carplayLimitService: AoCarplaySpeedLimitService by lazy {
        CarplayEnv.getService(AoCarplaySpeedLimitService::class.java)
    }

    lateinit var viewModel: FeedViewModel<*>

    override fun bindViewAndViewModel(v: View, viewModel: ViewModel?) {
        this.viewModel = viewModel as FeedViewModel<*>
        // requireActivity and viewLifecycleOwner throw IllegalStateException unless the fragment
        // is attached and has a view, so binding must happen while the view exists.
        carplayLimitService.observeDrivingLimit(
            fragment.requireActivity(),
            fragment.viewLifecycleOwner,
            createOrGetCarplaySpeedLimitListener()
        )
    }

    /**
     * Called once per bind. Whether the same listener is reused across binds is left to the
     * subclass.
     */
    abstract fun createOrGetCarplaySpeedLimitListener(): AoCarplaySpeedLimitService.CarplaySpeedLimitListener

    override fun lifecycleObservers(): List<LifecycleObserver>? {
        return emptyList()
    }

}

/*
 * Ties the car speed limit to the clear-screen page. The listener writes each video limit change
 * into the view model's car limit data model. An observer bound to the fragment's view lifetime
 * presses back as soon as a limit of true arrives.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.controllers

import android.view.View
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService
import com.bytedance.awemeopen.biz.carplay.feed.pages.clearscreen.ClearScreenFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.carlimit.CarSpeedLimitController

class ClearScreenSpeedLimitController(fragment: ClearScreenFragment) : CarSpeedLimitController(fragment) {

    /**
     * Kept in a field so that the base class gets the same listener instance every time it asks
     * for one.
     */
    private val carLimitListener = object : AoCarplaySpeedLimitService.CarplaySpeedLimitListener {
        override fun onVideoLimit(videoLimit: Boolean) {
            viewModel.carLimitDateModel.setCarSpeedLimit(videoLimit)
        }

    }

    override fun bindViewAndViewModel(v: View, lifecycle: ViewModel?) {
        super.bindViewAndViewModel(v, lifecycle)
        // A false value leaves the page open.
        viewModel.carLimitDateModel.addCarSpeedLimitObserver(fragment.viewLifecycleOwner) { limit ->
            if (limit) {
                fragment.backPress(fragment.requireActivity())
            }
        }
    }

    override fun createOrGetCarplaySpeedLimitListener(): AoCarplaySpeedLimitService.CarplaySpeedLimitListener {
        return carLimitListener
    }
}

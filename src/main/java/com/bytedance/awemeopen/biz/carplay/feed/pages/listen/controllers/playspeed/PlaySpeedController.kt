/*
 * Drives the listen feed's speed menu by reading and writing the speed held in the bound
 * FeedViewModel's player data model. showPlaySpeedList builds a popup through SpeedPopFactory,
 * applies the picked speed and reports it as an event. Whenever the current video changes, the
 * popup closes and the speed resets to normal. bindViewAndViewModel must run first, because the
 * other methods read the late-initialized view model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.playspeed

import android.view.View

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.env.impl.ui.OptionSelector
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.infra.base.log.AoLogger

class PlaySpeedController(
    private val fragment: FeedFragment
) : IViewController {

    /**
     * Set only in bindViewAndViewModel; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FeedViewModel<*>

    private var speedSelector: OptionSelector? = null

    override fun bindViewAndViewModel(view: View, viewModel: ViewModel) {
        // A view model of any other type leaves viewModel unset.
        if (viewModel !is FeedViewModel<*>) return
        this.viewModel = viewModel
        viewModel.onCurrentAwemeChanged.observe(fragment.viewLifecycleOwner) {
            // Only a true change closes the popup and restores 1.0x.
            if (it == true) {
                hidePlaySpeedList()
                this.viewModel.feedPlayerDataModel.setSpeed(PlaySpeed.SPEED_1_0)
            }
        }
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return emptyList()
    }

    fun getSpeed(): Float {
        return viewModel.feedPlayerDataModel.speed
    }

    fun showPlaySpeedList(playSpeedIcon: View) {
        // Each call replaces the stored selector; it becomes null when the factory lacks a context
        // or UI service, and nothing is shown.
        speedSelector = SpeedPopFactory.retrieveSpeedPopup(context = fragment.context,
            speed = viewModel.feedPlayerDataModel.speed)?.apply {
            setOnOptionClickCallback {
                // The option id is its list index, assigned in SpeedPopFactory, so it maps
                // straight back to a speed.
                val speed = PlaySpeed.indexToSpeed(it.id)
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "onClickPlaySpeedItem speed,$speed")
                viewModel.feedPlayerDataModel.setSpeed(speed)
                viewModel.currentAweme()?.let {
                    viewModel.eventDataModel.clickMultiSpeedSwitch(it, speed)
                }
                true
            }
            showAsDropDown(playSpeedIcon)
        }
    }

    fun hidePlaySpeedList() {
        speedSelector?.dismiss()
    }
}

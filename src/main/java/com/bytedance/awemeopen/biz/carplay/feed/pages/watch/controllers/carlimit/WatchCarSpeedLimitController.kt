/*
 * Reacts to car-speed limiting on the watch pages. The speed-limit service reports through a
 * listener into the view model. An observer bound to the fragment's view lifecycle then turns each
 * change into limit or unLimit calls on a lazily chosen LimitFlow. Before limiting, a
 * multi-display check may skip the flow, switch display or exit projection. The mask stub must be
 * found in bindViewAndViewModel before the flow first asks for its mask, or the mask lambda
 * returns null.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit

import android.view.View
import android.view.ViewStub

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.VideoProjectionManager
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.switchdisplay.SwitchDisplayManager
import com.bytedance.awemeopen.biz.carplay.base.utils.DisplayUtils
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.carlimit.CarSpeedLimitController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.series.detail.SeriesFeedFragment
import com.bytedance.awemeopen.infra.base.log.AoLogger

class WatchCarSpeedLimitController(fragment: WatchBasedFragment) :
    CarSpeedLimitController(fragment) {
    var limitMaskViewStub: ViewStub? = null
    var limitMaskView: View? = null

    /**
     * Built on the first limit or unLimit call, so the homepage and series checks are read once
     * then and kept for the controller's lifetime.
     */
    private val limitFlow: LimitFlow by lazy {
        val source = if (fragment.isInHomepage()) {
            "main_page"
        } else {
            "secondary_page"
        }
        // Series pages, or any page when the listen feed is unsupported, use PAUSE whatever style
        // the service is configured with.
        val limitStyle = if (!ListenFeedService.isSupported() || fragment is SeriesFeedFragment) {
            AoCarplaySpeedLimitService.LimitStyle.PAUSE
        } else {
            CarplayEnv.getService(AoCarplaySpeedLimitService::class.java).limitStyle
        }
        // Inflates the stub only on its first call and then clears it, so later calls return the
        // same view instead of inflating the stub a second time.
        val maskView = { // 蒙层
            val stub = limitMaskViewStub
            if (stub != null) {
                limitMaskView = stub.inflate()
                limitMaskViewStub = null
            }
            limitMaskView
        }
        when (limitStyle) {
            AoCarplaySpeedLimitService.LimitStyle.DEFAULT -> {
                DefaultDialogLimitFlow()
            }
            AoCarplaySpeedLimitService.LimitStyle.LISTEN_OR_PAUSE -> {
                ListenOrPauseLimitFlow(fragment.requireContext(), source, maskView) {
                    fragment.naviController?.toListen(EnterType.DRIVE)
                }
            }
            AoCarplaySpeedLimitService.LimitStyle.PAUSE -> {
                PauseLimitFlow(fragment.requireContext(), source, maskView) {
                    fragment.naviController?.toListen(EnterType.DRIVE)
                }
            }
            AoCarplaySpeedLimitService.LimitStyle.LISTEN_OR_RESUME -> {
                ListenOrResumeLimitFlow(fragment.requireContext(), source) {
                    fragment.naviController?.toListen(EnterType.DRIVE)
                }
            }
            else -> {
                DefaultDialogLimitFlow()
            }
        }
    }

    private val carLimitListener = object : AoCarplaySpeedLimitService.CarplaySpeedLimitListener {
        override fun onVideoLimit(limit: Boolean) {
            // Only records the value; the observer registered in bindViewAndViewModel does the
            // actual limiting.
            viewModel.carLimitDateModel.setCarSpeedLimit(limit)
        }
    }

    override fun bindViewAndViewModel(view: View, owner: ViewModel?) {
        super.bindViewAndViewModel(view, owner)
        limitMaskViewStub = view.findViewById(R.id.feed_limit_mask_viewstub)
        viewModel.carLimitDateModel.addCarSpeedLimitObserver(fragment.viewLifecycleOwner) { limit ->
            val activity = fragment.requireActivity()
            // Only turning the limit on is gated by the display check; unLimit always runs.
            if (limit && checkMultiDisplay(activity)) {
                return@addCarSpeedLimitObserver
            }
            try {
                if (limit) {
                    // Open dialogs are hidden before the flow shows its own limit UI.
                    fragment.dialogController.hideAllDialog()
                    limitFlow.limit(activity)
                } else {
                    limitFlow.unLimit()
                }
            } catch (t: Throwable) {
                AoLogger.printStacktrace(t)
            }
        }
    }

    /**
     * Returns true when limiting should be skipped. If display switching is supported and the
     * activity is off the CSD display, it returns true with no changes. On the CSD display it may
     * first switch display, then go on to the projection check. With projection supported and the
     * activity off CSD, it exits projection and skips.
     */
    private fun checkMultiDisplay(activity: FragmentActivity): Boolean {
        // 多屏更严格的判定逻辑
        if (SwitchDisplayManager.isSupported(activity)) {
            if (!DisplayUtils.isCsdDisplayId(activity)) {
                return true // 仪表展示不执行限速逻辑
            } else {
                if (SwitchDisplayManager.autoSwitchDisplayFromCidToPid()) {
                    SwitchDisplayManager.switchDisplay(activity)
                }
            }
        }

        if (VideoProjectionManager.isSupported(activity)) {
            if (!DisplayUtils.isCsdDisplayId(activity)) {
                VideoProjectionManager.exit()
                return true
            }
        }
        return false
    }

    /**
     * Gives the base class the same listener instance on every call.
     */
    override fun createOrGetCarplaySpeedLimitListener() = carLimitListener
}

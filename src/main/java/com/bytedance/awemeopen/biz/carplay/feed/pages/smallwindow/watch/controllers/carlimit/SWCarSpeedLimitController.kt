/*
 * Links the in-car speed limit signal to a limit flow for the small-window watch feed. The speed
 * limit service reports through carLimitListener into the view model. The observer registered in
 * bindViewAndViewModel turns each reported value into limit or unLimit on limitFlow. limitFlow is
 * built lazily on first use and is chosen by card page and by the service's limit style. It reads
 * its container and mask views through lambdas, so those views are looked up only when the flow
 * asks for them.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.carlimit

import android.view.View
import android.view.ViewStub
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoCarplaySpeedLimitService
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.controllers.carlimit.CarSpeedLimitController
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.background.ListenFeedService
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.LimitFlow
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.carlimit.PauseLimitFlow
import com.bytedance.awemeopen.infra.base.log.AoLogger

class SWCarSpeedLimitController(fragment: SWWatchFeedFragment) :
    CarSpeedLimitController(fragment) {

    /**
     * Kept so the lazy lambdas can find the popup container when they run. It is set in
     * bindViewAndViewModel.
     */
    private var contentView: View? = null

    private var limitMaskView: View? = null
    /**
     * Non-null until the mask is first inflated, then cleared so the stub is inflated only once.
     */
    private var limitMaskViewStub: ViewStub? = null

    override fun bindViewAndViewModel(view: View, lifecycleOwner: ViewModel?) {
        super.bindViewAndViewModel(view, lifecycleOwner)
        contentView = view
        limitMaskViewStub = view.findViewById(R.id.feed_limit_mask_viewstub)

        // true means limited, so all dialogs are hidden and the flow limits against the host
        // activity. false lifts the limit. Errors thrown by the flow are logged, not rethrown.
        viewModel.carLimitDateModel.addCarSpeedLimitObserver(fragment.viewLifecycleOwner) {
            val activity = fragment.requireActivity()
            try {
                if (it) {
                    fragment.dialogController.hideAllDialog()
                    limitFlow.limit(activity)
                } else {
                    limitFlow.unLimit()
                }
            } catch (e: Throwable) {
                AoLogger.printStacktrace(e)
            }
        }
    }

    /**
     * Built on the first observer callback, after contentView is set. Card pages get a pause flow
     * with no mask. Other pages pick a flow by limit style, using PAUSE when listen mode is not
     * supported and the listen-or-pause flow for any unmatched style.
     */
    private val limitFlow: LimitFlow by lazy {
        val contentViewSource = { contentView?.findViewById<View>(R.id.aoc_feed_limit_popup_container) }
        if (fragment.viewModel.feedConfig.isCardPage) {
            // 如果是卡片页，不给用户遮罩。
            SWPauseLimitFlow(fragment.requireContext(), "window", contentViewSource)
        } else {
            // 遮罩布局在首次需要时才从 ViewStub 中加载
            val maskViewSource = {
                if (null != limitMaskViewStub) {
                    // A ViewStub can be inflated only once, so the stub reference is dropped and
                    // later calls return the cached mask view.
                    limitMaskView = limitMaskViewStub!!.inflate()
                    limitMaskViewStub = null
                }
                limitMaskView
            }
            when (if (ListenFeedService.isSupported()) {
                CarplayEnv.getService(AoCarplaySpeedLimitService::class.java).getLimitStyle()
            } else {
                AoCarplaySpeedLimitService.LimitStyle.PAUSE
            }) {
                AoCarplaySpeedLimitService.LimitStyle.LISTEN_OR_PAUSE -> SWListenOrPauseLimitFlow(fragment.requireContext(), "window", contentViewSource, maskViewSource) {
                    fragment.naviController?.toListen(EnterType.DRIVE)
                }
                AoCarplaySpeedLimitService.LimitStyle.PAUSE -> PauseLimitFlow(fragment.requireContext(), "window", maskViewSource) {
                    fragment.naviController?.toListen(EnterType.DRIVE)
                }
                AoCarplaySpeedLimitService.LimitStyle.LISTEN_OR_RESUME -> SWListenOrResumeLimitFlow(fragment.requireContext(), "window", contentViewSource) {
                    fragment.naviController?.toListen(EnterType.DRIVE)
                }
                else -> SWListenOrPauseLimitFlow(fragment.requireContext(), "window", contentViewSource, maskViewSource) {
                    fragment.naviController?.toListen(EnterType.DRIVE)
                }
            }
        }
    }

    /**
     * Returns the same listener instance on every call.
     */
    override fun createOrGetCarplaySpeedLimitListener(): AoCarplaySpeedLimitService.CarplaySpeedLimitListener {
        return carLimitListener
    }

    private val carLimitListener = object : AoCarplaySpeedLimitService.CarplaySpeedLimitListener {
        override fun onVideoLimit(isLimited: Boolean) {
            viewModel.carLimitDateModel.setCarSpeedLimit(isLimited)
        }
    }
}

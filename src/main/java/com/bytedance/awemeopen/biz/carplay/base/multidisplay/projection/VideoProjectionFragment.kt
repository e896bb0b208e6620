/*
 * Shows the projected feed for one VideoProjectionSession, whose key arrives in the bundle given
 * to handleArguments and is resolved through MemoryBundle; without a session the activity
 * finishes. The session's source also serves as the feed view model that the controllers use.
 * Every route out — back press, a stop from the projection service, the voice stop command, the
 * session's exit event and a stop that is not a configuration change — leads to
 * exitVideoProjection. That method exits a still-active session and then finishes the activity.
 * Handler and voice registrations follow the start/stop and resume/pause pairs.
 */
package com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IController
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.fragment.ControllersFragment
import com.bytedance.awemeopen.biz.carplay.base.multidisplay.projection.page.VideoProjectionFeedController
import com.bytedance.awemeopen.biz.carplay.compat.widget.AocCompatToolbar
import com.bytedance.awemeopen.biz.carplay.env.CarplayEnv
import com.bytedance.awemeopen.biz.carplay.env.def.AoSystemUIService
import com.bytedance.awemeopen.biz.carplay.env.def.VideoProjectionHandler
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceControlService
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.screen.KeepScreenOnController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.seekbar.FeedSeekBarController
import com.bytedance.awemeopen.infra.base.log.AoLogger

class VideoProjectionFragment : ControllersFragment() {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so the
     * session it holds outlives a configuration change.
     */
    val videoProjectionViewModel: VideoProjectionViewModel by lazy {
        ViewModelProvider(this).get(VideoProjectionViewModel::class.java)
    }

    override fun handleArguments(savedInstanceState: Bundle?) {
        // A null bundle or key skips this, and the nullable cast means a missing entry leaves any
        // session the ViewModel already holds, for example after recreation, in place.
        savedInstanceState?.getString(VideoProjectionManager.KEY_SESSION)?.let {
            (MemoryBundle.pop(it) as VideoProjectionSession?)?.let {
                videoProjectionViewModel.session = it
            }
        }

        // 如果 session 为空则结束 Activity
        if (videoProjectionViewModel.session == null) {
            finishActivity("session is null")
        }
    }

    override fun layoutResId(): Int = R.layout.aoc_fragment_feed_projection

    lateinit var toolbar: AocCompatToolbar
    private val systemUIService = CarplayEnv.getService(AoSystemUIService::class.java)

    override fun bindControllers(controllers: MutableList<IController>) {
        // No controllers are bound without a session, since they all depend on the feed view model
        // taken from its source.
        getViewModel() ?: return
        val videoProjectionFeedController = VideoProjectionFeedController(this)
        controllers
            .addAll(
                listOf<IViewController>(
                    KeepScreenOnController(this),
                    videoProjectionFeedController,
                    FeedSeekBarController(this, true).apply {
                        // Exposes the seek bar controller through the feedSeekBarController field.
                        feedSeekBarController = this
                    }
                )
            )
    }

    /**
     * Only an active session is exited, so repeated calls, such as onExitEvent followed by onStop,
     * exit it once and then only try to finish.
     */
    private fun exitVideoProjection(tag:String) {
        // 如果当前的Session正在投屏，调用退出投屏，否则直接销毁 Activity
        videoProjectionViewModel.session?.let {
            if (it.isVideoProjecting()) {
                AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "VideoProjectionFragment exitVideoProjection tag=$tag")
                it.exit()
            }
        }
        finishActivity(tag)
    }

    private fun finishActivity(tag:String) {
        // Finishes only while attached to an activity that is not already finishing, so
        // overlapping exit paths call finish once.
        val activity = activity ?: return
        if (activity.isFinishing) return
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "VideoProjectionFragment finishActivity tag=$tag")
        activity.finish()
    }

    override fun getViewModel(): FeedViewModel<*>? {
        // Null when there is no session.
        return videoProjectionViewModel.session?.source as FeedViewModel<*>?
    }

    var feedSeekBarController: FeedSeekBarController? = null

    private val projectionHandler = object : VideoProjectionHandler {
        // Keeps the interface's default start behaviour; only stop is handled here.
        override fun startProjection() {
            super.startProjection()
        }

        override fun stopProjection() {
            // A stop request from the projection service ends the session and closes this screen.
            exitVideoProjection("stopProjection")
        }
    }

    private val voiceControlService: AoVoiceControlService by lazy {
        CarplayEnv.getService(AoVoiceControlService::class.java)
    }

    /**
     * The stop voice action exists only while resumed; it is registered in onResume and removed
     * here, so it cannot fire for a paused screen.
     */
    override fun onPause() {
        super.onPause()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "VideoProjectionFragment onPause")
        // 注销语义识别
        voiceControlService.unregisterVoiceAction(VideoProjectionManager.SEMANTIC_STOP_PROJECTION)
    }

    override fun onResume() {
        super.onResume()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "VideoProjectionFragment onResume")
        // 注册语义识别
        voiceControlService.registerVoiceAction(VideoProjectionManager.SEMANTIC_STOP_PROJECTION) {
            // The voice command goes through the projection service instead of exiting this
            // fragment directly.
            VideoProjectionManager.service.stopProjection()
        }
    }

    override fun onStart() {
        super.onStart()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "VideoProjectionFragment onStart")
        // The handler is registered only between onStart and onStop.
        VideoProjectionManager.service.registerProjectionHandler(projectionHandler)
    }

    override fun onStop() {
        super.onStop()
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "VideoProjectionFragment onStop")
        // Unregistered before the configuration-change check, so a recreated fragment registers
        // its own handler in its next onStart.
        VideoProjectionManager.service.unregisterProjectionHandler(projectionHandler)
        // 如果是 FragmentActivity 重建，则不给予退出
        if (activity?.isChangingConfigurations == true) return
        // Any other stop ends the projection along with the screen.
        exitVideoProjection("onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed", "VideoProjectionFragment onViewCreated")

        toolbar = view.findViewById(R.id.feed_toolbar)
        // Back ends the projection instead of only leaving the screen.
        toolbar.setBackAction {
            exitVideoProjection("onBackAction")
        }

        // 居中Guideline的位置计算
        view.findViewById<Guideline>(R.id.guide_horizontal).setGuidelineBegin(
            systemUIService.getTitleCenterLineTopMargin(requireActivity())
        )

        // 如果当前的Session正在投屏，绑定 Session，否则直接销毁 Activity
        val session = videoProjectionViewModel.session
        // The tag names the reason for finishing: "session is null" or "session is exited"; an
        // active session instead observes its exit event, binds its UI and returns without
        // finishing.
        val tag = if (session != null) {
            if (session.isVideoProjecting()) {
                // 添加 session 退出事件的监听
                session.onExitEvent.observe(viewLifecycleOwner) {
                    // Fires when the session is exited elsewhere, such as by the manager starting
                    // a newer one; the view lifecycle owner stops delivery once the view is
                    // destroyed.
                    exitVideoProjection("onExitEvent")
                }
                // 绑定 session UI
                session.bindUI()
                return
            }
            "session is exited"
        } else {
            "session is null"
        }
        finishActivity(tag)
    }
}

/*
 * Drives the like and unlike actions of a feed page through the young-mode digg service and sends
 * failures back into the shared interactive data model. bindViewAndViewModel must run before
 * anything else, because it sets the view model and digg layout that every other method reads.
 * Each digg action first resolves the item and checks its current digg state. It then records a
 * like event, calls the service, and on failure posts an (aid, code) pair that the observer in
 * bindViewAndViewModel turns into a toast plus a digg refresh. The lifecycle observers register
 * the service status listener on create, remove it on destroy, and reset the digg layout on pause.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.young.rec

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.DiggLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchInteractiveDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive.IInteractiveController
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.digg.DiggCallback
import com.bytedance.awemeopen.common.service.digg.DiggStatusListener
import com.bytedance.awemeopen.common.service.digg.IDiggService
import com.bytedance.awemeopen.common.service.young.digg.IYoungDiggService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Collect, follow and comment-list calls do nothing here; only the digg-related methods act.
 */
class YoungInteractiveController(
    private val fragment: WatchBasedFragment
) : IInteractiveController {
    /**
     * Set in bindViewAndViewModel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var diggLayout: DiggLayout
    private lateinit var viewModel: WatchFeedViewModel<*>
    /**
     * Both getters read through viewModel on every access, so they follow whichever view model was
     * bound last.
     */
    private val eventDataModel: FeedEventDataModel get() = viewModel.eventDataModel

    internal val ugcDataModel: WatchInteractiveDataModel get() = viewModel.watchInteractiveDataModel

    override fun bindViewAndViewModel(baseView: View, viewModel: ViewModel) {
        // Throws ClassCastException if the supplied view model is not a WatchFeedViewModel.
        this.viewModel = viewModel as WatchFeedViewModel<*>

        diggLayout = baseView.findViewById(R.id.feed_content_digglayout)
        // first: aid, second: status code (0 = network failure, 7 = failure)
        ugcDataModel.diggCallbackStatus.observe(fragment.viewLifecycleOwner) { statusAndAid ->
            when (statusAndAid.second) {
                // Posted by onNetworkFail in digg, undigg and doubleClickDigg.
                0 -> {
                    AocCompatToastUtils.showToast(fragment.context, R.string.aoc_network_unavailable, Toast.LENGTH_LONG)
                    // After the toast, the data model is asked to refresh the digg state for the
                    // failed aid.
                    ugcDataModel.updateDigg(fragment.requireContext(), statusAndAid.first)
                }

                // Posted by onFail in digg, undigg and doubleClickDigg; any other code is ignored.
                7 -> {
                    AocCompatToastUtils.showToast(fragment.context, R.string.aoc_error_digg, Toast.LENGTH_LONG)
                    ugcDataModel.updateDigg(fragment.requireContext(), statusAndAid.first)
                }

                else -> {}
            }
        }
    }

    /**
     * Resets the digg layout whenever the owner pauses, so it is not left mid-state while the page
     * is hidden.
     */
    private val diggLayoutObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    diggLayout.reset()
                }

                else -> {}
            }
        }
    }

    private val lifecycleObserver: LifecycleEventObserver = object : LifecycleEventObserver {
        // A single instance is kept so the same listener object is removed on ON_DESTROY as was
        // added on ON_CREATE.
        private val diggStatusListener = object : DiggStatusListener {
            override fun onChange(aid: String) {
                // Any digg status change reported by the service for an aid refreshes that item in
                // the data model.
                ugcDataModel.updateDigg(fragment.requireContext(), aid)
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    AoServiceManager.get(IYoungDiggService::class.java).addDiggStatusListener(diggStatusListener)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    AoServiceManager.get(
                        IYoungDiggService::class.java
                    ).removeDiggStatusListener(diggStatusListener)
                }

                else -> {}
            }
        }
    }

    /**
     * Both observers only act once the caller attaches them to a lifecycle; diggLayoutObserver
     * also needs bindViewAndViewModel to have run first.
     */
    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(lifecycleObserver, diggLayoutObserver)
    }

    override fun closeCommentList() {

    }

    override fun openCommentList(aweme: Aweme?) {

    }

    /**
     * Uses the given item, otherwise the view model's current item, otherwise returns silently.
     */
    override fun digg(aweme: Aweme?, onDiggAnim: (() -> Unit)?) {
        val aweme = aweme ?: viewModel.currentAweme() ?: return
        val diggService: IDiggService = AoServiceManager.get(IYoungDiggService::class.java)
        val hasDigg = diggService.isDigged(AoContext.application, aweme)
        // An item that is already digged is skipped, so repeated taps send no duplicate request or
        // event.
        if (hasDigg) {
            return
        }
        // Captured before the asynchronous call so the callback writes to the data model that was
        // current when the request started.
        val model = ugcDataModel
        // The like event is recorded before the result is known, so it is logged even if the
        // request later fails.
        eventDataModel.like(aweme)
        diggService.digg(
            AoContext.application, aweme, LoginConfig(
                fragment.requireActivity(), AOLoginType.AOLoginType_LIKE
            ),
            object : DiggCallback {
                override fun onAutoLogin() {
                    super.onAutoLogin()
                }

                override fun onFail() {
                    model.updateDiggCallbackStatus(aweme.aid, 7)
                }

                override fun onNetworkFail() {
                    model.updateDiggCallbackStatus(aweme.aid, 0)
                }

                override fun onSuccess(aid: String) {
                    super.onSuccess(aid)
                    AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "digg onSuccess $aid")
                    // The animation callback runs only on success.
                    onDiggAnim?.invoke()
                }
            }
        )
    }

    /**
     * Mirrors digg: it acts only when the item is currently digged and records a like-cancel
     * event.
     */
    override fun undigg(aweme: Aweme?, onDiggAnim: (() -> Unit)?) {
        val aweme = aweme ?: viewModel.currentAweme() ?: return
        val diggService: IDiggService = AoServiceManager.get(IYoungDiggService::class.java)
        val hasDigg = diggService.isDigged(AoContext.application, aweme)
        if (!hasDigg) {
            return
        }
        val model = ugcDataModel
        eventDataModel.likeCancel(aweme)
        diggService.undigg(
            AoContext.application, aweme, LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_LIKE
            ),
            object : DiggCallback {
                override fun onAutoLogin() {
                    super.onAutoLogin()
                }

                override fun onFail() {
                    model.updateDiggCallbackStatus(aweme.aid, 7)
                }

                override fun onNetworkFail() {
                    model.updateDiggCallbackStatus(aweme.aid, 0)
                }

                override fun onSuccess(aid: String) {
                    super.onSuccess(aid)
                    AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "undigg onSuccess $aid")
                    onDiggAnim?.invoke()
                }
            }
        )
    }

    /**
     * Plays the like animation without calling the service; an item that is already digged is
     * skipped.
     */
    override fun diggAnim(aweme: Aweme?) {
        val aweme = aweme ?: viewModel.currentAweme() ?: return
        val diggService = AoServiceManager.get(IYoungDiggService::class.java)
        if (diggService.isDigged(AoContext.application, aweme)) {
            return
        }
        // 1 marks the automatic digg animation and undiggAnim uses 2; updateDigg then refreshes
        // the item so the change is picked up.
        aweme.autoDiggAnimStatus = 1
        ugcDataModel.updateDigg(fragment.requireContext(), aweme.aid)
    }

    override fun undiggAnim(aweme: Aweme?) {
        val aweme = aweme ?: viewModel.currentAweme() ?: return
        val diggService = AoServiceManager.get(IYoungDiggService::class.java)
        if (!diggService.isDigged(AoContext.application, aweme)) {
            return
        }
        aweme.autoDiggAnimStatus = 2
        ugcDataModel.updateDigg(fragment.requireContext(), aweme.aid)
    }

    /**
     * Same flow as digg, except that success shows the like effect at the tap point instead of
     * running a callback.
     */
    override fun doubleClickDigg(aweme: Aweme?, x: Float?, y: Float?) {
        val aweme = aweme ?: viewModel.currentAweme() ?: return
        val diggService: IDiggService = AoServiceManager.get(IYoungDiggService::class.java)
        val hasDigg = diggService.isDigged(AoContext.application, aweme)
        if (hasDigg) {
            return
        }
        val model = ugcDataModel
        eventDataModel.like(aweme)
        diggService.digg(
            AoContext.application, aweme, LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_LIKE
            ),
            object : DiggCallback {
                override fun onAutoLogin() {
                    super.onAutoLogin()
                }

                override fun onFail() {
                    model.updateDiggCallbackStatus(aweme.aid, 7)
                }

                override fun onNetworkFail() {
                    model.updateDiggCallbackStatus(aweme.aid, 0)
                }

                override fun onSuccess(aid: String) {
                    super.onSuccess(aid)
                    AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "digg onSuccess $aid")
                    // The effect is skipped when either coordinate is missing.
                    if (x != null && y != null) {
                        showLikeView(x, y)
                    }
                }
            }
        )
    }

    override fun collect(aweme: Aweme?) {

    }

    override fun cancelCollect(aweme: Aweme?) {

    }

    override fun follow(aweme: Aweme?) {

    }

    override fun unfollow(aweme: Aweme?) {

    }

    /**
     * Needs diggLayout, so it only works after bindViewAndViewModel.
     */
    override fun showLikeView(x: Float, y: Float) {
        diggLayout.showLikeView(x, y)
    }
}

/*
 * Collects or un-collects an Aweme in the listen feed and reports the outcome back to the user.
 * toggleCollect asks the collect service for the current state, then either collectAction or
 * cancelCollectAction records an event, calls the service with a login config and, in its
 * callback, posts a status code (2/3 for collect success/failure, 4/5 for cancel success/failure)
 * to the interactive data model. bindViewAndViewModel must run first because it sets viewModel and
 * starts observing those codes to show failure toasts. Separately, a lifecycle observer keeps a
 * status listener registered between ON_CREATE and ON_DESTROY so changed items are redrawn.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.listen.controllers.collect

import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.listen.base.ListenInteractiveDataModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.CollectActionType
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.collect.CollectStatusListener
import com.bytedance.awemeopen.common.service.collect.ICollectService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.appservice.AoServiceManager

class ListenCollectController(
    val fragment: ListenFeedFragment
) : IViewController {

    /**
     * Set only in bindViewAndViewModel; reading eventDataModel or interactiveDataModel, or calling
     * toggleCollect, before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ListenFeedViewModel<*>

    /**
     * Fetched from the service manager on first use, so creating the controller does not touch the
     * service.
     */
    private val collectService: ICollectService by lazy {
        AoServiceManager.get(ICollectService::class.java)
    }

    /**
     * Read through the current viewModel on every access, not cached.
     */
    private val eventDataModel: FeedEventDataModel
        get() = viewModel.eventDataModel

    private val interactiveDataModel: ListenInteractiveDataModel
        get() = viewModel.listenInteractiveDataModel

    /**
     * The branch follows the service's stored state: an already collected Aweme is cancelled, any
     * other is collected.
     */
    fun toggleCollect(aweme: Aweme) {
        if (collectService.isCollected(
                AoContext.application,
                aweme
            )
        ) {
            cancelCollectAction(aweme)
        } else {
            collectAction(aweme)
        }
    }

    /**
     * The status flag is ignored; the item with this aid is simply re-bound so it redraws from
     * fresh state.
     */
    private val listener: CollectStatusListener = object : CollectStatusListener {
        override fun onChange(aid: String, status: Boolean) {
            fragment.feedController.notifyItemChanged(aid)
        }
    }

    /**
     * Add and remove are paired on ON_CREATE and ON_DESTROY so the listener does not outlive the
     * lifecycle that lifecyclObservers exposes it to.
     */
    private val playerObserver = LifecycleEventObserver { _, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            collectService.addCollectStatusListener(listener)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            collectService.removeCollectStatusListener(listener)
        }
    }

    private fun cancelCollectAction(aweme: Aweme) {
        // The event is recorded before the request, so it is logged whether or not the cancel
        // later succeeds.
        eventDataModel.cancelCollect(aweme)
        // Captured locally so the asynchronous callback writes to the data model that was current
        // when the request began.
        val dataModel = interactiveDataModel
        collectService
            .cancelCollect(
                fragment.requireContext(),
                aweme,
                CollectActionType.AWEME,
                LoginConfig(
                    fragment.requireActivity(),
                    AOLoginType.AOLoginType_COLLECT
                )
            ) { result ->
                // 取消收藏回调
                result.onSuccess {
                    // 取消收藏成功
                    dataModel.updateCollectCallbackStatus(4)
                }

                // Type 5 with the fail code is what the observer in bindViewAndViewModel turns
                // into a cancel-failure toast.
                result.onFailure { failCode ->
                    // 取消收藏失败
                    dataModel.updateCollectCallbackStatus(
                        5,
                        failCode
                    )
                }
            }
    }

    private fun collectAction(aweme: Aweme) {
        // As with cancelling, the event is recorded up front regardless of the result.
        eventDataModel.collect(aweme)
        val dataModel = interactiveDataModel
        collectService.collect(
            fragment.requireContext(),
            aweme, CollectActionType.AWEME, LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_COLLECT
            )
        ) { result ->
            result.onSuccess {
                // 收藏成功
                dataModel.updateCollectCallbackStatus(2)
            }

            // Type 3 triggers the collect-failure toast in the observer.
            result.onFailure { failCode ->
                // 收藏失败回调
                dataModel.updateCollectCallbackStatus(
                    3,
                    failCode
                )
            }
        }
    }

    /**
     * 收藏/取消收藏失败提示
     */
    private fun showFailureHint(context: Context?, failCode: Int, cancel: Boolean) {
        // Assigned only in the 100 branch, which is the only one that reads it.
        val textRes: Int
        when (failCode) {
            // Only code 100 depends on cancel; for example, 100 with cancel true shows the
            // cancel-failed text.
            100 -> {
                if (cancel) {
                    textRes = R.string.aoc_collect_cancel_failed
                } else {
                    textRes = R.string.aoc_collect_failed
                }
                AocCompatToastUtils.showToast(
                    context, textRes
                )
            }
            101 -> AocCompatToastUtils.showToast(
                context,
                R.string.aoc_network_unavailable
            )
            102 -> AocCompatToastUtils.showToast(
                context,
                R.string.aoc_production_private
            )
            103 -> AocCompatToastUtils.showToast(
                context,
                R.string.aoc_production_friend
            )
            else -> {}
        }
    }

    override fun bindViewAndViewModel(itemView: View, viewModel: ViewModel?) {
        // A null or differently typed view model throws ClassCastException here.
        this.viewModel = viewModel as ListenFeedViewModel<*>
        // Observed with the fragment as owner; success types 2 and 4 produce no hint.
        interactiveDataModel.collectCallbackStatus.observe(
            fragment
        ) { event ->
            if (event.type == 3) {
                // 收藏失败
                showFailureHint(fragment.context, event.failCode, false)
            } else if (event.type == 5) {
                // 取消收藏失败
                showFailureHint(fragment.context, event.failCode, true)
            }
        }
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        // Only playerObserver is returned, so the status listener is the only lifecycle-bound
        // work.
        return listOf<LifecycleObserver>(playerObserver)
    }
}

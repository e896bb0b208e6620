/*
 * Connects the watch feed fragment's more-options mask layer to a MaskLayerViewModel scoped to
 * that fragment. bindViewAndViewModel registers the observers that show or hide the mask layer,
 * open the report dialog, show toasts and drop disliked videos from the feed. The dislike and
 * report clicks go through doNeedLogin, which runs the action at once when the user is logged in,
 * or after a successful login. Report dialogs are child fragments found by tag in the fragment's
 * childFragmentManager. bindViewAndViewModel must run before any method that reads viewModel.
 */
package com.bytedance.awemeopen.biz.carplay.maskLayer

import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.maskLayer.report.ReportDialogFragment
import com.bytedance.awemeopen.biz.carplay.maskLayer.report.ReportHintDialogFragment
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.bizmodels.user.AccessTokenCallback
import com.bytedance.awemeopen.bizmodels.user.AccessTokenResult
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.user.IUserInfoService
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.task.AoPool

class MoreFunsController(private val feedFragment: WatchBasedFragment) : IViewController {
    /**
     * Set only by bindViewAndViewModel, so onClickClearScreen, onClickDislike or
     * showMaskLayer(aweme) called earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WatchFeedViewModel<*>
    private val fragmentManager : FragmentManager by lazy { feedFragment.childFragmentManager }

    /**
     * Created on first use with feedFragment as owner, so every lookup with that owner gets the
     * same instance and its events.
     */
    private val maskLayerViewModel: MaskLayerViewModel by lazy {
        ViewModelProvider(feedFragment)[MaskLayerViewModel::class.java]
    }

    /**
     * Returned from lifecycleObservers so the host can attach it; without this, the observeForever
     * registration would keep delivering dislike results after the fragment is destroyed.
     */
    private val dislikeObserver =
        LifecycleEventObserver { _, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // observeForever 注册的观察者，需在 onDestroy 时手动移除
                maskLayerViewModel.dislikeResult.removeObserver(dislikeResultObserver)
            }
        }
    /**
     * Removes the disliked video by aid both from the displayed list and from the view model's
     * snapshot.
     */
    private val dislikeResultObserver =
        Observer<Aweme> {
            feedFragment.deleteItem(it.aid)
            feedFragment.viewModel.deleteSnapshotAid(it.aid)
        }

    // 2 种场景，点举报，点不感兴趣
    // 当用户未登录时，弹出登录框，登录成功后，继续自动执行后续操作
    private fun doNeedLogin(loginType: String, failToastId: Int? = R.string.aoc_dislike_operate_failed, action: () -> Unit) {
        // failToastId defaults to the dislike-failed message; onClickReport passes null instead.
        val context = feedFragment.requireActivity()
        val userInfoService = AoServiceManager.get(IUserInfoService::class.java)
        if (userInfoService.isLogin()) {
            action.invoke()
        } else {
            val model = maskLayerViewModel
            userInfoService.login(LoginConfig(context, loginType), object : AccessTokenCallback {
                override fun onFail(e: Exception?) {
                    // Both callback outcomes are posted through AoPool.runOnUIThread, so the toast
                    // and the resumed action run on the UI thread whichever thread calls back.
                    AoPool.runOnUIThread { model.showToast(failToastId) }
                }

                override fun onSuccess(loginInfo: AccessTokenResult) {
                    // 登录成功后，继续自动执行后续操作
                    AoPool.runOnUIThread {
                        action.invoke()
                    }
                }
            })
        }
    }

    private fun hideMaskLayer() {
        MaskLayerDialogFragment.hide(feedFragment)
    }

    private fun hideRejectDialog() {
        // findFragmentByTag returns null when nothing with this tag is attached; the nullable cast
        // keeps that null, so dismiss is skipped.
        val rejectDialog = fragmentManager.findFragmentByTag("tag.reject.dialog") as ReportHintDialogFragment?
        rejectDialog?.dismiss()
    }

    private fun hideSuccessDialog() {
        val successDialog = fragmentManager.findFragmentByTag("tag.success.dialog") as ReportHintDialogFragment?
        successDialog?.dismiss()
    }

    private fun observeDislikeResult() {
        // Registered only when the config enables dislike, so without it dislike results never
        // remove items here.
        if (feedFragment.config.showDislikeOption) {
            AoLogger.i("MoreFunsController", "observeDislikeResult")
            maskLayerViewModel.dislikeResult.observeForever(dislikeResultObserver)
        }
    }

    private fun observeMaskLayer() {
        // Bound to viewLifecycleOwner, so this observer and the report and toast ones stop when
        // the view is destroyed, with no manual removal.
        maskLayerViewModel.maskLayerEvent.observe(feedFragment.viewLifecycleOwner) {
            if (it) {
                showMaskLayer()
            } else {
                hideMaskLayer()
            }
        }
    }

    private fun observeShowReportDialog() {
        if (feedFragment.config.showReportOption) {
            AoLogger.i("MoreFunsController", "observeShowReportDialog")
            maskLayerViewModel.showReportDialogEvent.observe(feedFragment.viewLifecycleOwner) {
                showReportDialog()
            }
        }
    }

    private fun observeShowToast() {
        val context  = feedFragment.requireActivity()
        maskLayerViewModel.showToast.observe(feedFragment.viewLifecycleOwner) {
            // The toast payload may be a string resource id or ready text; any other value is
            // ignored.
            when(it) {
                is Int -> AocCompatToastUtils.showToast(context, it)
                is CharSequence -> AocCompatToastUtils.showToast(context, it)
                else -> Unit
            }
        }
    }

    private fun showMaskLayer() {
        MaskLayerDialogFragment.show(feedFragment)
    }

    private fun showReportDialog() {
        // The tag check keeps repeated report events from stacking a second dialog.
        if (fragmentManager.findFragmentByTag("ReportDialogFragment") == null) {
            ReportDialogFragment.newInstance().show(fragmentManager, "ReportDialogFragment")
        }
    }

    /**
     * A null argument, or one that is not a WatchFeedViewModel, makes this cast throw before any
     * observer is registered.
     */
    override fun bindViewAndViewModel(fragmentView: View, viewModel: ViewModel?) {
        this.viewModel = viewModel as WatchFeedViewModel<*>
        observeMaskLayer()
        observeDislikeResult()
        observeShowReportDialog()
        observeShowToast()
    }

    fun hideAllDialog() {
        hideMaskLayer()
        hideReportDialog()
        hideSuccessDialog()
        hideRejectDialog()
    }

    fun hideReportDialog(action: (() -> Unit)? = null) {
        val dialog = fragmentManager.findFragmentByTag("ReportDialogFragment")
        if (dialog != null) {
            // commit only schedules the removal, so action runs while the fragment may still be
            // attached; action runs only when a report dialog was found.
            fragmentManager.beginTransaction().remove(dialog).commit()
            action?.invoke()
        }
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(dislikeObserver)
    }

    fun onClickClearScreen() {
        viewModel.eventDataModel.reportScreenClearClick("screen_clear_enter")
        // The clear-screen click is reported even when naviController is null and nothing is
        // cleared.
        feedFragment.naviController?.clearScreen()
    }

    fun onClickDislike() {
        // With no current video nothing happens; the video is captured before the login prompt, so
        // a later login still dislikes the one shown at click time.
        viewModel.currentAweme()?.let { aweme ->
            doNeedLogin(AOLoginType.AOLoginType_DISLIKE_FEED) {
                maskLayerViewModel.dislike(aweme)
            }
        }
    }

    fun onClickReport() {
        doNeedLogin(AOLoginType.AOLoginType_CLICK_REPORT, null) {
            maskLayerViewModel.showReportDialog()
        }
    }

    fun showMaskLayer(aweme: Aweme?) {
        // The analytics event needs a video, but the mask layer update runs even for null.
        aweme?.let { viewModel.eventDataModel.clickTransLayer(aweme) }
        maskLayerViewModel.updateMaskLayer(aweme, feedFragment.config.fragmentName, true)
    }

    // 显示举报拒绝弹窗
    fun showRejectDialog() {
        // 隐藏举报弹窗
        hideReportDialog()

        // hideReportDialog's removal has not run yet, so only the reject tag is checked before
        // showing to avoid duplicates.
        if (fragmentManager.findFragmentByTag("tag.reject.dialog") == null) {
            ReportHintDialogFragment.newInstance("tag.reject.dialog")
                .show(fragmentManager, "tag.reject.dialog")
        }
    }

    // 举报成功：隐藏举报弹窗，提示成功并切到下一条
    fun showSuccessDialog() {
        hideReportDialog()

        AocCompatToastUtils.showToast(feedFragment.requireActivity(), R.string.aoc_report_success)
        val feedViewModel = feedFragment.viewModel
        // Moves to the next video, then clears the pause flag set for the report dialog.
        feedViewModel.skipToNext()
        feedViewModel.isPausedByShowReportDialog = null
    }
}

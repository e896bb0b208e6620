/*
 * Runs the like, collect, follow and comment actions of the watch feed page and turns their
 * results into on-screen feedback. Each action takes its video from the argument, or else from the
 * view model's current one, and records an event through FeedEventDataModel. It then calls a
 * service from AoServiceManager, whose callbacks write status codes into
 * WatchInteractiveDataModel. bindViewAndViewModel observes those codes and shows toasts or
 * refreshes the like state, and it must run before any action method, because they read the
 * lateinit viewModel and diggLayout. The observers from lifecycleObservers add and remove service
 * status listeners and reset the like layout on pause.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.interactive

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carbase.feed.digg.ICarDiggService
import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.utils.AocCompatToastUtils
import com.bytedance.awemeopen.biz.carplay.comment.CommentListDialogFragment
import com.bytedance.awemeopen.biz.carplay.comment.CommentListViewModel
import com.bytedance.awemeopen.biz.carplay.comment.CommentPageParam
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.gesture.DiggLayout
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.event.FeedEventDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchInteractiveDataModel
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.CollectActionType
import com.bytedance.awemeopen.bizmodels.user.AOLoginType
import com.bytedance.awemeopen.bizmodels.user.LoginConfig
import com.bytedance.awemeopen.common.service.collect.CollectStatusListener
import com.bytedance.awemeopen.common.service.collect.ICollectService
import com.bytedance.awemeopen.common.service.digg.DiggCallback
import com.bytedance.awemeopen.common.service.digg.DiggStatusListener
import com.bytedance.awemeopen.common.service.follow.FollowCallback
import com.bytedance.awemeopen.common.service.follow.FollowExtra
import com.bytedance.awemeopen.common.service.follow.FollowStatusListener
import com.bytedance.awemeopen.common.service.follow.IFollowService
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * Open, so a subclass can change how the comment list is shown; every action here needs
 * bindViewAndViewModel to have run first.
 */
open class InteractiveController(internal open val fragment: FeedFragment) : IInteractiveController {
    /**
     * Set only by bindViewAndViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: WatchFeedViewModel<*>

    /**
     * Found in the bound view by R.id.feed_content_digglayout; the pause observers and
     * showLikeView need it to be set already.
     */
    private lateinit var diggLayout: DiggLayout

    /**
     * like & collect 的触摸
     */

    private val diggLayoutObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            // Clears any like touch state when the owner pauses; a pause that comes before binding
            // would hit the lateinit diggLayout.
            Lifecycle.Event.ON_PAUSE -> {
                diggLayout.reset()
            }
            else -> {
            }
        }
    }
    private val collectLayoutObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                diggLayout.reset()
            }
            else -> {
            }
        }
    }

    /**
     * Keeps the three status listeners as fixed instances, so the objects removed on ON_DESTROY
     * are the same ones added on ON_CREATE.
     */
    private val lifecycleObserver = object : LifecycleEventObserver {
        private val diggStatusListener = object : DiggStatusListener {
            // Called when the digg service reports a change for aid, for example one made
            // elsewhere, and re-reads that video's like state; requireContext throws if the
            // fragment is detached by then.
            override fun onChange(aid: String) {
                watchInteractiveDataModel().updateDigg(
                    fragment.requireContext(),
                    aid
                )
            }
        }
        private val collectStatusListener = object : CollectStatusListener {
            // The isCollect flag is not passed on; updateCollect re-reads the state for aid
            // itself.
            override fun onChange(aid: String, isCollect: Boolean) {
                watchInteractiveDataModel().updateCollect(
                    fragment.requireContext(),
                    aid
                )
            }
        }
        private val followStatusListener = object : FollowStatusListener {
            override fun onChange(openId: String?, followStatus: Int) {
                // A null openId is passed on as an empty string, because updateFollow takes a
                // non-null value.
                watchInteractiveDataModel().updateFollow(
                    fragment.requireContext(),
                    openId ?: ""
                )
            }
        }

        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            when (event) {
                // Registers on ON_CREATE and unregisters on ON_DESTROY of whatever lifecycle this
                // observer is added to, so each add has a matching remove.
                Lifecycle.Event.ON_CREATE -> {
                    AoServiceManager.get(ICarDiggService::class.java)
                        .addDiggStatusListener(diggStatusListener)
                    AoServiceManager.get(ICollectService::class.java)
                        .addCollectStatusListener(collectStatusListener)
                    AoServiceManager.get(IFollowService::class.java)
                        .addFollowStatusListener(followStatusListener)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    AoServiceManager.get(ICarDiggService::class.java)
                        .removeDiggStatusListener(diggStatusListener)
                    AoServiceManager.get(ICollectService::class.java)
                        .removeCollectStatusListener(collectStatusListener)
                    AoServiceManager.get(IFollowService::class.java)
                        .removeFollowStatusListener(followStatusListener)
                }
                else -> {
                }
            }
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun bindViewAndViewModel(
        v: View,
        baseViewModel: ViewModel?
    ) {
        // The cast throws if baseViewModel is null or is another ViewModel type, so this
        // controller works only with WatchFeedViewModel.
        viewModel = baseViewModel as WatchFeedViewModel<*>

        diggLayout = v.findViewById(R.id.feed_content_digglayout)

        val watchInteractiveDataModel = watchInteractiveDataModel()
        // Observers are tied to the fragment's view lifecycle, so they stop with the view and are
        // not delivered to a destroyed view.
        watchInteractiveDataModel.followCallbackStatus.observe(
            fragment.viewLifecycleOwner
        ) { status ->
            when (status) {
                // 1 is the code that the follow and unfollow onFail callbacks send, whatever
                // errCode the service gave.
                1 -> {// 关注失败
                    AocCompatToastUtils.showToast(
                        fragment.context,
                        R.string.aoc_error_follow,
                        Toast.LENGTH_LONG
                    )
                }
                // 0 is the code that the follow and unfollow onNetworkFail callbacks send.
                0 -> {// 网络问题
                    AocCompatToastUtils.showToast(
                        fragment.context,
                        R.string.aoc_network_unavailable,
                        Toast.LENGTH_LONG
                    )
                }
            }
        }
        // status is a pair of aid and code; digg and undigg send 7 from onFail and 0 from
        // onNetworkFail, and both cases refresh the like state for status.first after the toast.
        watchInteractiveDataModel.diggCallbackStatus.observe(
            fragment.viewLifecycleOwner
        ) { status ->
            when (status.second) {
                // After a failed request the shown like state can differ from the service, so it
                // is read again for that aid.
                7 -> {
                    AocCompatToastUtils.showToast(
                        fragment.context,
                        R.string.aoc_error_digg,
                        Toast.LENGTH_LONG
                    )
                    // digg 状态变了，需要刷新digg的状态
                    watchInteractiveDataModel().updateDigg(
                        fragment.requireContext(),
                        status.first
                    )
                }
                0 -> {
                    AocCompatToastUtils.showToast(
                        fragment.context,
                        R.string.aoc_network_unavailable,
                        Toast.LENGTH_LONG
                    )
                    // Same refresh as the failure case, after a network error.
                    watchInteractiveDataModel().updateDigg(
                        fragment.requireContext(),
                        status.first
                    )
                }
            }
        }
        // collect sends 3 on failure and 2 on success, and cancelCollect sends 5 on failure; 2 and
        // any other type fall to else and show nothing.
        watchInteractiveDataModel.collectCallbackStatus.observe(
            fragment.viewLifecycleOwner
        ) { event ->
            when (event.type) {
                3 -> {
                    showFailureHint(fragment.context, event.failCode, false)
                }
                5 -> {
                    showFailureHint(fragment.context, event.failCode, true)
                }
                else -> {}
            }
        }
    }

    /**
     * These only take effect once the caller adds them to a lifecycle; without that no service
     * listener is registered and the like layout is never reset.
     */
    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(lifecycleObserver, diggLayoutObserver, collectLayoutObserver)
    }

    override fun digg(
        aweme: Aweme?,
        onDiggAnim: (() -> Unit)?
    ) {
        // Uses the given video, or else the view model's current one; if both are null, nothing
        // happens.
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        val diggService = AoServiceManager.get(ICarDiggService::class.java)
        // Returns early when the video is already liked, so repeated taps send no second request
        // and log no second like event.
        if (diggService.isDigged(AoContext.application, realAweme)) {
            return // aweme 已经digg
        }
        // Read once here so that the callbacks below write to this same data model instance.
        val watchInteractiveDataModel = watchInteractiveDataModel()
        // The like event is logged before the request, so it is recorded even when the request
        // later fails.
        eventDataModel().like(realAweme)
        diggService.digg(
            AoContext.application,
            realAweme,
            LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_LIKE
            ),
            object : DiggCallback {
                override fun onFail() {
                    watchInteractiveDataModel.updateDiggCallbackStatus(
                        realAweme.aid,
                        7
                    )
                }

                override fun onNetworkFail() {
                    watchInteractiveDataModel.updateDiggCallbackStatus(
                        realAweme.aid,
                        0
                    )
                }

                override fun onSuccess(aid: String) {
                    super.onSuccess(aid)
                    AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "digg onSuccess $aid")
                    // The caller's animation runs only on success; a failure goes through the
                    // status codes above.
                    onDiggAnim?.invoke()
                }
            })
    }

    override fun doubleClickDigg(
        aweme: Aweme?,
        x: Float?,
        y: Float?
    ) {
        // Same flow as digg, but success shows the like view at the tap point instead of running a
        // caller's lambda.
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        val diggService = AoServiceManager.get(ICarDiggService::class.java)
        if (diggService.isDigged(AoContext.application, realAweme)) {
            return // aweme 已经digg
        }
        val watchInteractiveDataModel = watchInteractiveDataModel()

        eventDataModel().like(realAweme)
        diggService.digg(
            AoContext.application,
            realAweme,
            LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_LIKE
            ),
            object : DiggCallback {
                override fun onFail() {
                    watchInteractiveDataModel.updateDiggCallbackStatus(
                        realAweme.aid,
                        7
                    )
                }

                override fun onNetworkFail() {
                    watchInteractiveDataModel.updateDiggCallbackStatus(
                        realAweme.aid,
                        0
                    )
                }

                override fun onSuccess(aid: String) {
                    super.onSuccess(aid)
                    AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "digg onSuccess $aid")
                    // Both coordinates are needed; for example, x = 120f with y = null shows no
                    // like view, though the like itself has succeeded.
                    if (x != null && y != null) {
                        showLikeView(x, y)
                    }
                }
            }
        )
    }

    override fun showLikeView(
        x: Float,
        y: Float
    ) {
        // Draws the like effect at the given point inside diggLayout.
        diggLayout.showLikeView(x, y)
    }

    /**
     * Changes only local state and sends no request: it marks the video and asks the data model to
     * refresh its like display.
     */
    override fun diggAnim(aweme: Aweme?) {
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        if (AoServiceManager.get(ICarDiggService::class.java)
                .isDigged(AoContext.application, realAweme)
        ) {
            return // aweme 已经digg
        }
        // This field is set to 1 here and to 2 in undiggAnim before each refresh.
        realAweme.autoDiggAnimStatus = 1
        val watchInteractiveDataModel = watchInteractiveDataModel()
        watchInteractiveDataModel.updateDigg(
            fragment.requireContext(),
            realAweme.aid
        )
    }

    override fun undigg(
        aweme: Aweme?,
        onDiggAnim: (() -> Unit)?
    ) {
        // Mirror of digg: it returns early unless the video is currently liked, then logs the
        // cancel event and asks the service to undo the like.
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        val diggService = AoServiceManager.get(ICarDiggService::class.java)
        if (!diggService.isDigged(AoContext.application, realAweme)) {
            return // aweme 已经undigg
        }
        val watchInteractiveDataModel = watchInteractiveDataModel()
        eventDataModel().likeCancel(realAweme)
        diggService.undigg(
            AoContext.application,
            realAweme,
            LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_LIKE
            ),
            object : DiggCallback {
                override fun onFail() {
                    watchInteractiveDataModel.updateDiggCallbackStatus(
                        realAweme.aid,
                        7
                    )
                }

                override fun onNetworkFail() {
                    watchInteractiveDataModel.updateDiggCallbackStatus(
                        realAweme.aid,
                        0
                    )
                }

                override fun onSuccess(aid: String) {
                    super.onSuccess(aid)
                    AoLogger.d("awemecarsdk_3.20.0.0-rc.17feed", "undigg onSuccess $aid")
                    // The caller's animation runs only after the undo succeeds.
                    onDiggAnim?.invoke()
                }
            }
        )
    }

    override fun undiggAnim(aweme: Aweme?) {
        // Mirror of diggAnim, for a video that is currently liked.
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        if (!AoServiceManager.get(ICarDiggService::class.java)
                .isDigged(AoContext.application, realAweme)
        ) {
            return // aweme 已经undigg
        }
        realAweme.autoDiggAnimStatus = 2
        val watchInteractiveDataModel = watchInteractiveDataModel()
        watchInteractiveDataModel.updateDigg(
            fragment.requireContext(),
            realAweme.aid
        )
    }

    override fun collect(aweme: Aweme?) {
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        val collectManager = AoServiceManager.get(ICollectService::class.java)
        // Returns early when the video is already saved, so no duplicate request or event is sent.
        if (collectManager.isCollected(AoContext.application, realAweme)) {
            return // aweme 已经收藏
        }
        eventDataModel().collect(realAweme)
        val watchInteractiveDataModel = watchInteractiveDataModel()
        // The result callback passes code 2 on success and 3 with the failure code on failure; the
        // observer in bindViewAndViewModel turns 3 into a toast through showFailureHint.
        collectManager.collect(
            fragment.requireContext(),
            realAweme,
            CollectActionType.AWEME,
            LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_COLLECT
            )
        ) {
            it.onSuccess {
                watchInteractiveDataModel.updateCollectCallbackStatus(2)
            }
            it.onFailure { code ->
                watchInteractiveDataModel.updateCollectCallbackStatus(3, code)
            }
        }
    }

    override fun cancelCollect(aweme: Aweme?) {
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        val collectManager = AoServiceManager.get(ICollectService::class.java)
        // Returns early unless the video is currently saved.
        if (!collectManager.isCollected(AoContext.application, realAweme)) {
            return // aweme 已经取消收藏
        }
        eventDataModel().cancelCollect(realAweme)
        val watchInteractiveDataModel = watchInteractiveDataModel()
        collectManager.cancelCollect(
            fragment.requireContext(),
            realAweme,
            CollectActionType.AWEME,
            LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_COLLECT
            )
        ) {
            // Only failure is reported, as type 5 with its code, which the observer shows with
            // isCancel set to true.
            it.onFailure { code ->
                watchInteractiveDataModel.updateCollectCallbackStatus(5, code)
            }
        }
    }

    override fun follow(aweme: Aweme?) {
        // Unlike digg and collect, follow does not check the current follow state first and passes
        // the author's followStatus straight to the service.
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        eventDataModel().follow(realAweme)
        val watchInteractiveDataModel = watchInteractiveDataModel()
        val followService = AoServiceManager.get(IFollowService::class.java)
        val extra = FollowExtra()
        // Fixed source values are sent with every follow request from this page.
        extra.fromPre = 13
        extra.fromLabel = 13
        extra.fromAction = 1309
        // A missing author gives an empty openId and followStatus 0; the service then handles that
        // input.
        followService.followByOpenId(
            AoContext.application,
            realAweme.author?.openId ?: "",
            realAweme.author?.followStatus ?: 0,
            extra,
            LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_GROUP_FOLLOW
            ),
            object : FollowCallback {
                // Every failure maps to code 1, whatever errCode is; success writes no status
                // here.
                override fun onFail(errCode: Int) {
                    watchInteractiveDataModel.updateFollowCallbackStatus(1)
                }

                override fun onNetworkFail() {
                    watchInteractiveDataModel.updateFollowCallbackStatus(0)
                }
            })
    }

    override fun unfollow(aweme: Aweme?) {
        // Same flow as follow, without the FollowExtra source values.
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        eventDataModel().followCancel(realAweme)
        val watchInteractiveDataModel = watchInteractiveDataModel()
        val followService = AoServiceManager.get(IFollowService::class.java)
        followService.unFollowByOpenId(
            AoContext.application,
            realAweme.author?.openId ?: "",
            realAweme.author?.followStatus ?: 0,
            LoginConfig(
                fragment.requireActivity(),
                AOLoginType.AOLoginType_GROUP_FOLLOW
            ),
            object : FollowCallback {
                override fun onFail(errCode: Int) {
                    watchInteractiveDataModel.updateFollowCallbackStatus(1)
                }

                override fun onNetworkFail() {
                    watchInteractiveDataModel.updateFollowCallbackStatus(0)
                }
            })
    }

    override fun openCommentList(aweme: Aweme?) {
        val realAweme = aweme ?: viewModel.currentAweme() ?: return
        eventDataModel().clickCommentBtn(realAweme)
        val commentPageParam = CommentPageParam(realAweme)
            .setEventType(
                FeedEventDataModel.fragmentNameToEnterFrom(viewModel.feedConfig.fragmentName)
            )
            .setEnableComment(!realAweme.cmtSwt)
        // viewModel设置跟当前页面、视频绑定
        ViewModelProvider(fragment)
            .get(CommentListViewModel::class.java)
            .setPageParam(commentPageParam)
        // Called after the param is set, so the list is shown only once the view model holds the
        // current video.
        showCommentList()
    }

    override fun closeCommentList() {
        // Hides the comment list dialog for this fragment.
        CommentListDialogFragment.hide(fragment)
    }

    /**
     * Open so that a subclass can present the list in another way while still using the param set
     * in openCommentList.
     */
    open fun showCommentList() {
        CommentListDialogFragment.show(fragment)
    }

    private fun eventDataModel(): FeedEventDataModel {
        return viewModel.eventDataModel
    }

    /**
     * Internal so that code in the same module can reach the same data model that these callbacks
     * write to.
     */
    internal fun watchInteractiveDataModel(): WatchInteractiveDataModel {
        return viewModel.watchInteractiveDataModel
    }

    /**
     * 收藏、取消收藏失败提示
     */
    private fun showFailureHint(
        context: Context?,
        failCode: Int,
        isCancel: Boolean
    ) {
        // Picks the message for the failure code; for example, 100 with isCancel true gives
        // aoc_collect_cancel_failed, and an unknown code such as 104 returns with no toast.
        val hintRes = when (failCode) {
            100 -> {
                if (isCancel) R.string.aoc_collect_cancel_failed else R.string.aoc_collect_failed
            }
            101 -> R.string.aoc_network_unavailable
            102 -> R.string.aoc_production_private
            103 -> R.string.aoc_production_friend
            else -> return
        }
        // This overload is called without a duration, unlike the toasts in bindViewAndViewModel.
        AocCompatToastUtils.showToast(context, hintRes)
    }
}

/*
 * Opens the full-screen, listen-only, mix-collection and clear-screen pages through
 * INavigationService, handing each one a PlaySnapshot of the current video, and applies what those
 * pages send back. Three activity-result launchers are registered on the fragment while the
 * controller is being built, so the controller has to exist before the fragment stops accepting
 * registrations. Snapshots travel between pages as ids in the "key.play.snapshot" extra, resolved
 * through MemoryBundle. A Wrapper supplies the fragment and the way a returned aweme is inserted
 * into the feed.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.navi

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.bytedance.awemeopen.appservice.AoServiceManager
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.jump.EnterType
import com.bytedance.awemeopen.biz.carplay.feed.MemoryBundle
import com.bytedance.awemeopen.biz.carplay.feed.PlaySnapshot
import com.bytedance.awemeopen.biz.carplay.feed.activity.SwitchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.FeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.whole.service.navi.INavigationService
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.player.PlayState

abstract class NaviController(
    val wrapper: Wrapper
): IViewController {

    /**
     * This must stay above the launcher properties, because Kotlin runs property initializers in
     * declaration order and the launchers register on this fragment.
     */
    val fragment: FeedFragment = wrapper.fragment()

    /**
     * This is set only in bindViewAndViewModel, so calling gotoMixCollect before binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FeedViewModel<*>

    constructor(fragment: WatchBasedFragment) : this(WatchBasedFragmentWrapper(fragment))

    override fun bindViewAndViewModel(
        v: View,
        model: ViewModel
    ) {
        this.viewModel = model as FeedViewModel<*>
    }

    /**
     * fullscreen and toListen share this launcher. On RESULT_OK it resolves the snapshot id and
     * passes the snapshot to wrapper.insertAweme. A missing id or a missing snapshot ends the
     * callback silently.
     */
    private val listenResultLauncher = fragment.registerForActivityResult(
        StartActivityForResult()
    ) {
        val data = it.data
        if (it.resultCode == Activity.RESULT_OK) {
            val snapshotId = data?.getStringExtra("key.play.snapshot")
            snapshotId ?: return@registerForActivityResult
            val snapshot = MemoryBundle.pop<PlaySnapshot<Aweme>>(snapshotId)
            snapshot ?: return@registerForActivityResult
            wrapper.insertAweme(snapshot)
        }
    }

    abstract fun goToAuthorPage(aweme: Aweme, enterMethod: String)

    /**
     * The returned position is applied only when the returned aweme_id matches the current playId.
     * For example, "a" with play_position 12000 while playId is "a" calls
     * setStartPlayIdAndPosition("a", 12000). Any other id is only logged, and a missing position
     * defaults to 0.
     */
    private val mixCollectResultLauncher = fragment.registerForActivityResult(
        StartActivityForResult()
    ) {
        val data = it.data
        val resultCode = it.resultCode
        if (resultCode == Activity.RESULT_OK && data != null) {
            val playId = data.getStringExtra("aweme_id")
            val playPosition = data.getLongExtra("play_position", 0)
            if (fragment.viewModel.playId == playId) {
                AoLogger.i("playId= $playId, playPosition=$playPosition")
                fragment.viewModel.setStartPlayIdAndPosition(playId, playPosition)
            } else {
                AoLogger.i("playId= $playId, playPosition=$playPosition")
            }
        } else {
            AoLogger.w("onActivityResult not for result, resultCode=$resultCode, data=$data")
        }
    }


    /**
     * If the fragment is detached, this returns silently. It saves the play state before leaving,
     * and the snapshot carries the current playId and position so the result can be matched on
     * return.
     */
    open fun gotoMixCollect(aweme: Aweme, enableCollect: Boolean) {
        val activity = fragment.activity ?: return
        viewModel.eventDataModel.compilationBarClick(aweme, "watch")
        fragment.savePlayState()

        val playId = fragment.viewModel.playId
        val snapshot = PlaySnapshot(aweme)
        snapshot.playId = playId
        snapshot.playPosition = fragment.viewModel.playPosition
        val traceParams = fragment.viewModel.traceParams
        AoServiceManager.get(INavigationService::class.java).startMixCollectPage(activity, traceParams, snapshot, true, mixCollectResultLauncher)
    }

    /**
     * The cleanup block at the end runs for every result code. Only the snapshot copy and the skip
     * action depend on RESULT_OK, where the returned player context is copied into this feed's
     * context.
     */
    private val clearScreenResultLauncher = fragment.registerForActivityResult(
        StartActivityForResult()
    ) {
        AoLogger.i("awemecarsdk_3.20.0.0-rc.17feed","registerForActivityResult@${this.hashCode()}")
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            val snapshotId = data?.getStringExtra("key.play.snapshot")
            snapshotId?.let { snapshotId -> MemoryBundle.pop<PlaySnapshot<WatchFeedViewModel<*>>?>(snapshotId) }?.let { snapshot ->
                fragment.viewModel.feedPlayerDataModel.playerContext().copy(snapshot.data.feedPlayerDataModel.playerContext())
            }
            // 1 skips to the next video, -1 to the previous one
            val action = it.data?.getIntExtra("key.skip.action", 0) ?: 0
            // Any value other than 1 or -1 does nothing, including the default 0.
            when (action) {
                0 -> { }
                1 -> fragment.viewModel.skipToNext()
                -1 -> fragment.viewModel.skipToPrevious()
            }
        }
        // This leaves clear-screen mode and reattaches the player with a null render target.
        fragment.viewModel.apply {
            eventDataModel.isScreenClearPage = false
            feedPlayerDataModel.player.attachPlayer()
            feedPlayerDataModel.player.setRenderTarget(null)
            // When paused on a loaded video, it seeks to the displayed position so the shown frame
            // matches the progress.
            if (feedPlayerDataModel.player.playState == PlayState.STATE_PAUSE) {
                if (feedPlayerDataModel.playerContext().videoAlready) {
                    feedPlayerDataModel.player.seekTo(feedPlayerDataModel.getCurrentPositionForDisplay())
                }
            }
            updateVideo()
        }
    }

    open fun fullscreen() {
        // requireActivity throws if the fragment is detached, unlike gotoMixCollect, which
        // returns.
        val activity = fragment.requireActivity()
        val snapshot = fragment.getPlaySnapshotFromCurrentAweme()
        val traceParams = fragment.viewModel.traceParams
        AoServiceManager.get(INavigationService::class.java).startFullScreenPage(activity, traceParams, snapshot, listenResultLauncher)
    }

    open fun toListen(enterType: EnterType) {
        val parentFragment = fragment.parentFragment
        val activity = fragment.requireActivity()
        val snapshot = fragment.getPlaySnapshotFromCurrentAweme()
        // Outside the homepage, a SwitchFeedFragment parent handles the switch itself. In that
        // case the snapshot built above goes unused.
        if (parentFragment is SwitchFeedFragment && !parentFragment.isInHomepage()) {
            parentFragment.toListen(enterType)
            return
        }
        val traceParams = fragment.viewModel.traceParams
        AoServiceManager.get(INavigationService::class.java).startListenOnlyPage(activity, traceParams, snapshot, enterType, listenResultLauncher)
    }

    open fun clearScreen() {
        // If the view model has no snapshot, nothing is opened.
        val snapshot = fragment.getPlaySnapshotFromViewModel() ?: return
        val activity = fragment.requireActivity()
        val traceParams = fragment.viewModel.traceParams
        AoServiceManager.get(INavigationService::class.java).startClearScreen(activity, traceParams, snapshot, clearScreenResultLauncher)
    }

    open fun goBack(activity: FragmentActivity) {
        val intent = Intent()
        // The snapshot id goes under the same key that listenResultLauncher reads.
        intent.putExtra("key.play.snapshot", MemoryBundle.put(fragment.getPlaySnapshotFromCurrentAweme()))
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun lifecycleObservers(): List<LifecycleObserver> = emptyList()

    interface Wrapper {
        fun fragment(): FeedFragment
        fun insertAweme(snapshot: PlaySnapshot<Aweme>)
    }

    class WatchBasedFragmentWrapper(
        val fragment: WatchBasedFragment
    ) : Wrapper {
        override fun fragment(): FeedFragment = fragment
        /**
         * When dataInsetController is null, the insert is skipped.
         */
        override fun insertAweme(snapshot: PlaySnapshot<Aweme>) {
            fragment.dataInsetController?.insertAweme(snapshot)
        }
    }
}

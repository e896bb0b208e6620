/*
 * Drives the playback progress bar over the watch feed: it inflates one of three bar layouts,
 * keeps the bar in step with the player through a main-thread handler that polls position and
 * duration, and turns a finished drag into a seek on the feed player. Visibility is decided per
 * video: a video lasting at least 30 seconds, or a controller built with alwaysVisible, gets a
 * shown and polled bar, while any other video gets a hidden, frozen one. The lifecycle observer
 * adds the play-state listener on create, restarts polling on resume, and on destroy removes the
 * listener and every pending message. bindViewAndViewModel must run before any event or callback,
 * because it sets every lateinit view and the view model.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.seekbar

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.awemeopen.biz.carplay.R
import com.bytedance.awemeopen.biz.carplay.base.arch.controller.IViewController
import com.bytedance.awemeopen.biz.carplay.base.kts.inVisible
import com.bytedance.awemeopen.biz.carplay.base.kts.visible
import com.bytedance.awemeopen.biz.carplay.base.kts.recyclerView
import com.bytedance.awemeopen.biz.carplay.base.utils.TimeConvertUtil
import com.bytedance.awemeopen.biz.carplay.base.view.seekbar.CustomizedUISeekBar
import com.bytedance.awemeopen.biz.carplay.base.view.seekbar.NoAnchorSeekBar
import com.bytedance.awemeopen.biz.carplay.base.view.seekbar.SeekBarState
import com.bytedance.awemeopen.biz.carplay.base.view.seekbar.SeekbarTouchDelegateManager
import com.bytedance.awemeopen.biz.carplay.base.view.seekbar.SupportSeekBarFrameLayout
import com.bytedance.awemeopen.biz.carplay.base.view.seekbar.VideoSeekBarHelper
import com.bytedance.awemeopen.biz.carplay.env.def.common.Container
import com.bytedance.awemeopen.biz.carplay.env.def.player.AoPlayerConfigService
import com.bytedance.awemeopen.biz.carplay.feed.element.videotype.mixcollect.MixCollectShowHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay.AutoplayDataModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.common.awemehelper.DurationHelper
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.SWWatchFeedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.smallwindow.watch.controllers.feed.SWWatchFeedItemsController
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchBasedFragment
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.base.WatchFeedViewModel
import com.bytedance.awemeopen.biz.carplay.feed.pages.watch.controllers.base.WatchFeedItemsController
import com.bytedance.awemeopen.infra.base.player.PlayState
import com.bytedance.awemeopen.infra.base.player.PlayStatusListener
import com.bytedance.bdp.bdpbase.manager.BdpManager

import java.lang.ref.WeakReference

/**
 * enableDrag decides whether the bar accepts touches and gets a touch delegate; alwaysVisible
 * bypasses the 30-second rule, so every video gets a visible, polled bar.
 */
class FeedSeekBarController(
    private val fragment: Fragment,
    private val enableDrag: Boolean,
    private val alwaysVisible: Boolean = false   // 是否一直展示SeekBar
) : IViewController {

    companion object {
        /**
         * Message codes for MyHandler: a timeout posted 3 seconds after a drag ends, and a
         * progress poll that reposts itself.
         */
        private const val TIMEOUT_TASK = 1
        private const val UPDATE_PROGRESS_TASK = 2
    }

    private lateinit var viewModel: WatchFeedViewModel<*>

    /**
     * Read once when the controller is built and used as the poll delay in milliseconds.
     */
    private val UPDATE_PROGRESS_INTERVAL =
        BdpManager.getInst().getService(AoPlayerConfigService::class.java).watchSeekBarUpdateInterval

    /**
     * Recomputed on every current-video change and checked before showing the bar or scheduling a
     * poll.
     */
    private var isLongVideo: Boolean = false
    /**
     * The handler reaches the controller only through a weak reference, so a queued message does
     * not keep the controller reachable.
     */
    private val handler = MyHandler(WeakReference(this))

    private lateinit var videoSeekLayout: SupportSeekBarFrameLayout
    private lateinit var videoSeekBar: CustomizedUISeekBar
    private lateinit var videoSeekDuration: View
    private lateinit var currentSeekVideoTime: TextView
    private lateinit var totalVideoTime: TextView
    private lateinit var viewPager: ViewPager2

    private val seekBarListener = object : NoAnchorSeekBar.OnSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress is in milliseconds, and integer division truncates: 75900 becomes 75
            // seconds before formatting.
            currentSeekVideoTime.text = TimeConvertUtil.formatSeconds(progress / 1000)
        }

        // Polling is cancelled for the whole drag so that updateProgress cannot move the thumb
        // away from the user's finger.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            viewModel.autoplayDataModel.addStatus(AutoplayDataModel.STATUS_DRAG_SEEK_BAR)
            cancelTimeoutTask()
            // set seek bar ui state
            videoSeekBar.doAction(SeekBarState.Action.DRAG)
            // end listen progress change
            cancelUpdateProgressTask()
            // show seekbar's content
            videoSeekDuration.visible()
            // hide content
            changeDetailVisible(false)

            // Lifts the bar by the standard 8 dimension during the drag; release puts the margin
            // back to 0.
            val lp = videoSeekBar.layoutParams as FrameLayout.LayoutParams
            lp.bottomMargin = videoSeekBar.resources.getDimensionPixelOffset(R.dimen.dimen_standard_8)
        }

        // The seek uses the bar's final progress, in the same milliseconds the poll writes, and
        // polling restarts only afterwards so the next read reflects the seek.
        override fun onStopTrackingTouch(seekBar: SeekBar?, fromUser: Boolean) {
            viewModel.autoplayDataModel.removeStatus(AutoplayDataModel.STATUS_DRAG_SEEK_BAR)
            // set seekbar ui state
            videoSeekBar.doAction(SeekBarState.Action.RELEASE)
            // request seek
            viewModel.feedPlayerDataModel.seekTo(videoSeekBar.progress.toLong(), true)
            // listen progress
            postUpdateProgressTask()
            // Starts the 3-second countdown to the bar's TIMEOUT action; a new drag cancels it
            // first.
            postTimeoutTask()
            // hide seekbar's content
            videoSeekDuration.inVisible()
            // restore content
            changeDetailVisible(true)

            val lp = videoSeekBar.layoutParams as FrameLayout.LayoutParams
            lp.bottomMargin = 0
        }
    }

    private val statusListener = object : PlayStatusListener {
        override fun onRenderFirstFrame(playerId: String?, key: String?) {
            // A short video's bar is hidden here without moving it to 0, unlike a change of
            // current video, which also resets the position.
            if (isLongVideo || alwaysVisible) {
                showSeekBar()
            } else {
                resetSeekBar(false)
            }
        }

        override fun onPlaying(playerId: String?) {
            videoSeekBar.doAction(SeekBarState.Action.RESUME)
        }

        override fun onPaused(playerId: String?) {
            videoSeekBar.doAction(SeekBarState.Action.PAUSE)
        }
    }

    /**
     * The same player listener is added on create and removed on destroy, so the pair must stay
     * matched.
     */
    private val observer = LifecycleEventObserver { _, e ->
        when (e) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.feedPlayerDataModel.player.addPlayStateListener(statusListener)
            }
            Lifecycle.Event.ON_RESUME -> {
                // Drops any drag state left from before the pause, then restarts polling, which
                // does nothing for short videos.
                videoSeekBar.resetSeekbarDragState()
                postUpdateProgressTask()
            }
            Lifecycle.Event.ON_DESTROY -> {
                viewModel.feedPlayerDataModel.player.removePlayStateListener(statusListener)
                // A null token removes every pending timeout and poll at once, which ends the poll
                // loop.
                handler.removeCallbacksAndMessages(null)
            }
            else -> {
            }
        }
    }

    override fun bindViewAndViewModel(view: View, vm: ViewModel) {
        viewModel = vm as WatchFeedViewModel<*>

        val seekBarView = view.findViewById<ViewStub>(R.id.feed_seek_bar)

        // A window container picks the card layout when isCardPage is set and the plain window
        // layout otherwise; every other container uses the default layout.
        if (viewModel.feedConfig.container == Container.WINDOW) {
            if (viewModel.feedConfig.isCardPage) {
                seekBarView.layoutResource = R.layout.aoc_feed_swc_seek_bar
            } else {
                seekBarView.layoutResource = R.layout.aoc_feed_sw_seek_bar
            }
        } else {
            seekBarView.layoutResource = R.layout.aoc_feed_seek_bar
        }
        seekBarView.inflate()

        videoSeekLayout = view.findViewById(R.id.video_seek_layout)
        videoSeekBar = view.findViewById(R.id.video_seek_bar)
        // With dragging off, the bar only displays progress.
        if (!enableDrag) {
            videoSeekBar.isClickable = false
            videoSeekBar.isEnabled = false
            videoSeekBar.isFocusable = false
        }
        videoSeekDuration = view.findViewById(R.id.video_seek_duration)
        currentSeekVideoTime = view.findViewById(R.id.current_seek_video_time)
        totalVideoTime = view.findViewById(R.id.total_video_time)
        viewPager = view.findViewById(R.id.feed_content_viewpager)

        videoSeekLayout.setSeekBarGestureListener(object :
            SupportSeekBarFrameLayout.SeekBarGestureListener {
            override fun onClick(clickedView: View) {
                // A tap on the bar area opens series selection for a series video, or the mix
                // collection when one can really be shown.
                if (fragment is WatchBasedFragment) {
                    val itemsController = (fragment.feedItemsController as? WatchFeedItemsController)
                    if (itemsController != null) {
                        val currentAweme = vm.currentAweme()
                        if (currentAweme != null) {
                            // Series is checked first, so a series video never opens the mix
                            // collection from this tap.
                            if (currentAweme.isSeries()) {
                                itemsController.onClickSelectSeries(currentAweme)
                            } else if (MixCollectShowHelper.canReallyShowMixCollect(currentAweme)) {
                                itemsController.onClickMixCollect(currentAweme)
                            }
                        }
                    }
                } else if (fragment is SWWatchFeedFragment) {
                    // The small-window feed handles only the mix collection, and navigates through
                    // the fragment's naviController, which may be null.
                    val itemsController =
                        (fragment.feedItemsController as? SWWatchFeedItemsController)
                    if (itemsController != null) {
                        val currentAweme = vm.currentAweme()
                        if (currentAweme != null && MixCollectShowHelper.canReallyShowMixCollect(currentAweme)) {
                            (itemsController.fragment as SWWatchFeedFragment).naviController?.gotoMixCollect(
                                currentAweme,
                                false
                            )
                        }
                    }
                }
            }
        })

        if (enableDrag) {
            // The touch delegate is installed only when dragging is allowed.
            VideoSeekBarHelper.initTouchDelegate(SeekbarTouchDelegateManager(videoSeekBar))
        }
        videoSeekBar.setOnSeekBarChangeListener(seekBarListener)
        // The bar hides while the user drags pages and reappears at idle only for long or
        // always-visible videos; the settling state leaves it unchanged.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        if (isLongVideo || alwaysVisible) {
                            videoSeekLayout.visible()
                        }
                    }
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        videoSeekLayout.inVisible()
                    }
                    else -> {
                    }
                }
            }
        })
        viewModel.onCurrentAwemeChanged.observe(fragment.viewLifecycleOwner) {
            // The threshold is 30 * 1000 = 30000 ms: a 29999 ms video counts as short and 30000 ms
            // as long.
            isLongVideo = DurationHelper.INSTANCE.getDuration(viewModel.currentAweme()) >= 30 * 1000L
            // VIDEO_CHANGE is sent before show or reset, so the bar state always restarts for the
            // new video.
            videoSeekBar.doAction(SeekBarState.Action.VIDEO_CHANGE)
            if (isLongVideo || alwaysVisible) {
                showSeekBar()
            } else {
                resetSeekBar(true)
            }
        }
        // 初始化UI
        videoSeekBar.doAction(SeekBarState.Action.VIDEO_CHANGE)
    }

    private fun changeDetailVisible(visible: Boolean) {
        // Finds the current page's view through ViewPager2's inner RecyclerView; if the list or
        // the page is not laid out yet, nothing changes.
        val swipeRv = viewPager.recyclerView() ?: return
        val swipeView =
            swipeRv.layoutManager?.findViewByPosition(viewPager.currentItem) ?: return
        val detailContainer = swipeView.findViewById<View>(R.id.feed_item_video_detail_container)
        if (visible) {
            detailContainer?.visible()
        } else {
            detailContainer?.inVisible()
        }
    }

    private fun getPlayerCurrentPosition(): Int {
        return viewModel.feedPlayerDataModel.getCurrentPositionForDisplay().toInt()
    }

    private fun getPlayerDuration(): Int {
        return viewModel.feedPlayerDataModel.getTotalDurationForDisplay().toInt()
    }

    override fun lifecycleObservers(): List<LifecycleObserver> {
        return listOf(observer)
    }

    /**
     * viewLifecycleOwner throws when the fragment has no view; below STARTED, posting is skipped,
     * so the poll loop stops on its own.
     */
    private fun isBind() =
        fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    private fun postTimeoutTask() {
        if (!isBind()) {
            return
        }
        // Removing first keeps at most one timeout pending and restarts its 3-second countdown on
        // each call.
        handler.removeMessages(TIMEOUT_TASK)
        handler.sendEmptyMessageDelayed(TIMEOUT_TASK, 3 * 1000L)
    }

    private fun cancelTimeoutTask() {
        handler.removeMessages(TIMEOUT_TASK)
    }

    private fun postUpdateProgressTask() {
        // Short videos are never polled unless alwaysVisible is set.
        if (!isLongVideo && !alwaysVisible) {
            return
        }
        if (!isBind()) {
            return
        }
        // Keeps a single poll queued even when several callers post one.
        handler.removeMessages(UPDATE_PROGRESS_TASK)
        handler.sendEmptyMessageDelayed(UPDATE_PROGRESS_TASK, UPDATE_PROGRESS_INTERVAL)
    }

    private fun cancelUpdateProgressTask() {
        handler.removeMessages(UPDATE_PROGRESS_TASK)
    }

    private fun updateProgress() {
        // max is set before progress because SeekBar clamps progress to max; the other order could
        // cut a new position to an old, shorter duration.
        videoSeekBar.max = getPlayerDuration()
        videoSeekBar.progress = getPlayerCurrentPosition()
    }

    /**
     * Stops polling and the timeout before hiding, so no queued message touches the hidden bar;
     * passing false keeps the thumb where it was.
     */
    private fun resetSeekBar(isResetPosition: Boolean) {
        cancelUpdateProgressTask()
        cancelTimeoutTask()
        if (isResetPosition) {
            videoSeekBar.progress = 0
        }
        videoSeekLayout.inVisible()
        videoSeekBar.doAction(SeekBarState.Action.FREEZE)
    }

    private fun showSeekBar() {
        videoSeekLayout.visible()
        // Duration is in milliseconds: 125000 becomes 125 seconds for the total-time label.
        totalVideoTime.text = TimeConvertUtil.formatSeconds(getPlayerDuration() / 1000)
        val isPlaying =
            viewModel.feedPlayerDataModel.player.playState == PlayState.STATE_START
        // Only PlayState.STATE_START counts as playing; any other state shows the paused look.
        videoSeekBar.doAction(if (isPlaying) SeekBarState.Action.RESUME else
            SeekBarState.Action.PAUSE)
        postUpdateProgressTask()
    }

    /**
     * Runs on the main looper, so the poll and timeout touch views on the UI thread.
     */
    private class MyHandler(private val controllerRef: WeakReference<FeedSeekBarController>) :
        Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            // If the controller is gone, the message is dropped and nothing reposts it.
            controllerRef.get()?.let { seekBarController ->
                when (msg.what) {
                    TIMEOUT_TASK -> {
                        seekBarController.videoSeekBar.doAction(SeekBarState.Action.TIMEOUT)
                    }
                    UPDATE_PROGRESS_TASK -> {
                        seekBarController.updateProgress()
                        // Reposting after each update forms the poll loop; it ends when
                        // postUpdateProgressTask returns early or the messages are removed.
                        seekBarController.postUpdateProgressTask()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Passes lateral swipe events straight to the bar's own touch handling, null event included.
     */
    fun onLateralSwipe(ev: MotionEvent?) {
        videoSeekBar.onTouchEvent(ev)
    }
}

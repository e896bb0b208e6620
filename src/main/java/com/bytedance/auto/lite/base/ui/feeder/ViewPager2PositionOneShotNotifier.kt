/*
 * Reports the selected ViewPager2 page to onPositionNotified once paging has fully settled, not on
 * every callback. Each assignment to scrolledPosition or selectedPosition restarts a main-thread
 * coroutine on scope. That coroutine polls every 5 ms until the pager is idle, the offset is zero
 * and both positions agree, then waits 20 ms and reports. The page-change callbacks feed the
 * shared scroll state, offset and positions, and clear cancels any pending report.
 */
package com.bytedance.auto.lite.base.ui.feeder

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class ViewPager2PositionOneShotNotifier(
    private val scope: CoroutineScope,
    private val onPositionNotified: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    private var scrollState = SCROLL_STATE_IDLE

    /**
     * Observable, so any assignment, even of the same value, restarts the pending report.
     */
    private var scrolledPosition: Int by Delegates.observable(0) { _, _, _ ->
        tryNotifyPositionChangedOneShot()
    }

    private var selectedPosition: Int by Delegates.observable(0) { _, _, _ ->
        tryNotifyPositionChangedOneShot()
    }

    private var currentOffset = 0

    private fun isScrollStopped() = scrollState == SCROLL_STATE_IDLE && currentOffset == 0

    /**
     * Locked only when the pager is at rest and both positions agree; for example, after a settled
     * swipe from 2 to 3, both are 3.
     */
    private fun isPageLocked() = isScrollStopped() && selectedPosition == scrolledPosition

    private var notifyJob: Job? = null

    /**
     * 取消上一次等待，待页面停稳后只通知一次当前选中位置
     */
    internal fun tryNotifyPositionChangedOneShot() {
        // Cancelling first keeps at most one pending report, so a burst of callbacks produces a
        // single notification.
        notifyJob?.cancel()
        notifyJob = scope.launch(Dispatchers.Main) {
            // Only later callbacks can end this loop, so the job lives until the pager settles or
            // is cancelled.
            while (!isPageLocked()) {
                delay(5)
            }
            delay(20)
            // selectedPosition is read after the delays, so the latest selection is the one
            // reported.
            onPositionNotified(selectedPosition)
        }
    }

    /**
     * Only cancels the pending report and does not unregister the callback, so later page events
     * launch new jobs.
     */
    fun clear() {
        notifyJob?.cancel()
    }

    override fun onPageScrollStateChanged(scrollState: Int) {
        this.scrollState = scrollState
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, currentOffset: Int) {
        // isScrollStopped still sees the previous offset here, and scrolledPosition is assigned
        // last so the restarted job sees the new offset.
        if (isScrollStopped()) selectedPosition = position
        this.currentOffset = currentOffset
        scrolledPosition = position
    }

    override fun onPageSelected(position: Int) {
        // A selection made while the pager is at rest gets no scroll to align the positions, so
        // they are aligned here to let the lock be reached.
        if (isScrollStopped()) {
            scrolledPosition = position
            currentOffset = 0
        }
        selectedPosition = position
    }
}

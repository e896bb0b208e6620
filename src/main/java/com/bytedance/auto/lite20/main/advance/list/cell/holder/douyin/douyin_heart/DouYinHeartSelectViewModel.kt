/*
 * Limits web feed card refreshes to at most one per 30 minutes, with the timer shared by every
 * holder of this view model. refreshData checks the time since the last recorded update. When one
 * is due, it asks AwemeCardManager to update the card and stamps the current time.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_heart

import android.os.SystemClock

import androidx.lifecycle.LifecycleOwner

import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.AwemeCardManager

class DouYinHeartSelectViewModel : BaseViewModel() {

    companion object {
        const val CARD_NAME = "web_feed"
        private const val TAG = "DouYinHeartSelectViewModel"
        private const val TIME_SPAN_30_MINS = 30 * 60 * 1000
    }

    private fun douYinHeartSelectNeedRefresh(): Boolean {
        // elapsedRealtime ignores wall-clock changes. With TIME_SPAN_30_MINS at 1,800,000 ms, a
        // stamp at 1,000,000 skips at 2,500,000 and refreshes at 2,900,000, and a gap of exactly
        // 1,800,000 still skips.
        return lastRefreshTime == 0L || SystemClock.elapsedRealtime() - lastRefreshTime > TIME_SPAN_30_MINS
    }

    /**
     * 0 means never refreshed, so the first call always updates.
     */
    private var lastRefreshTime = 0L

    private fun recordDouYinHeartSelectNeedRefreshTime() {
        CubeLogger.i(TAG, "recordDouYinHeartSelectNeedRefreshTime")
        lastRefreshTime = SystemClock.elapsedRealtime()
    }

    private fun updateHeartSelectFeed(viewLifecycleOwner: LifecycleOwner) {
        CubeLogger.d(TAG, "updateHeartSelectFeed")
        AwemeCardManager.updateCard(
            viewLifecycleOwner,
            CARD_NAME
        )
        // Stamped right after the update call, whatever that call did.
        recordDouYinHeartSelectNeedRefreshTime()
    }


    fun refreshData(viewLifecycleOwner: LifecycleOwner) {
        if (douYinHeartSelectNeedRefresh()) {
            CubeLogger.d(TAG, "time > 30 mins, need refresh")
            updateHeartSelectFeed(viewLifecycleOwner)

        } else {
            CubeLogger.d(TAG, "time <= 30 mins, no need refresh")
        }

    }
}

/*
 * Limits hot feed card refreshes to one per 30 minutes and holds them back while audio from the
 * hot source is playing. refreshData checks elapsed time first, then the media session metadata.
 * Only when both allow it does it call AwemeCardManager.updateCard and stamp the time.
 */
package com.bytedance.auto.lite20.main.advance.list.cell.holder.douyin.douyin_hot

import android.os.SystemClock

import androidx.lifecycle.LifecycleOwner

import com.bytedance.auto.lite.adaption.framework.MediaManager
import com.bytedance.auto.lite.base.core.vm.BaseViewModel
import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.awemeopen.biz.carplay.card.entrycard.common.AwemeCardManager

class DouYinHotViewModel : BaseViewModel() {

    companion object {
        const val CARD_NAME = "hot_feed"
        private const val TAG = "DouYinHotViewModel"
        private const val TIME_SPAN_30_MINS = 30 * 60 * 1000
    }

    private fun douYinHotNeedRefresh(): Boolean {
        // 0 means never refreshed; otherwise the gap must exceed 1,800,000 ms.
        return lastRefreshTime == 0L ||
            SystemClock.elapsedRealtime() - lastRefreshTime > TIME_SPAN_30_MINS
    }

    private var lastRefreshTime = 0L

    private fun isPlayingAudioFromDouyinHotSource(): Boolean {
        // Any null along the session, controller or metadata chain gives a null string, so the
        // check returns false and the refresh may go ahead.
        val mediaSourceInfo = MediaManager.audioSession?.controller?.metadata
        val s = mediaSourceInfo?.getString("media.page.source")
        return s == "hot"
    }


    private fun recordDouYinHotNeedRefreshTime() {
        CubeLogger.i(TAG, "recordDouYinHotNeedRefreshTime")
        lastRefreshTime = SystemClock.elapsedRealtime()
    }

    private fun updateHotFeed(viewLifecycleOwner: LifecycleOwner) {
        CubeLogger.d(TAG, "updateHotFeed")
        AwemeCardManager.updateCard(
            viewLifecycleOwner,
            CARD_NAME
        )
        recordDouYinHotNeedRefreshTime()
    }

    fun refreshData(viewLifecycleOwner: LifecycleOwner) {
        CubeLogger.d(TAG, "refreshData()")

        if (douYinHotNeedRefresh()) {
            CubeLogger.d(TAG, "time > 30 mins, need refresh")
            if (!isPlayingAudioFromDouyinHotSource()) {
                updateHotFeed(viewLifecycleOwner)
            } else {
                // No time is stamped on this path, so the next ON_RESUME checks again instead of
                // waiting 30 minutes.
                CubeLogger.d(TAG, "is playing audio from douyin hot source, no need refresh")
            }
        } else {
            CubeLogger.d(TAG, "time <= 30 mins, no need refresh")
        }
    }
}

/*
 * Decides whether the feed may autoplay by combining an autoplay-mode flag with a set of blocking
 * status codes, and remembers a pending autoplay request. canAutoplay returns true only when the
 * mode is on and no status is present, so every addStatus needs a matching removeStatus. The mode
 * is either persisted through CarplayKVUtils or held in this instance, depending on isStore.
 * pendingAutoplay records the current feed index, and cancelPendingAutoplay clears it.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.dm.autoplay

import com.bytedance.awemeopen.biz.carplay.base.utils.CarplayKVUtils
import com.bytedance.awemeopen.biz.carplay.feed.pages.base.vm.FeedViewModel
import com.bytedance.awemeopen.infra.base.log.AoLogger

/**
 * isStore picks where the mode lives: true reads and writes CarplayKVUtils, false uses the local
 * autoplayMode field.
 */
class AutoplayDataModel(private val isStore: Boolean = true) {

    companion object {

        const val TAG = "Autoplay"

        const val STATUS_SCROLL_FEED = 1

        const val STATUS_DRAG_SEEK_BAR = 2

        const val STATUS_SHOW_MASK_LAYER = 3

        const val STATUS_REFRESH_FEED = 4

        const val STATUS_SHOW_VIDEO_PROJECTION_DIALOG = 5

        const val STATUS_SHOW_COMMENT_LIST = 6

        const val STATUS_SHOW_MIXCOLLECT_PLAYLIST = 7

        const val STATUS_SCROLL_VIDEO_PROJECTION = 8

        const val STATUS_SHOW_FEED_DEBUG_DIALOG = 9

        const val STATUS_SHOW_POI_QR_CODE = 10
    }

    var pendingAutoplay: Boolean = false
        private set
    var lastPausedIndex: Int = -1
        private set

    /**
     * Holds the STATUS_ codes that currently block autoplay; as a set, adding a code twice still
     * needs only one removeStatus to clear it.
     */
    private val statusSet = HashSet<Int>()

    private var autoplayMode: Boolean = true

    fun addStatus(status: Int) {
        // add returns false for a code already present, so only real changes are logged.
        if (statusSet.add(status)) {
            AoLogger.i(TAG, "addStatus=${status}, mStatusSet=${statusSet}")
        }
    }

    fun canAutoplay(): Boolean {
        AoLogger.d(TAG, "canAutoplay isAutoplayMode=${isAutoplayMode()} mStatusSet=${statusSet}")
        // Example: mode on and set {2} after a seek-bar drag gives false until removeStatus(2)
        // empties the set.
        return isAutoplayMode() && statusSet.isEmpty()
    }

    fun cancelPendingAutoplay(reason: String? = null) {
        // Even with nothing pending, the index is still reset to -1.
        if (!pendingAutoplay) {
            lastPausedIndex = -1
            return
        }
        pendingAutoplay = false
        lastPausedIndex = -1
        reason?.let { AoLogger.i(TAG, "cancelPendingAutoplay by $it") }
    }

    fun copy(from: AutoplayDataModel) {
        // Only the local mode field is copied, not statuses or pending state; when isStore is
        // true, isAutoplayMode ignores this field.
        autoplayMode = from.autoplayMode
    }

    fun hasStatus(status: Int): Boolean {
        return statusSet.contains(status)
    }

    fun isAutoplayMode(): Boolean {
        return if (isStore) {
            CarplayKVUtils.isAutoplayMode()
        } else {
            autoplayMode
        }
    }

    fun pendingAutoplay(viewModel: FeedViewModel<*>, ) {
        pendingAutoplay = true
        // Captures the feed position at the moment autoplay was deferred.
        lastPausedIndex = viewModel.currentIndex()
        AoLogger.i(TAG, "pendingAutoplay $this")
    }

    fun removeStatus(status: Int) {
        if (statusSet.remove(status)) {
            AoLogger.i(TAG, "removeStatus=${status}, mStatusSet=${statusSet}")
        }
    }

    fun setAutoplayMode(isAutoplayMode: Boolean) {
        if (isStore) {
            CarplayKVUtils.setAutoplayMode(isAutoplayMode)
        } else {
            this.autoplayMode = isAutoplayMode
        }
    }

    override fun toString(): String {
        return "AutoplayManager(pendingAutoplay=$pendingAutoplay, lastPausedIndex=$lastPausedIndex)"
    }
}

/*
 * Tracks one prepare attempt for sourceId and decides whether a detected stop reaches the
 * callback. cancel() silences it for good, and onPlayPrepare() arms it when the same id is played
 * again.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

import com.bytedance.awemeopen.infra.base.log.AoLogger

class PlayRecord(
    val sourceId: String,
    private val lastSourceId: String,
    private val callback: DetectStoppedCallback? = null
) {

    private var hasPrepared = false
    private var isCanceled = false

    fun cancel() {
        isCanceled = true
    }

    fun detectStopped(detectedSourceId: String?, parseTips: String? = "") {
        if (isCanceled) return
        if (sourceId == detectedSourceId) {
            // When the previous item's id is played again, stops are ignored until onPlayPrepare
            // has seen this id, because the id alone cannot tell old playback from new.
            if (sourceId == lastSourceId) {
                if (!hasPrepared) return
                AoLogger.i(
                    "awemecarsdk_3.20.0.0-rc.17feed", "on detected stopped sourceId=$detectedSourceId" +
                            ", parseTips=$parseTips, hasPrepared=true"
                )
            } else {
                AoLogger.i(
                    "awemecarsdk_3.20.0.0-rc.17feed", "on detected stopped sourceId=$detectedSourceId" +
                            ", parseTips=$parseTips, lastSourceId=$lastSourceId"
                )
            }
            callback?.onDetectedStopped(detectedSourceId.orEmpty(), parseTips.orEmpty())
        }
    }

    fun onPlayPrepare(playId: String?) {
        if (sourceId == playId) hasPrepared = true
    }
}

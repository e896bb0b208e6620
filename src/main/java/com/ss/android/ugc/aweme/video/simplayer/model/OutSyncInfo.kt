/*
 * Mutable holder for playback sync statistics: clockDiff, counts and fps start at 0, and positions
 * and the other metrics start at -1.
 */
package com.ss.android.ugc.aweme.video.simplayer.model

class OutSyncInfo {
    var clockDiff: Long = 0
    var totalOutSyncCount = 0
    var videoOriginFps = 0
    var videoRenderFps = 0
    var beginPosition = -1
    var endPosition = -1
    var videoRenderDropCount: Int = -1
    var videoTotalOutSyncDuration: Long = -1
    var maxDecodeTime: Long = -1

}

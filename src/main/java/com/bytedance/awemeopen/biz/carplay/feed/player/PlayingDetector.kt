/*
 * Watches a player for a stall by polling its position on the main looper every 250 ms while
 * detecting. If the position has not moved for longer than 30000 ms with network, or 2000 ms
 * without, it reports sourceId to the callback once and stops polling. start() must be called
 * again to resume watching.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

import android.os.Handler
import android.os.Looper

import com.bytedance.awemeopen.biz.carplay.base.player.IAoPlayerWrapper
import com.bytedance.awemeopen.infra.base.context.AoContext
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.util.NetworkUtils

class PlayingDetector(
    var sourceId: String?,
    var callback: Callback
) {
    interface Callback : DetectStoppedCallback {
        val player: IAoPlayerWrapper
        val playType: String
    }

    var isDetecting = false
    var playType: String = callback.playType
    var lastNetworkAvailable = false
    var lastPosition = 0L
    var lastPositionChangedTime = 0L
    var hasNetworkTimeout = 30000L
    var noNetworkTimeout = 2000L
    var handler: Handler = Handler(Looper.getMainLooper())
    var task: Runnable = object : Runnable {
        override fun run() {
            val currentNetworkAvailable =
                NetworkUtils.isNetworkAvailable(AoContext.application)
            val currentPosition = callback.player.currentPosition
            val now = System.currentTimeMillis()
            // When the network comes back, the stall timer restarts from the current position, so
            // time spent offline does not count toward the longer online limit.
            if (currentNetworkAvailable != lastNetworkAvailable) {
                if (currentNetworkAvailable) { // From no network to have network
                    lastPosition = currentPosition
                    lastPositionChangedTime = now
                }
            }
            lastNetworkAvailable = currentNetworkAvailable
            if (currentPosition != lastPosition) {
                lastPosition = currentPosition
                lastPositionChangedTime = now
            }
            // Example: offline, with the position stuck since its last change 2250 ms ago, delta
            // is 2250, which is more than 2000, so a stop is reported.
            val delta = now - lastPositionChangedTime
            val threshold = if (currentNetworkAvailable) hasNetworkTimeout else noNetworkTimeout
            if (delta > threshold) {
                AoLogger.i(
                    "awemecarsdk_3.20.0.0-rc.17feed", "on detected stopped playType=$playType" +
                            ", currentNetworkAvailable=$currentNetworkAvailable" +
                            ", currentPosition=$currentPosition" +
                            ", sourceId=$sourceId"
                )
                callback.onDetectedStopped(sourceId.orEmpty())
                // Clearing isDetecting turns the postTask call below into a no-op, which ends the
                // loop.
                isDetecting = false
            }
            postTask()
        }
    }

    private fun postTask() {
        if (isDetecting) {
            handler.postDelayed(task, 250)
        }
    }

    fun start() {
        // Removing any pending task first keeps a single polling loop when start() is called
        // twice; the baseline then resets to the current position and time.
        handler.removeCallbacks(task)
        lastNetworkAvailable = NetworkUtils.isNetworkAvailable(AoContext.application)
        lastPosition = callback.player.currentPosition
        lastPositionChangedTime = System.currentTimeMillis()
        isDetecting = true
        postTask()
    }

    fun stop() {
        isDetecting = false
        handler.removeCallbacks(task)
    }
}

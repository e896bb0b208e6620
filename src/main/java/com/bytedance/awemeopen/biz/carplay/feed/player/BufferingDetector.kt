/*
 * Calls back on the main thread with the source id once five seconds pass after start() without a
 * stop().
 */
package com.bytedance.awemeopen.biz.carplay.feed.player

import android.os.Handler
import android.os.Looper

class BufferingDetector(var sourceId: String?, var callback: Callback) {

    interface Callback {
        fun onBufferingTimeout(sourceId: String?)
    }

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * sourceId is read when the task runs, so a change made after start() is what the callback
     * receives.
     */
    private val task = Runnable {
        callback.onBufferingTimeout(sourceId)
    }

    fun start() {
        // Removing first means a repeated start() restarts the five-second window instead of
        // queuing several timeouts.
        handler.removeCallbacks(task)
        handler.postDelayed(task, (5 * 1000).toLong())
    }

    fun stop() {
        handler.removeCallbacks(task)
    }
}

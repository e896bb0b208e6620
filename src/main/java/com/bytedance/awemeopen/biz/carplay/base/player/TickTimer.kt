/*
 * Repeats a callback on the main thread every interval until cancel is called. start fires the
 * first tick at once, running it inline when already on the main looper, while schedule waits one
 * interval first. Each tick reposts itself.
 */
package com.bytedance.awemeopen.biz.carplay.base.player

import android.os.Handler
import android.os.Looper

class TickTimer(val interval: Long, val callback: Callback) {

    private val handler = Handler(Looper.getMainLooper())

    interface Callback {
        fun onTick()
    }

    private val task: Runnable = object : Runnable {
        override fun run() {
            if (!isCanceled) {
                callback.onTick()
                handler.postDelayed(this, interval)
            }
        }
    }
    private var isCanceled = false

    private fun schedule(delayed: Boolean = false) {
        isCanceled = false
        // Removing the pending task first keeps only one tick chain alive when start or schedule
        // is called again.
        handler.removeCallbacks(task)
        if (delayed) {
            handler.postDelayed(task, interval)
        } else {
            if (Looper.myLooper() == handler.looper) {
                task.run()
            } else {
                handler.post(task)
            }
        }
    }

    fun cancel() {
        isCanceled = true
        handler.removeCallbacks(task)
    }

    fun start() = schedule(false)

    fun schedule() = schedule(true)
}

package com.bytedance.awemeopen.biz.carbase.desc

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops a click coming within intervalMs of the previous accepted one.
 */
abstract class DebounceOnClickListener(private val intervalMs: Long = 500L) : View.OnClickListener {

    private var lastClickTime = 0L

    final override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) {
            return
        }
        lastClickTime = now
        doClick(v)
    }

    abstract fun doClick(view: View?)
}

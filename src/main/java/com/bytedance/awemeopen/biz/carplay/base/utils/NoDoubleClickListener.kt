/*
 * Wraps a click listener and drops any click that comes within 300 ms of the last accepted click.
 */
package com.bytedance.awemeopen.biz.carplay.base.utils

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击的 [View.OnClickListener]
 */
class NoDoubleClickListener(val origin: View.OnClickListener) : View.OnClickListener {

    companion object {

        const val TIME_CLICK_MIN = 300
        /**
         * Lives in the companion object, so it is shared by every instance, and a click on one
         * wrapped view blocks clicks on all the others.
         */
        var lastClick: Long = 0
    }


    private fun enoughTime(): Boolean {
        return SystemClock.elapsedRealtime() - lastClick > TIME_CLICK_MIN
    }

    override fun onClick(v: View) {
        if (enoughTime()) {
            lastClick = SystemClock.elapsedRealtime()
            origin.onClick(v)
        }
    }
}

package com.bytedance.auto.lite.base.util

import android.os.Looper

object ThreadChecker {

    /**
     * Throws when called off the main thread.
     */
    @JvmStatic
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "Must be called on the main thread, but was ${Thread.currentThread().name}"
        }
    }
}

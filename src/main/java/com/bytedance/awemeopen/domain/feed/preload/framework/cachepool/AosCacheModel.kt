/*
 * Pairs fetched data with its fetch time so its freshness can be judged.
 */
package com.bytedance.awemeopen.domain.feed.preload.framework.cachepool

import android.os.SystemClock

import com.bytedance.awemeopen.domain.feed.preload.framework.settings.AosPreloadSettings

internal data class AosCacheModel<T>(val data: T, val fetchTime: Long) {
    fun isValidate(): Boolean {
        // Valid while the monotonic time elapsed since fetchTime stays at or under
        // maxValidateTime.
        return ((SystemClock.elapsedRealtime() - fetchTime) <= AosPreloadSettings.maxValidateTime)
    }
}

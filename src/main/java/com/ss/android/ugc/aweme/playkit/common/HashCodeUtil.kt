package com.ss.android.ugc.aweme.playkit.common

/**
 * Hash of several values taken together: equal values in the same order give the same hash.
 */
object HashCodeUtil {
    @JvmStatic
    fun hashCode(vararg values: Any?): Int = values.contentHashCode()
}

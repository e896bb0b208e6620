/*
 * Serializable trace data, holding entry source, play origin and start time, that travels inside
 * navigation Bundles.
 */
package com.bytedance.awemeopen.biz.carplay.base.jump

import java.io.Serializable

class TraceParams constructor(var hostEnterFrom: String = ""): Serializable {
    companion object {
        const val PLAY_FROM_ENTER = "enter_play"
        const val PLAY_FROM_SCROLL = "scroll_play"
        const val PLAY_FROM_USER_COLLECT = "user_collect_play"
        const val PLAY_FROM_USER_PROFILE = "user_profile_play"
    }

    /**
     * Zero until begin sets it to wall-clock milliseconds; JumpAction calls begin on every bind
     * and jump.
     */
    var timestamp: Long = 0L
    var playFrom: String = PLAY_FROM_ENTER

    fun begin() {
        timestamp = System.currentTimeMillis()
    }
}

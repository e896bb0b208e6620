/*
 * Translates between the ad SDK's raw values and the app's ad types: scenes become integer codes
 * and event name strings become AdEvent values.
 */
package com.bytedance.awemeopen.domain.ad

import com.bytedance.awemeopen.bizmodels.ad.AdEvent
import com.bytedance.awemeopen.bizmodels.ad.CsjAdScene

internal object AdTypeConverter {
    /**
     * Feed yields 1, follow yields 2, and every other scene falls back to 0.
     */
    fun convertScene(scene: CsjAdScene): Int {
        return when (scene) {
            CsjAdScene.FIT_CONTAINER_FEED -> 0x00000001
            CsjAdScene.FIT_CONTAINER_FOLLOW -> 0x00000002
            else -> 0x00000000
        }
    }

    /**
     * Any unrecognised name, including different casing, gives EVENT_UNKNOWN.
     */
    fun convertEvent(event: String): AdEvent {
        return when (event) {
            "on_play_start" -> AdEvent.EVENT_ON_PLAY_START
            "on_play_pause" -> AdEvent.EVENT_ON_PLAY_PAUSE
            "on_play_resume" -> AdEvent.EVENT_ON_PLAY_RESUME
            "on_play_restart" -> AdEvent.EVENT_ON_PLAY_RESTART
            "call_play_next" -> AdEvent.EVENT_CALL_PLAY_NEXT
            "on_play_complete" -> AdEvent.EVENT_ON_PLAY_COMPLETE
            "on_play_stop" -> AdEvent.EVENT_ON_PLAY_STOP
            else -> AdEvent.EVENT_UNKNOWN
        }
    }
}

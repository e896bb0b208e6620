/*
 * Keeps the latest value of each named scene event and broadcasts every change to registered
 * callbacks. notifySceneEvent stores the value before notifying, so a callback that calls
 * getSceneEvent inside onEventChange already sees the new value.
 */
package com.bytedance.auto.lite.adaption.framework

import com.bytedance.auto.lite.adaption.common.SceneCallback
import com.bytedance.auto.lite.adaption.gateway.south.AdaptionLogger

object SceneManager {

    const val AUDIO_FOCUS_CHANGE = "AUDIO_FOCUS_CHANGE"
    const val EVENT_AUDIO_GAIN = "AUDIO_GAIN"
    const val EVENT_AUDIO_LOSS = "AUDIO_LOSS"
    const val EVENT_AUDIO_LOSS_TRANSIENT = "AUDIO_LOSS_TRANSIENT"
    const val EVENT_VIDEO_GAIN = "VIDEO_GAIN"
    const val EVENT_VIDEO_LOSS = "VIDEO_LOSS"
    const val EVENT_VIDEO_LOSS_TRANSIENT = "VIDEO_LOSS_TRANSIENT"

    /**
     * One entry per event name; a later notify overwrites the earlier value.
     */
    private val sceneEvents: MutableMap<String, String> = mutableMapOf()

    private val sceneCallbacks: MutableList<SceneCallback> = mutableListOf()

    fun getSceneEvent(event: String): String {
        // An event that has never been notified reads as an empty string rather than null.
        return sceneEvents[event] ?: ""
    }

    fun notifySceneEvent(event: String, value: String) {
        AdaptionLogger.d("SceneManager", "notifySceneEvent() -> $event = $value")
        sceneEvents[event] = value
        // Callbacks run in registration order on every notify, including when the value is
        // unchanged.
        sceneCallbacks.forEach {
            it.onEventChange(event, value)
        }
    }

    fun registerSceneCallback(sceneCallback: SceneCallback) {
        AdaptionLogger.d("SceneManager", "registerSceneCallback() -> ${sceneCallback.hashCode()}")
        sceneCallbacks.add(sceneCallback)
    }

    fun unregisterSceneCallback(sceneCallback: SceneCallback) {
        sceneCallbacks.remove(sceneCallback)
    }
}

/*
 * Bridges the app's voice-control interface to the platform VoiceManager. Every key passes through
 * keyMapping, which accepts a fixed set of action names and throws for any other. Callbacks are
 * wrapped so AoVoiceResult values are converted to VOICE_RESULT before reaching the platform.
 */
package com.bytedance.awemeopen.biz.carplay.env.impl.voice

import com.bytedance.auto.lite.adaption.framework.VOICE_RESULT
import com.bytedance.auto.lite.adaption.framework.VoiceManager
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceCallback
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceControlService
import com.bytedance.awemeopen.biz.carplay.env.def.voice.AoVoiceResult

class AoVoiceControlServiceImpl : AoVoiceControlService {
    /**
     * Returns each of the ten allowed keys unchanged, so an unsupported key throws at registration
     * or unregistration before VoiceManager is called.
     */
    private fun keyMapping(key: String): String {
        return when (key) {
            "START_PROJECTION" -> "START_PROJECTION"
            "STOP_PROJECTION" -> "STOP_PROJECTION"
            "LIKE" -> "LIKE"
            "DISLIKE" -> "DISLIKE"
            "OPEN_COMMENTS" -> "OPEN_COMMENTS"
            "CLOSE_COMMENTS" -> "CLOSE_COMMENTS"
            "FOLLOW" -> "FOLLOW"
            "CANCEL_FOLLOW" -> "CANCEL_FOLLOW"
            "COLLECT" -> "COLLECT"
            "CANCEL_COLLECT" -> "CANCEL_COLLECT"
            else -> {
                throw IllegalArgumentException("registerVoiceActionWithCallback with unknown key: $key")
            }
        }
    }

    private fun AoVoiceResult.tob(): VOICE_RESULT {
        return when (this) {
            AoVoiceResult.FAILED -> VOICE_RESULT.FAILED
            AoVoiceResult.SUCCESS -> VOICE_RESULT.SUCCESS
            AoVoiceResult.NO_RESPONSE -> VOICE_RESULT.NO_RESPONSE
        }
    }

    override fun registerVoiceAction(key: String, action: () -> Unit) {
        registerVoiceActionWithCallback(key) { _, callback ->
            action.invoke()
            // A plain action has no outcome of its own, so NO_RESPONSE is reported, and only after
            // the action returns.
            callback?.callbackResult(AoVoiceResult.NO_RESPONSE)
        }
    }

    override fun registerVoiceActionWithCallback(
        key: String, action: (String, AoVoiceCallback?) -> Unit
    ) {
        VoiceManager.registerVoiceActionWithCallback(keyMapping(key)) { params, callback ->
            action.invoke(params, callback?.let {
                object : AoVoiceCallback {
                    override fun callbackResult(result: AoVoiceResult) {
                        it.callbackResult(result.tob())
                    }
                }
            })
        }
    }

    override fun unregisterVoiceAction(key: String) {
        VoiceManager.unregisterVoiceAction(keyMapping(key))
    }
}

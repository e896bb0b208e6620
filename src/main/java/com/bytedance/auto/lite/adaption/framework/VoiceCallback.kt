/*
 * Holds a command key and a consumer; callbackResult stores the outcome, FAILED until then, and
 * passes this object on.
 */
package com.bytedance.auto.lite.adaption.framework

import java.util.function.Consumer

/**
 * voice action callback
 */
class VoiceCallback (
    val key: String, val callback: Consumer<VoiceCallback>
) {

    var result: VOICE_RESULT = VOICE_RESULT.FAILED
        private set

    fun callbackResult(result: VOICE_RESULT) {
        this.result = result
        callback.accept(this)
    }
}

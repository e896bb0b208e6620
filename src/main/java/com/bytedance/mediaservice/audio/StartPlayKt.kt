/*
 * Turns a play URI into a result code for AudioContentPlayService, in a suspending form and a
 * blocking form. Both return -1 for a null or empty URI or one GlobalAudio rejects. Otherwise they
 * have GlobalAudio load the media list if it is empty and return 0.
 */
package com.bytedance.mediaservice.audio

import com.bytedance.auto.lite.infra.core.log.CubeLogger
import com.bytedance.auto.lite20.uishell.loader.loadIfEmpty
import com.bytedance.auto.lite20.uishell.mediaplay.audio.GlobalAudio

object StartPlayKt {

    const val CODE_PLAY_IMMEDIATELY_RESULT_SUCCEED = 0
    const val CODE_PLAY_IMMEDIATELY_RESULT_INVALID_URI = -1
    const val CODE_PLAY_IMMEDIATELY_RESULT_NETWORK_UNAVAILABLE = -2
    const val CODE_PLAY_IMMEDIATELY_RESULT_LOAD_EXCEPTION = -6

    /**
     * For example, playImmediately("") returns -1 before GlobalAudio is touched.
     */
    suspend fun playImmediately(uri: String?): Int {
        if (uri.isNullOrEmpty()) {
            return CODE_PLAY_IMMEDIATELY_RESULT_INVALID_URI
        }
        if (!GlobalAudio.tryPlayBySchema(uri)) {
            return CODE_PLAY_IMMEDIATELY_RESULT_INVALID_URI
        }
        run breaking@{
            CubeLogger.d("StartPlayKt", "loadIfEmpty")
            GlobalAudio.obtainAudioPlay().selectedMediaList.loadIfEmpty()
        }
        return CODE_PLAY_IMMEDIATELY_RESULT_SUCCEED
    }

    /**
     * Uses GlobalAudio.playBySchema and GlobalAudio.loadIfEmpty without suspending, so it can run
     * directly in onStartCommand.
     */
    fun playImmediatelySync(uri: String?): Int {
        if (uri.isNullOrEmpty()) {
            return CODE_PLAY_IMMEDIATELY_RESULT_INVALID_URI
        }
        if (!GlobalAudio.playBySchema(uri)) {
            return CODE_PLAY_IMMEDIATELY_RESULT_INVALID_URI
        }
        GlobalAudio.loadIfEmpty()
        return CODE_PLAY_IMMEDIATELY_RESULT_SUCCEED
    }

}

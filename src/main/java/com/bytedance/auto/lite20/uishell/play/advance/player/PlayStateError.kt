package com.bytedance.auto.lite20.uishell.play.advance.player

/**
 * 播放器播放错误
 * @property mediaId String
 * @property errorCode Int 错误码
 */
class PlayStateError(val mediaId: String, val errorCode: Int) : PlayState() {
    /**
     * Written out by hand because this is not a data class.
     */
    override fun toString(): String {
        return "PlayStateError(mediaId='$mediaId', errorCode=$errorCode)"
    }
}

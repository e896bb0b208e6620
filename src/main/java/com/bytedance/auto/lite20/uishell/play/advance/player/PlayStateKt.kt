/*
 * Provides two mappings: engine PlayerState to the app's PlayState, used by AbsPlayer, and
 * PlayState to media-session PlaybackStateCompat codes, with unmapped values giving null and
 * STATE_NONE respectively.
 */
package com.bytedance.auto.lite20.uishell.play.advance.player

import android.support.v4.media.session.PlaybackStateCompat

import com.bytedance.auto.lite.player.PlayerState

/**
 * 播放器状态向外部兼容转换
 * @receiver PlayerState
 */
internal fun PlayerState.convert(mediaId: String, errorCode: Int = 0): PlayState? = when (this) {
    PlayerState.PREPARED -> PlayStatePrepare(mediaId)
    PlayerState.START_RENDER, PlayerState.PLAY -> PlayStatePlay(mediaId) // 只提供给外部 PlayStatePlay，准备播放时候 LOAD_DONE此刻后就可以播放了。
    PlayerState.PAUSE -> PlayStatePause(mediaId)
    PlayerState.LOADING -> PlayStateLoading(mediaId)
    PlayerState.STOP -> PlayStateStop(mediaId)
    PlayerState.COMPLETION -> PlayStateCompletion(mediaId) // 播放退出主动回调STOP ，播放完成自动播放则回调COMPLETION
    // AbsPlayer calls convert with only mediaId, so an ERROR state maps to errorCode 0; the
    // engine's actual code arrives separately through onError.
    PlayerState.ERROR -> PlayStateError(mediaId, errorCode)
    else -> null
}


/**
 * 播放器状态向媒控通知状态的映射关系。
 * 和[com.bytedance.auto.lite.player.PlayerState]无直接关系
 * @return Int
 */
@PlaybackStateCompat.State
internal fun PlayState.toStandard() = when (this) {
    is PlayStateIdle -> PlaybackStateCompat.STATE_NONE

    is PlayStatePrepare, is PlayStateLoading -> PlaybackStateCompat.STATE_BUFFERING
    is PlayStatePlay -> PlaybackStateCompat.STATE_PLAYING
    is PlayStatePause -> PlaybackStateCompat.STATE_PAUSED

    is PlayStateCompletion,
    is PlayStateStop -> PlaybackStateCompat.STATE_STOPPED

    is PlayStateError -> PlaybackStateCompat.STATE_ERROR
    else -> PlaybackStateCompat.STATE_NONE
}

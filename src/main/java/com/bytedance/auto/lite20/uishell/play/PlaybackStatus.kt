package com.bytedance.auto.lite20.uishell.play

/**
 * Playback state as shown by play/pause buttons and reported to media widgets.
 */
enum class PlaybackStatus {
    PLAYING,
    PAUSED,
}

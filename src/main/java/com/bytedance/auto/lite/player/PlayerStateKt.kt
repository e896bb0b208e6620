/*
 * Maps each PlayerState onto one integer code; STOP and COMPLETION share 1, and any state not
 * listed gives -1.
 */
@file:JvmName("PlayerStateKt")

package com.bytedance.auto.lite.player

// Values follow android.media.session.PlaybackState state codes.
fun PlayerState.toStandard(): Int {
    return when (this) {
        PlayerState.PREPARED -> 0
        PlayerState.PAUSE -> 2
        PlayerState.ERROR -> 7
        PlayerState.LOADING -> 6
        PlayerState.PLAY -> 3
        PlayerState.STOP, PlayerState.COMPLETION -> 1
        else -> -1
    }
}

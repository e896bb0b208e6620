/*
 * Sealed set of playback events, from connection through play and pause to completion and errors.
 */
package com.bytedance.auto.lite20.uishell.state

sealed class AudioState {
    object OnConnected : AudioState()
    object OnPrepared : AudioState()
    /**
     * Unlike the singleton cases, each instance is distinct, so match with is, not ==.
     */
    class OnFocused(focusChange: Int) : AudioState()
    object OnPlay : AudioState()
    object OnPause : AudioState()
    object OnCompletion : AudioState()
    object OnEndPlayList : AudioState()
    class OnError(errorCode: Int) : AudioState()
}

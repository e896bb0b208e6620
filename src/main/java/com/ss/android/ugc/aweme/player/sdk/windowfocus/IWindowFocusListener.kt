package com.ss.android.ugc.aweme.player.sdk.windowfocus

/**
 * Told when the host window gains or loses focus.
 */
interface IWindowFocusListener {
    fun onWindowFocusChanged(hasWindowFocus: Boolean)
}

package com.ss.android.ugc.aweme.player.sdk.windowfocus

/**
 * Passes the host window's focus changes on to the registered listeners.
 */
interface IWindowFocusTransmitter {
    fun addWindowFocusListener(listener: IWindowFocusListener)

    fun removeWindowFocusListener(listener: IWindowFocusListener)
}

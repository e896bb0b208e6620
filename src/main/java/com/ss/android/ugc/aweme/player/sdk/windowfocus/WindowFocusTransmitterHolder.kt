package com.ss.android.ugc.aweme.player.sdk.windowfocus

/**
 * Holds the transmitter the host installs; null until it does, and the player then gets no window
 * focus changes.
 */
object WindowFocusTransmitterHolder {
    @Volatile
    private var windowFocusTransmitter: IWindowFocusTransmitter? = null

    @JvmStatic
    fun getWindowFocusTransmitter(): IWindowFocusTransmitter? = windowFocusTransmitter

    @JvmStatic
    fun setWindowFocusTransmitter(transmitter: IWindowFocusTransmitter?) {
        windowFocusTransmitter = transmitter
    }
}

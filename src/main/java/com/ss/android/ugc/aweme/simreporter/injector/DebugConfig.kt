package com.ss.android.ugc.aweme.simreporter.injector

/**
 * Debug switch of the reporter: when open, a failure while building or sending a report is
 * rethrown instead of only logged. Off unless the host opens it.
 */
object DebugConfig {
    @Volatile
    private var open = false

    @JvmStatic
    fun isOpen(): Boolean = open

    @JvmStatic
    fun setOpen(open: Boolean) {
        this.open = open
    }
}

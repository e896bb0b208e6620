package com.bytedance.awemeopen.infra.base.player

/**
 * Told whether the player engine loaded.
 */
interface IPlayerLoadListener {
    fun onLoadError(e: Throwable)
    fun onLoadSuccess()
}

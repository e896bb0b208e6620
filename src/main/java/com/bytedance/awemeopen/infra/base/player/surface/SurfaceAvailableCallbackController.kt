/*
 * Holds at most one pre-render, prepare and resume callback. Each setter replaces the previous
 * callback, each fire method does nothing when its callback is unset, and clearCallback drops all
 * three.
 */
package com.bytedance.awemeopen.infra.base.player.surface

import android.view.Surface

class SurfaceAvailableCallbackController {

    private var playerResumeCallback: PlayerResumeCallback? = null

    private var preRenderCallback: PreRenderCallback? = null

    private var prepareCallback: PrepareCallback? = null

    fun clearCallback() {
        prepareCallback = null
        preRenderCallback = null
        playerResumeCallback = null
    }

    /**
     * Lets the caller record whether a prepare is pending before it fires the callbacks and clears
     * them.
     */
    fun hasPrepareCallback(): Boolean = prepareCallback != null

    fun onPreRenderSurfaceAvailable(surface: Surface) {
        preRenderCallback?.onPreRenderSurfaceAvailable(surface)
    }

    fun playerResume(surface: Surface) {
        playerResumeCallback?.playerResume(surface)
    }

    fun prepare(surface: Surface) {
        prepareCallback?.prepare(surface)
    }

    fun setPlayerResumeCallback(callback: PlayerResumeCallback) {
        playerResumeCallback = callback
    }

    fun setPreRenderCallback(callback: PreRenderCallback) {
        preRenderCallback = callback
    }

    fun setPrepareCallback(callback: PrepareCallback) {
        prepareCallback = callback
    }
}

package com.bytedance.awemeopen.infra.base.player.surface

import android.view.Surface
import android.view.View

/**
 * A view that provides the surface the player renders into.
 */
interface ISurfaceHolder {
    val surface: Surface?
    val view: View

    fun isSurfaceAvailable(): Boolean
    fun release()
    fun setSurfaceCallback(mSurfaceCallback: Callback?)

    interface Callback {
        fun onSurfaceAvailable()
        fun onSurfaceDestroyed()
    }
}

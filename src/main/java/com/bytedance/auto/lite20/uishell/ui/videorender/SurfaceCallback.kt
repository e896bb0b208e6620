/*
 * Turns SurfaceHolder events into one Boolean callback: true when the surface is created, false
 * when it is destroyed, with size changes ignored.
 */
package com.bytedance.auto.lite20.uishell.ui.videorender

import android.view.SurfaceHolder

internal class SurfaceCallback(private val callback: (Boolean) -> Unit) : SurfaceHolder.Callback {
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        callback(true)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        callback(false)
    }
}

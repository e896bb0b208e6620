/*
 * A singleton SurfaceHolder.Callback that only logs when a surface is created, changed or
 * destroyed, along with the holder. It leaves the surface untouched, and one instance can be
 * attached to many holders.
 */
package com.bytedance.auto.lite.base.ui.delegate

import android.view.SurfaceHolder

import com.bytedance.auto.lite.infra.core.log.CubeLogger

object SimpleSurfaceCallback : SurfaceHolder.Callback {

    const val TAG = "SimpleSurfaceCallback"

    override fun surfaceCreated(holder: SurfaceHolder) {
        CubeLogger.d(TAG, "surfaceCreated() $holder")
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        CubeLogger.d(TAG, "surfaceChanged() holder $holder")
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        CubeLogger.d(TAG, "surfaceDestroyed() holder $holder")
    }

}

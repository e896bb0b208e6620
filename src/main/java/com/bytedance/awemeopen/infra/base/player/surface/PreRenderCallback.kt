package com.bytedance.awemeopen.infra.base.player.surface

import android.view.Surface

/**
 * Hands a pre-rendered player the surface once it is available.
 */
interface PreRenderCallback {
    fun onPreRenderSurfaceAvailable(surface: Surface)
}

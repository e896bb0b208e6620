package com.bytedance.awemeopen.infra.base.player.surface

import android.view.Surface

/**
 * Prepares the player once a surface is available.
 */
interface PrepareCallback {
    fun prepare(surface: Surface)
}

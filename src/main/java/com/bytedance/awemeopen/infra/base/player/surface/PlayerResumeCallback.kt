package com.bytedance.awemeopen.infra.base.player.surface

import android.view.Surface

/**
 * Resumes the player on a recreated surface.
 */
interface PlayerResumeCallback {
    fun playerResume(surface: Surface)
}

/*
 * Default IPlayerPgoPlugin that always reports the plugin as not installed.
 */
package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.video.preload.api.IPlayerPgoPlugin

object DefPlayerPgoPlugin : IPlayerPgoPlugin {
    override fun isPlayerPgoPluginInstalled(): Boolean {
        return false
    }
}

package com.ss.android.ugc.aweme.video.preload.api

/**
 * The video-cache (p2p) preloader as an optional plugin: whether it is installed, and loading of
 * its native libraries when the engine asks. Without the plugin nothing is installed and no
 * library can be loaded from it.
 */
interface IVideoCachePlugin {
    fun isVideoCachePluginApplied(): Boolean = false

    /** Loads the plugin's native library [name]; true when it was loaded. */
    fun loadLib(name: String?): Boolean = false
}

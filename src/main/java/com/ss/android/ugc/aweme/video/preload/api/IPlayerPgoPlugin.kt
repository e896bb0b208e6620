/*
 * Tells the preloader whether the player PGO plugin is installed.
 */
package com.ss.android.ugc.aweme.video.preload.api


interface IPlayerPgoPlugin {
    fun isPlayerPgoPluginInstalled(): Boolean

}

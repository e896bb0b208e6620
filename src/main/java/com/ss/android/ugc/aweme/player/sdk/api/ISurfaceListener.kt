/*
 * Callbacks asking for a playback surface to be refreshed or reused, each with a reason string;
 * refreshSurfaceDirectly does nothing unless overridden.
 */
package com.ss.android.ugc.aweme.player.sdk.api

interface ISurfaceListener {
    fun refreshSurface(reason: String)

    fun reuseSurface(enable: Boolean, reason: String)

    fun refreshSurfaceDirectly(reason: String){}

    companion object {
        /**
         * Shared no-op listener for callers that need a non-null instance.
         */
        val Def: ISurfaceListener = object : ISurfaceListener {
            override fun refreshSurface(reason: String) {
                //do nothing
            }

            override fun reuseSurface(enable: Boolean, reason: String) {
                // do nothing
            }
        }
    }
}

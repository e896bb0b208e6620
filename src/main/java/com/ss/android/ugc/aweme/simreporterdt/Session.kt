/*
 * Groups a session's ssid, optional key and player state manager.
 */
package com.ss.android.ugc.aweme.simreporterdt

     class Session(val ssid: String, val key: String?, val psm: PlayerStateManager) {
        override fun toString(): String {
            // A null key renders as the text null.
            return "key $key, ssid $ssid, $psm"
        }
    }

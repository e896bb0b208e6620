/*
 * Receives audio info changes per source; the default implementation ignores them.
 */
package com.ss.android.ugc.aweme.player.sdk.api

interface IAudioInfoListener {
    fun onInfoIdChanged(sourceId: String, infoId: Int, value: Long, audioCodecType: Int, key: String){}
}

package com.ss.android.ugc.playerkit.videoview.urlselector

import com.ss.android.ugc.playerkit.model.PlayerConfig
import com.ss.android.ugc.playerkit.model.ProcessAudioUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.SimAudio

/**
 * Picks the url of an extra audio track: processUrl runs it through the url hooks, noProcessUrl
 * takes the first url as it is.
 */
interface IAudioUrlProcessor {
    fun processUrl(audio: SimAudio?, playerType: PlayerConfig.Type?): ProcessAudioUrlData?

    fun noProcessUrl(audio: SimAudio?, playerType: PlayerConfig.Type?): ProcessAudioUrlData?
}

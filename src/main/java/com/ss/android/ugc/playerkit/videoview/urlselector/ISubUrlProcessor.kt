package com.ss.android.ugc.playerkit.videoview.urlselector

import com.ss.android.ugc.playerkit.model.PlayerConfig
import com.ss.android.ugc.playerkit.model.ProcessSubUrlData
import com.ss.android.ugc.playerkit.simapicommon.model.CaptionInfo

/**
 * Picks the url of a subtitle track: processUrl runs it through the url hooks, noProcessUrl takes
 * the first url as it is.
 */
interface ISubUrlProcessor {
    fun processUrl(captionInfo: CaptionInfo?, playerType: PlayerConfig.Type?): ProcessSubUrlData?

    fun noProcessUrl(captionInfo: CaptionInfo?, playerType: PlayerConfig.Type?): ProcessSubUrlData?
}

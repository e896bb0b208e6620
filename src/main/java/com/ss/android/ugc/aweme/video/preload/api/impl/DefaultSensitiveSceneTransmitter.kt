package com.ss.android.ugc.aweme.video.preload.api.impl

import com.ss.android.ugc.aweme.player.sdk.api.ISensitiveSceneTransmitter

/**
 * The host reports no privacy-sensitive scene: always 0.
 */
object DefaultSensitiveSceneTransmitter : ISensitiveSceneTransmitter {
    override fun getSensitiveScene(): Int {
        return 0
    }
}

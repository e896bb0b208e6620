package com.ss.android.ugc.aweme.player.sdk.v3

import com.ss.android.ugc.playerkit.model.PrepareData

/**
 * Whether a pooled session can take this play as it is: it is alive, not held for a forced fresh
 * engine, and decodes the same codec.
 */
fun shouldPreciseReuse(data: PrepareData?, session: PlaySession?): Boolean {
    if (data == null || session == null) return false
    if (session.isReleased || session.isReleaseRequested || session.isForceNotReuse) return false
    if (data.forceNotReuseEngine) return false
    return session.codecType == data.codecType
}

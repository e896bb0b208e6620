package com.bytedance.awemeopen.infra.base.player

/**
 * Status of a finished playback: whether super resolution was used and how many times it played.
 */
class PlayerStatusInfo {
    var playbackUsedSR: Boolean = false
    var playCount: Int = 0
}

package com.bytedance.awemeopen.infra.base.player

/**
 * Every callback has an empty default body, so implementers override only the events they handle.
 */
interface PlayStatusListener {

    fun onPlayPrepare(playId: String?) {
        //no op
    }

    fun onRenderFirstFrame(playId: String?, source: String?) {
        //no op
    }

    /**
     * eventType and eventCode default to -1 when the caller omits them.
     */
    fun onBuffering(
        playId: String?,
        isBuffering: Boolean,
        eventType: Int = -1,
        eventCode: Int = -1,
    ) {
        //no op
    }

    fun onBufferedPercent(playId: String?, watchDuration: Long, percent: Int) {
        //no op
    }

    fun onDecoderBuffering(playId: String?, shouldNotify: Boolean) {
        //no op
    }

    fun onPlaying(playId: String?) {
        //no op
    }

    fun onPaused(playId: String?) {
        //no op
    }

    fun onStopped(playId: String?) {
        //no op
    }

    fun onPlayCompleted(playId: String?, playerStatusInfo: PlayerStatusInfo) {
        //no op
    }

    fun onPlayFailed(playId: String?, errorCode: Int, msg: String?) {
        //no op
    }
}

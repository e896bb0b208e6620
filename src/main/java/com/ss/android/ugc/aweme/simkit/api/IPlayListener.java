/*
 * Callbacks a SimKit player makes while it plays an item. Each takes the id of the play it
 * concerns: the prepare and first-frame callbacks name it sourceId and the rest name it seqId. A
 * listener overrides only the events it needs. The other events report progress, buffering,
 * completion with a loop count, and failure with a MediaError.
 */
package com.ss.android.ugc.aweme.simkit.api;

import com.ss.android.ugc.playerkit.model.MediaError;
import com.ss.android.ugc.playerkit.model.PlayerFirstFrameEvent;

/**
 * A SimKit player's play events, keyed by the play's source id. Every event is optional.
 */
public interface IPlayListener {
    default void onPlayPrepare(String sourceId) {
    }

    default void onRenderFirstFrame(String sourceId, PlayerFirstFrameEvent event) {
    }

    default void onPlaying(String seqId) {
    }

    default void onPlayPause(String seqId) {
    }

    default void onPlayStop(String seqId) {
    }

    /**
     * loopCount is passed as given by the player; this interface sets no range for it.
     */
    default void onPlayCompleted(String seqId, int loopCount) {
    }

    default void onPlayFailed(String seqId, MediaError error) {
    }

    /**
     * Called with true when buffering starts and false when it ends.
     */
    default void onBuffering(String seqId, boolean isBuffering) {
    }

    default void onDecoderBuffering(String seqId, boolean isBufferingFirstData) {
    }

    /**
     * bufferedPercent is paired with the time value passed alongside it.
     */
    default void onBufferedPercent(String seqId, long time, int bufferedPercent) {
    }

    default void onPlayProgressChange(String seqId, long position, long duration) {
    }
}

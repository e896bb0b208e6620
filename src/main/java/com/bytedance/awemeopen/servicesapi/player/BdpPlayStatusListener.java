package com.bytedance.awemeopen.servicesapi.player;

/**
 * Told of a player's state changes; the first argument is the id of the playing item.
 */
public interface BdpPlayStatusListener {
    void onPlayPrepare(String playId);

    void onRenderFirstFrame(String playId, String frameInfo);

    void onPlaying(String playId);

    void onPaused(String playId);

    void onStopped(String playId);

    void onPlayCompleted(String playId, BdpPlayStatusInfo statusInfo);

    void onPlayFailed(String playId, int errorCode, String errorMsg);

    void onBuffering(String playId, boolean isBuffering, int arg1, int arg2);

    void onDecoderBuffering(String playId, boolean isBufferingFirstData);

    void onBufferedPercent(String playId, long time, int bufferedPercent);
}

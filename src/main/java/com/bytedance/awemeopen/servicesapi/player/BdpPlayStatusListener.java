package com.bytedance.awemeopen.servicesapi.player;

/**
 * Told of a player's state changes; the first argument is the id of the playing item.
 * Implementations subclass it (object : BdpPlayStatusListener()).
 */
public abstract class BdpPlayStatusListener {
    public abstract void onPlayPrepare(String playId);

    public abstract void onRenderFirstFrame(String playId, String frameInfo);

    public abstract void onPlaying(String playId);

    public abstract void onPaused(String playId);

    public abstract void onStopped(String playId);

    public abstract void onPlayCompleted(String playId, BdpPlayStatusInfo statusInfo);

    public abstract void onPlayFailed(String playId, int errorCode, String errorMsg);

    public abstract void onBuffering(String playId, boolean isBuffering, int arg1, int arg2);

    public abstract void onDecoderBuffering(String playId, boolean isBufferingFirstData);

    public abstract void onBufferedPercent(String playId, long time, int bufferedPercent);
}

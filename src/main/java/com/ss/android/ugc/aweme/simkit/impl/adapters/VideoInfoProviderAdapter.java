/*
 * Passes each SimKit video info query and the thumbnail loading through to the wrapped sim player
 * provider, testing the provider on every call so that a missing one yields neutral defaults
 * instead of an exception. Nothing is cached; each getter reads the provider afresh.
 */
package com.ss.android.ugc.aweme.simkit.impl.adapters;

import com.ss.android.ugc.aweme.simkit.api.IPlayer;
import com.ss.android.ugc.aweme.video.simplayer.ISimPlayer;
import com.ss.android.ugc.aweme.video.simplayer.model.BitmapThumbResult;
import com.ss.android.ugc.aweme.video.simplayer.model.FirstFramePeriod;

import java.util.concurrent.Callable;

/**
 * The SimKit video info over the sim player's; with no sim player every figure is 0 and nothing
 * is loaded.
 */
public class VideoInfoProviderAdapter implements IPlayer.IVideoInfoProvider {
    private final ISimPlayer.IVideoInfoProvider mProvider;

    public VideoInfoProviderAdapter(ISimPlayer.IVideoInfoProvider provider) {
        this.mProvider = provider;
    }

    @Override
    public long getCurrentPosition() {
        return mProvider != null ? mProvider.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mProvider != null ? mProvider.getDuration() : 0;
    }

    @Override
    public long getWatchedDuration() {
        return mProvider != null ? mProvider.getWatchedDuration() : 0;
    }

    @Override
    public float getSpeed() {
        // The fallback here is 1.0, the normal rate, rather than the 0 the time getters use, so
        // multiplying a time by it leaves the time unchanged.
        return mProvider != null ? mProvider.getSpeed() : 1.0f;
    }

    @Override
    public String getCurrentPlayingUrl() {
        // Callers must handle null here, and for the first-frame stages, the thumb task and the
        // video info, when no provider is wrapped.
        return mProvider != null ? mProvider.getCurrentPlayingUrl() : null;
    }

    @Override
    public boolean isPlaybackUsedSR() {
        return mProvider != null && mProvider.isPlaybackUsedSR();
    }

    @Override
    public FirstFramePeriod getStageCostOfFirstFrame(String key) {
        return mProvider != null ? mProvider.getStageCostOfFirstFrame(key) : null;
    }

    @Override
    public void startLoadProgressThumbRx() {
        if (mProvider != null) {
            mProvider.startLoadProgressThumbRx();
        }
    }

    /**
     * With no provider the caller gets a null Callable rather than one that yields nothing, so it
     * must check before calling it.
     */
    @Override
    public Callable<BitmapThumbResult> getProgressThumbRx(float progress) {
        return mProvider != null ? mProvider.getProgressThumbRx(progress) : null;
    }

    @Override
    public com.ss.android.ugc.aweme.player.sdk.api.IPlayer.VideoInfo getVideoInfo() {
        return mProvider != null ? mProvider.getVideoInfo() : null;
    }
}

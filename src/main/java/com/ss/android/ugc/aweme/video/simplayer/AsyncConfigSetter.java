/*
 * Every setter posts a Runnable to the work handler and returns at once, so the change is applied
 * later on that handler's thread, in the order the calls were made; nothing here waits for it.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import android.os.Handler;

import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.video.config.ISdkReporterInfoFetcher;
import com.ss.android.ugc.aweme.video.config.ISdkSimReporterListener;

/**
 * Applies settings through the plain setter, but on the player's work handler, so they stay in
 * order with the player commands posted there.
 */
public class AsyncConfigSetter extends ConfigSetter {

    /**
     * Does the real work; unmute restores the volume this delegate last stored, so all calls must
     * go through the same delegate.
     */
    protected final ConfigSetter mDelegate;
    protected final Handler mWorkHandler;

    public AsyncConfigSetter(ISimplifyPlayer player, ConfigSetter delegate, Handler workHandler) {
        super(player);
        this.mDelegate = delegate;
        this.mWorkHandler = workHandler;
    }

    @Override
    public void mute() {
        mWorkHandler.post(mDelegate::mute);
    }

    @Override
    public void unmute() {
        mWorkHandler.post(mDelegate::unmute);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // The two volumes are captured when posted, so later calls cannot alter a pending one.
        mWorkHandler.post(() -> mDelegate.setVolume(leftVolume, rightVolume));
    }

    @Override
    public void setSdkReporterInfoFetcher(ISdkReporterInfoFetcher fetcher) {
        mWorkHandler.post(() -> mDelegate.setSdkReporterInfoFetcher(fetcher));
    }

    @Override
    public void setSdkReporterListener(ISdkSimReporterListener listener) {
        mWorkHandler.post(() -> mDelegate.setSdkReporterListener(listener));
    }
}

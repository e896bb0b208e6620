package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.api.ISimplifyPlayer;
import com.ss.android.ugc.aweme.video.config.ISdkReporterInfoFetcher;
import com.ss.android.ugc.aweme.video.config.ISdkSimReporterListener;

/**
 * Applies settings to the player it was made for, on the caller's thread. Mute sets the volume to
 * zero and unmute gives back the last volume set (full volume if none was); the SDK reporter
 * fetcher and listener are kept here for the play reports.
 */
public class ConfigSetter implements ISimPlayer.IConfigSetter {

    protected final ISimplifyPlayer mPlayer;

    protected volatile ISdkReporterInfoFetcher mSdkReporterInfoFetcher;
    protected volatile ISdkSimReporterListener mSdkReporterListener;

    private volatile float mLeftVolume = 1f;
    private volatile float mRightVolume = 1f;

    public ConfigSetter(ISimplifyPlayer player) {
        this.mPlayer = player;
    }

    @Override
    public void mute() {
        mPlayer.setVolume(0f, 0f);
    }

    @Override
    public void unmute() {
        mPlayer.setVolume(mLeftVolume, mRightVolume);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        mPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setSdkReporterInfoFetcher(ISdkReporterInfoFetcher fetcher) {
        mSdkReporterInfoFetcher = fetcher;
    }

    @Override
    public void setSdkReporterListener(ISdkSimReporterListener listener) {
        mSdkReporterListener = listener;
    }
}

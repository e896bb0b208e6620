/*
 * Fluent sub-builder that collects player settings for the parent SimKitConfigBuilder: loudness
 * target and balance, position update interval, a play session config, redirect hosts, a token
 * config fetcher, decode types for two codecs, buffering options, demux read mode, a thumbnail
 * downloader and an optional whole PlayerConfig. Most fields start with a concrete default. The
 * redirect hosts, token fetcher and PlayerConfig stay null unless set. Each setter replaces one
 * value or reference and returns this, and withBuilder registers the object with the parent.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

import com.ss.android.ugc.aweme.player.sdk.v3.PlaySessionConfig;
import com.ss.android.ugc.aweme.simkit.config.player.thumb.IThumbDownloader;
import com.ss.android.ugc.playerkit.model.PlayerConfig;

import java.util.List;

public class PlayerConfigBuilder {

    /**
     * Default -12. It is changed through setVolumeLoadUnity, not a setter spelled like the field.
     */
    float volumeLoudUnity = -12f;

    boolean volumeBalanceEnabled = false;

    int positionUpdateInterval = 200;

    /**
     * Each builder creates its own PlaySessionConfig, so two builders share one only if the same
     * instance is passed to setPlaySessionConfig.
     */
    PlaySessionConfig mSessionConfig = new PlaySessionConfig();

    List<String> redirectHosts;

    ITokenConfigFetcher tokenConfigFetcher;

    boolean strategyRefactorEnable = true;

    boolean dummySurfaceForbid = false;

    PlayerConfig mPlayerConfig;

    int notifyBufferingDirectly = 1;

    /**
     * 1000 * 5 evaluates to 5000.
     */
    int maxBufferingDataOfMillis = 1000 * 5;

    int enableDemuxNonBlockRead = 1;

    /**
     * Both decode types start at 0, and their setters carry the same DecodeTypeParam annotation.
     */
    @PlayerConfig.DecodeTypeParam
    int h264DecodeType = 0;

    @PlayerConfig.DecodeTypeParam
    int bytevc1DecodeType = 0;

    /**
     * The default is an anonymous IThumbDownloader with an empty body, which compiles only because
     * the interface has no abstract methods left to implement. Passing null to setThumbDownloader
     * replaces it with null.
     */
    IThumbDownloader thumbDownloader = new IThumbDownloader() {};

    private SimKitConfigBuilder mSimKitConfigBuilder;

    PlayerConfigBuilder(SimKitConfigBuilder mSimKitConfigBuilder) {
        this.mSimKitConfigBuilder = mSimKitConfigBuilder;
    }

    public PlayerConfigBuilder setByteVC1DecodeType(@PlayerConfig.DecodeTypeParam int bytevc1DecodeType) {
        this.bytevc1DecodeType = bytevc1DecodeType;
        return this;
    }

    public PlayerConfigBuilder setDummySurfaceForbid(boolean dummySurfaceForbid) {
        this.dummySurfaceForbid = dummySurfaceForbid;
        return this;
    }

    public PlayerConfigBuilder setEnableDemuxNonBlockRead(int enableDemuxNonBlockRead) {
        this.enableDemuxNonBlockRead = enableDemuxNonBlockRead;
        return this;
    }

    public PlayerConfigBuilder setH264DecodeType(@PlayerConfig.DecodeTypeParam int h264DecodeType) {
        this.h264DecodeType = h264DecodeType;
        return this;
    }

    public PlayerConfigBuilder setMaxBufferingDataOfMillis(int maxBufferingDataOfMillis) {
        this.maxBufferingDataOfMillis = maxBufferingDataOfMillis;
        return this;
    }

    public PlayerConfigBuilder setNotifyBufferingDirectly(int notifyBufferingDirectly) {
        this.notifyBufferingDirectly = notifyBufferingDirectly;
        return this;
    }

    /**
     * Replaces the per-builder session config. Passing null leaves the field null rather than
     * restoring a fresh default.
     */
    public PlayerConfigBuilder setPlaySessionConfig(PlaySessionConfig sessionConfig) {
        this.mSessionConfig = sessionConfig;
        return this;
    }

    public PlayerConfigBuilder setPlayerConfig(PlayerConfig playerConfig) {
        this.mPlayerConfig = playerConfig;
        return this;
    }

    public PlayerConfigBuilder setPositionUpdateInterval(int positionUpdateInterval) {
        this.positionUpdateInterval = positionUpdateInterval;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * builder.
     */
    public PlayerConfigBuilder setRedirectHosts(List<String> redirectHosts) {
        this.redirectHosts = redirectHosts;
        return this;
    }

    public PlayerConfigBuilder setStrategyRefactorEnabled(boolean enabled) {
        this.strategyRefactorEnable = enabled;
        return this;
    }

    public PlayerConfigBuilder setThumbDownloader(IThumbDownloader thumbDownloader) {
        this.thumbDownloader = thumbDownloader;
        return this;
    }

    public PlayerConfigBuilder setTokenConfigFetcher(ITokenConfigFetcher tokenConfigFetcher) {
        this.tokenConfigFetcher = tokenConfigFetcher;
        return this;
    }

    public PlayerConfigBuilder setVolumeBalanceEnabled(boolean volumeBalanceEnabled) {
        this.volumeBalanceEnabled = volumeBalanceEnabled;
        return this;
    }

    public PlayerConfigBuilder setVolumeLoadUnity(float volume) {
        this.volumeLoudUnity = volume;
        return this;
    }

    /**
     * Hands this object to the parent through set, then returns the stored parent so chaining
     * continues there.
     */
    public SimKitConfigBuilder withBuilder() {
        mSimKitConfigBuilder.set(this);
        return mSimKitConfigBuilder;
    }

}

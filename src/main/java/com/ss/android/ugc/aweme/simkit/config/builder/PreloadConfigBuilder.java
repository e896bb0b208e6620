/*
 * Fluent sub-builder for preload settings that turns them into an IPreloadStrategy.PreloadTask
 * through toPreloadTask. It stores its own threshold, offset, count and scaled size, plus a TTNet
 * flag and a strategy-center flag. When a RealtimePreloadConfigCallback is set, toPreloadTask
 * reads its values from the callback on every call instead of from the stored fields. withBuilder
 * registers the object with the parent SimKitConfigBuilder.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

import com.ss.android.ugc.aweme.video.preload.api.IPreloadStrategy;

public class PreloadConfigBuilder {

    private static final int BYTE_UNIT_NUMBER = 1024;

    private int progressThresholdToPreload = 100;
    private int preloadOffsetToCurrent = 0;
    private int preloadCount = 5;
    /**
     * Stored as KB multiplied by 1024, so the default of 800 gives 819200.
     */
    private int preloadSizeInBit = 800 * BYTE_UNIT_NUMBER;
    private boolean useTTNet = false;

    /**
     * 可回调该接口来实时返回预加载配置，设置后优先于本 Builder 中的配置
     */
    private RealtimePreloadConfigCallback callback;

    boolean strategyCenterEnabled = false;

    private SimKitConfigBuilder mSimKitConfigBuilder;


    PreloadConfigBuilder(SimKitConfigBuilder mSimKitConfigBuilder) {
        this.mSimKitConfigBuilder = mSimKitConfigBuilder;
    }

    public PreloadConfigBuilder setPreloadCount(int preloadCount) {
        this.preloadCount = preloadCount;
        return this;
    }

    public PreloadConfigBuilder setPreloadOffsetToCurrent(int preloadOffset) {
        this.preloadOffsetToCurrent = preloadOffset;
        return this;
    }

    /**
     * The multiplication is done in int, so inputs above 2097151 overflow. For example, 2097152 *
     * 1024 wraps to Integer.MIN_VALUE.
     */
    public PreloadConfigBuilder setPreloadSizeInKb(int dataSizeIsKb) {
        this.preloadSizeInBit = dataSizeIsKb * BYTE_UNIT_NUMBER;
        return this;
    }

    public PreloadConfigBuilder setProgressThresholdToPreload(int threshold) {
        this.progressThresholdToPreload = threshold;
        return this;
    }

    public PreloadConfigBuilder setRealtimePreloadConfigCallbackd(RealtimePreloadConfigCallback callbackd) {
        this.callback = callbackd;
        return this;
    }

    public PreloadConfigBuilder setStrategyCenterEnabled(boolean enabled) {
        this.strategyCenterEnabled = enabled;
        return this;
    }

    public PreloadConfigBuilder setUseTTNet(boolean useTTNet) {
        this.useTTNet = useTTNet;
        return this;
    }

    /**
     * Example without a callback: the defaults give a task of (100, 0, 5, 819200).
     */
    IPreloadStrategy.PreloadTask toPreloadTask() {
        // A set callback takes priority, so the setters on this builder do not affect the task.
        // getPreloadConfig is called once per field, four calls in all, with the size scaled by
        // 1024. A null result throws NullPointerException.
        if (callback != null) {
            return new IPreloadStrategy.PreloadTask(
                    callback.getPreloadConfig().progressThresholdToPreload,
                    callback.getPreloadConfig().offsetFromCurrent,
                    callback.getPreloadConfig().count,
                    callback.getPreloadConfig().sizeInKB * BYTE_UNIT_NUMBER);
        } else {
            return new IPreloadStrategy.PreloadTask(progressThresholdToPreload,
                    preloadOffsetToCurrent,
                    preloadCount,
                    preloadSizeInBit);
        }
    }

    public boolean useTTNet() {
        return useTTNet;
    }

    public SimKitConfigBuilder withBuilder() {
        mSimKitConfigBuilder.set(this);
        return mSimKitConfigBuilder;
    }
}

/*
 * Fluent sub-builder for super-resolution settings. Some values live in this builder's own fields:
 * algorithm type, the Mali option, the resolution limit, the maximum width and height, dynamic
 * control and the enable flag. The rest are written into a SuperResolutionStrategyConfigV2 that
 * the constructor fills with defaults. The setters that write into that config skip the write when
 * setConfig has replaced it with null, but they still return this.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

import com.ss.android.ugc.aweme.simkit.model.superresolution.SuperResolutionStrategyConfigV2;

import java.util.Map;

public class SuperResolutionConfigBuilder {

    /**
     * Starts at 0, and openSROptForMali starts at false, because neither field has an initializer.
     */
    int algorithmType;

    boolean openSROptForMali;

    /**
     * 是否对超分忽略分辨率限制
     */
    boolean ignoreResolutionLimit = true;

    /**
     * 设置短视频超分作用的最大宽
     * 默认为720
     */
    int maxWidth = 720;

    /**
     * 设置短视频超分作用的最大高
     * 默认为1440
     */
    int maxHeight = 1440;

    /**
     * 超分是否需要动态控制
     */
    int dynamicControl = 1;
    
    /**
     * Starts false, and only setEnabled changes it.
     */
    boolean enableSR = false;

    /**
     * Set by the constructor and replaced only by setConfig. If setConfig passes null, the guarded
     * setters below write nothing.
     */
    SuperResolutionStrategyConfigV2 superResolutionConfig;

    private SimKitConfigBuilder simKitConfigBuilder;

    SuperResolutionConfigBuilder(SimKitConfigBuilder simKitConfigBuilder) {
        this.simKitConfigBuilder = simKitConfigBuilder;
        // Filling in defaults here gives the guarded setters an object to write into from the
        // start.
        this.superResolutionConfig = obtainDefaultSuperResolutionConfig();
    }

    /**
     * Public, and builds a new object on each call, so a caller can take a default config, change
     * it and pass it to setConfig. The put calls rely on both maps of a new
     * SuperResolutionStrategyConfigV2 being non-null. The defaults are battery threshold 0.19 and
     * video time threshold 1.
     */
    public SuperResolutionStrategyConfigV2 obtainDefaultSuperResolutionConfig() {
        SuperResolutionStrategyConfigV2 localSRConfig = new SuperResolutionStrategyConfigV2();
        localSRConfig.batteryPercentThreshold = 0.19f;
        localSRConfig.videoTimePercentThreshold = 1f;
        // Each of the four resolution keys maps to 60 * 60L = 3600. The L suffix makes the product
        // a long, so it boxes to Long.
        localSRConfig.resolutionDurationThreshold.put(360, 60 * 60L);
        localSRConfig.resolutionDurationThreshold.put(480, 60 * 60L);
        localSRConfig.resolutionDurationThreshold.put(540, 60 * 60L);
        localSRConfig.resolutionDurationThreshold.put(720, 60 * 60L);
        // The same four keys get a minimum of 0.
        localSRConfig.resolutionMinDurationThreshold.put(360, 0L);
        localSRConfig.resolutionMinDurationThreshold.put(480, 0L);
        localSRConfig.resolutionMinDurationThreshold.put(540, 0L);
        localSRConfig.resolutionMinDurationThreshold.put(720, 0L);

        localSRConfig.dashSr = true;
        localSRConfig.splashAdSr = false;
        localSRConfig.adSr = true;
        localSRConfig.asyncInitSr = 1;
        return localSRConfig;
    }

    public SuperResolutionConfigBuilder setAlgorithmType(int algorithmType) {
        this.algorithmType = algorithmType;
        return this;
    }

    /**
     * Writes into whatever config object is current, including one a caller passed to setConfig
     * and still holds.
     */
    public SuperResolutionConfigBuilder setBatteryThreshold(float threshold) {
        if (superResolutionConfig != null) {
            superResolutionConfig.batteryPercentThreshold = threshold;
        }
        return this;
    }

    /**
     * Replaces the whole config and drops values the guarded setters wrote before this call. To
     * adjust a supplied object, call setConfig first and the field setters after it. With null,
     * those later setters do nothing.
     */
    public SuperResolutionConfigBuilder setConfig(SuperResolutionStrategyConfigV2 superResolutionConfig) {
        this.superResolutionConfig = superResolutionConfig;
        return this;
    }

    public SuperResolutionConfigBuilder setDashSREnabled(boolean dashSREnabled) {
        if (superResolutionConfig != null) {
            superResolutionConfig.dashSr = dashSREnabled;
        }
        return this;
    }

    public SuperResolutionConfigBuilder setDynamicControl(int control) {
        this.dynamicControl = control;
        return this;
    }

    public SuperResolutionConfigBuilder setEnabled(boolean enabled) {
        this.enableSR = enabled;
        return this;
    }

    public SuperResolutionConfigBuilder setIgnoreResolutionLimit(boolean ignoreResolutionLimit) {
        this.ignoreResolutionLimit = ignoreResolutionLimit;
        return this;
    }

    public SuperResolutionConfigBuilder setMaxHeight(int height) {
        this.maxHeight = height;
        return this;
    }

    public SuperResolutionConfigBuilder setMaxWidth(int width) {
        this.maxWidth = width;
        return this;
    }

    public SuperResolutionConfigBuilder setOpenSROptForMali(boolean openSROpt) {
        this.openSROptForMali = openSROpt;
        return this;
    }

    public SuperResolutionConfigBuilder setQualityTypeMinDurationThreshold(Map<Integer, Long> qualityTypeMinDuration) {
        if (superResolutionConfig != null) {
            superResolutionConfig.qualityTypeMinDurationThreshold = qualityTypeMinDuration;
        }
        return this;
    }

    /**
     * Replaces the map instead of merging into it, so the default keys 360, 480, 540 and 720 are
     * gone unless the new map has them. The map reference is stored, not copied;
     * setResolutionMinDurationThreshold works the same way.
     */
    public SuperResolutionConfigBuilder setResolutionDurationThreshold(Map<Integer, Long> resolutionDuration) {
        if (superResolutionConfig != null) {
            superResolutionConfig.resolutionDurationThreshold = resolutionDuration;
        }
        return this;
    }

    public SuperResolutionConfigBuilder setResolutionMinDurationThreshold(Map<Integer, Long> resolutionMinDuration) {
        if (superResolutionConfig != null) {
            superResolutionConfig.resolutionMinDurationThreshold = resolutionMinDuration;
        }
        return this;
    }

    /**
     * Converts the boolean for the int field: true becomes 1, false becomes 0.
     */
    public SuperResolutionConfigBuilder setSRAsyncInit(boolean asyncInit) {
        if (superResolutionConfig != null) {
            superResolutionConfig.asyncInitSr = asyncInit ? 1 : 0;
        }
        return this;
    }

    public SuperResolutionConfigBuilder setVideoTimeThreshold(float threshold) {
        if (superResolutionConfig != null) {
            superResolutionConfig.videoTimePercentThreshold = threshold;
        }
        return this;
    }

    /**
     * Unlike the other sub-builders, this returns the result of set rather than the stored parent.
     * The two are the same object only if set returns its receiver.
     */
    public SimKitConfigBuilder withBuilder() {
        return simKitConfigBuilder.set(this);
    }
}

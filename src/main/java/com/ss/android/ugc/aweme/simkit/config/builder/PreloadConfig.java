/*
 * Plain holder of four preload values that PreloadConfigBuilder reads when a realtime callback
 * supplies them: progress threshold, offset from current, count and size in KB. The fields are
 * package-private and have no setters, so they are fixed by the constructors or by same-package
 * code. Arguments a constructor leaves out keep the defaults 100, 0, 5 and 800.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

/**
 * 预加载配置。可以创建一个实现 {@link RealtimePreloadConfigCallback}
 * 接口的 Callback 然后通过 {@link PreloadConfigBuilder#setRealtimePreloadConfigCallbackd(RealtimePreloadConfigCallback)}
 *  来设置，实时返回预加载配置
 *
 */
public class PreloadConfig {
    int progressThresholdToPreload = 100;
    int offsetFromCurrent = 0;
    int count = 5;
    int sizeInKB = 800;

    public PreloadConfig() {
    }

    /**
     * Offset and count keep their defaults of 0 and 5.
     */
    public PreloadConfig(int progressThresholdToPreload, int sizeInKB) {
        this.progressThresholdToPreload = progressThresholdToPreload;
        this.sizeInKB = sizeInKB;
    }

    public PreloadConfig(int progressThresholdToPreload, int offsetFromCurrent, int count, int sizeInKB) {
        this.progressThresholdToPreload = progressThresholdToPreload;
        this.offsetFromCurrent = offsetFromCurrent;
        this.count = count;
        this.sizeInKB = sizeInKB;
    }
}

/*
 * Supplies a PreloadConfig on demand; PreloadConfigBuilder.toPreloadTask calls it once per field.
 */
package com.ss.android.ugc.aweme.simkit.config.builder;

public interface RealtimePreloadConfigCallback {

    /**
     * @return 预加载配置
     */
    PreloadConfig getPreloadConfig();

}

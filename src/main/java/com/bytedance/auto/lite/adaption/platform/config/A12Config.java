/*
 * Holds a constant flag, set to false, that turns off background audio playback.
 */
package com.bytedance.auto.lite.adaption.platform.config;

public final class A12Config {
    // 是否支持应用在后台继续播放音频
    public final static boolean supportAudioBackgroundPlay = false;

    public static final A12Config INSTANCE = new A12Config();

    private A12Config() {
    }
}

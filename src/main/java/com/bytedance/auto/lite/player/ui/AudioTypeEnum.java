/*
 * Two audio content kinds, each a plain constant that carries no data.
 */
package com.bytedance.auto.lite.player.ui;

public enum AudioTypeEnum {
    // 普通音频
    AUDIO,
    // 音乐
    MUSIC
}

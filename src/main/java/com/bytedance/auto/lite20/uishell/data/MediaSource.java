/*
 * Lists nine media sources; reordering them changes each ordinal, UNKNOWN being 8.
 */
package com.bytedance.auto.lite20.uishell.data;

public enum MediaSource {
    DOUYIN,
    XIGUA,
    TOUTIAO,
    YUNTING,
    XIMALAYA,
    MCC,
    SODA,
    RADIO,
    UNKNOWN,
}

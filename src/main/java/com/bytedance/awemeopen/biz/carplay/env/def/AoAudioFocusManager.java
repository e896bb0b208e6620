/*
 * Handle for one context that requests and abandons audio focus and reports the focus state and
 * the stream.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

public interface AoAudioFocusManager {

    int requestAudioFocus();

    void abandonAudioFocus();

    boolean isAudioFocus();

    int getAudioStream();
}

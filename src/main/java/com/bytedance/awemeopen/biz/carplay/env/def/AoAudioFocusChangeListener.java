/*
 * Callback that reports an audio focus change along with its audio stream.
 */
package com.bytedance.awemeopen.biz.carplay.env.def;

public interface AoAudioFocusChangeListener {
    void onAudioFocusChange(int Focus , int audioStream);
}

/*
 * Lets a listen play button toggle playback and read playing state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.element.listen.play;

public interface ListenPlayElementAbility {

    void playOrPause();

    boolean isPlaying();
}

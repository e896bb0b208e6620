/*
 * Paired callbacks fired on entering and on leaving a buffering state.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.status;

public interface BufferingListener {
    void enterBuffering();

    void exitBuffering();
}

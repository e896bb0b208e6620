/*
 * Callbacks around the first frame: one before it and one once it is finished.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player.status;

public interface FirstFrameListener {
    void beforeFirstFrame();

    void finishFirstFrame();
}

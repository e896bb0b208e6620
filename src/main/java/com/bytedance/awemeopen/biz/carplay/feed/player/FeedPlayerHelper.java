/*
 * Two argument-free hooks, bind and unbind, for attaching and detaching a helper.
 */
package com.bytedance.awemeopen.biz.carplay.feed.player;

public interface FeedPlayerHelper {
    void bind();

    void unbind();
}

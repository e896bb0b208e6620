/*
 * Gives feed events the current index, the projection state, and the fromGroupId and hostEnterFrom
 * values.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.event;

public interface FeedEventSource {
    int currentIndex();

    boolean isVideoProjecting();

    String fromGroupId();

    String hostEnterFrom();
}

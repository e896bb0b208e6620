/*
 * FeedParams subtype that adds one mutable listenEntrance string, null until set, for listen-feed
 * requests.
 */
package com.bytedance.awemeopen.common.service.feed.recommend;

public final class ListenFeedParams extends FeedParams {
    private String listenEntrance;

    public final String getListenEntrance() {
        return this.listenEntrance;
    }

    public final void setListenEntrance(String listenEntrance) {
        this.listenEntrance = listenEntrance;
    }
}

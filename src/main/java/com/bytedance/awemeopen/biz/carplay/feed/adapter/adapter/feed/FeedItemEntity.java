/*
 * Lets a feed list diff match items, compare their contents and build a partial-update payload.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed;

public interface FeedItemEntity {

    boolean areItemsTheSame(FeedItemEntity other);

    boolean areContentsTheSame(FeedItemEntity other);

    FeedItemUpdate getChangePayload(FeedItemEntity other);

    int feedType();
}

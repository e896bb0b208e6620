/*
 * Six distinct feed item kind codes, 0 through 5; a new kind needs a value not already used here.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.feed;

public final class FeedItemEntityKt {

    public static final int FEED_TYPE_AWEME = 0;
    public static final int FEED_TYPE_SPECIAL = 1;
    public static final int FEED_TYPE_HOT = 2;
    public static final int FEED_TYPE_PLACEHOLDER = 3;
    public static final int FEED_TYPE_SERIES_CARD = 4;
    public static final int FEED_TYPE_EMPTY_PLACEHOLDER = 5;
}

package com.bytedance.awemeopen.bizmodels.feed.series;

import b5.c_2;

public final class SeriesWatchRecord {

    @c_2("watched_episode")
    private int watchedEpisode;

    @c_2("watched_item")
    private final String watchedItem;

    @c_2("watched_time")
    private long watchedTime;

    /**
     * watchedItem is final with no setter. It starts as an empty string, so it is not null by
     * default.
     */
    public SeriesWatchRecord() {
        this.watchedItem = "";
    }

    public final int getWatchedEpisode() {
        return this.watchedEpisode;
    }

    public final String getWatchedItem() {
        return this.watchedItem;
    }

    public final long getWatchedTime() {
        return this.watchedTime;
    }
}

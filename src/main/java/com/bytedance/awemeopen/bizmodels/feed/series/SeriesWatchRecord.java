/*
 * Holds where the viewer stopped in a series: episode number, item and watch time. Gson fills it,
 * since the class has no setters.
 */
package com.bytedance.awemeopen.bizmodels.feed.series;

import com.google.gson.annotations.SerializedName;

public final class SeriesWatchRecord {

    @SerializedName("watched_episode")
    private int watchedEpisode;

    @SerializedName("watched_item")
    private final String watchedItem;

    @SerializedName("watched_time")
    private long watchedTime;

    /**
     * Gson runs this constructor first, so watched_item reads as an empty string rather than null
     * when missing.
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

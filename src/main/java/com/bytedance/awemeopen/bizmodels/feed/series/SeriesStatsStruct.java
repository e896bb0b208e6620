/*
 * Holds a series' counters as Gson maps them: collect and play view counts, the current,
 * updated-to and total episode numbers, and the time of the last added item. Every field is a
 * primitive long, so a missing key reads as 0.
 */
package com.bytedance.awemeopen.bizmodels.feed.series;

import com.google.gson.annotations.SerializedName;

public final class SeriesStatsStruct {

    @SerializedName("collect_vv")
    private long collectVv;

    @SerializedName("current_episode")
    private long currentEpisode;

    @SerializedName("last_added_item_time")
    private long lastAddedItemTime;

    @SerializedName("play_vv")
    private long playVv;

    private long serialVersionUID;

    @SerializedName("total_episode")
    private long totalEpisode;

    @SerializedName("updated_to_episode")
    private long updatedToEpisode;

    public final long getCollectVv() {
        return this.collectVv;
    }

    public final long getCurrentEpisode() {
        return this.currentEpisode;
    }

    public final long getLastAddedItemTime() {
        return this.lastAddedItemTime;
    }

    public final long getPlayVv() {
        return this.playVv;
    }

    public final long getTotalEpisode() {
        return this.totalEpisode;
    }

    public final long getUpdatedToEpisode() {
        return this.updatedToEpisode;
    }

    /**
     * Completion is plain equality: updated_to_episode 12 with total_episode 12 gives true, and 10
     * with 12 gives false. When both keys are missing, both default to 0, so the result is true;
     * an updated-to value above the total gives false.
     */
    public final boolean isUpdateCompleted() {
        return this.updatedToEpisode == this.totalEpisode;
    }

    public final void setCollectVv(long collectVv) {
        this.collectVv = collectVv;
    }

    public final void setCurrentEpisode(long currentEpisode) {
        this.currentEpisode = currentEpisode;
    }

    public final void setLastAddedItemTime(long lastAddedItemTime) {
        this.lastAddedItemTime = lastAddedItemTime;
    }

    public final void setPlayVv(long playVv) {
        this.playVv = playVv;
    }

    public final void setTotalEpisode(long totalEpisode) {
        this.totalEpisode = totalEpisode;
    }

    public final void setUpdatedToEpisode(long updatedToEpisode) {
        this.updatedToEpisode = updatedToEpisode;
    }
}

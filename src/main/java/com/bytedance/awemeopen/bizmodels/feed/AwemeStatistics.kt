/*
 * Gson reads an item's counters under their snake_case keys, and an absent counter stays 0.
 */
package com.bytedance.awemeopen.bizmodels.feed

import com.google.gson.annotations.SerializedName

/**
 * The counters of an item.
 */
class AwemeStatistics : Cloneable {
    @SerializedName("aweme_id")
    var aid: String? = null

    @SerializedName("digg_count")
    var diggCount: Long = 0

    @SerializedName("comment_count")
    var commentCount: Long = 0

    @SerializedName("collect_count")
    var collectCount: Long = 0

    @SerializedName("share_count")
    var shareCount: Long = 0

    @SerializedName("play_count")
    var playCount: Long = 0

    /**
     * super.clone copies field by field, so the copy's counters can change without touching the
     * original. The id String is shared by both copies.
     */
    public override fun clone(): AwemeStatistics {
        return super.clone() as AwemeStatistics
    }

    override fun toString(): String {
        // aid is left out, so two items with equal counters print the same.
        return "AwemeStatistics{diggCount=$diggCount, commentCount=$commentCount, collectCount=$collectCount, " +
            "shareCount=$shareCount, playCount=$playCount}"
    }
}

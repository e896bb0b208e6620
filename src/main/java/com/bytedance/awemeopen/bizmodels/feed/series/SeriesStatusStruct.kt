/*
 * Holds a series' play, collect and episode counters, which Gson reads from the annotated JSON
 * keys; absent keys keep 0. equals and hashCode use the same six fields, so equal objects hash
 * alike.
 */
package com.bytedance.awemeopen.bizmodels.feed.series

import com.google.gson.annotations.SerializedName
import java.util.Objects

class SeriesStatusStruct {
    @SerializedName("play_vv")
    var playVv: Long = 0

    @SerializedName("collect_vv")
    var collectVv: Long = 0

    @SerializedName("current_episode")
    var currentEpisode: Long = 0

    @SerializedName("updated_to_episode")
    var updatedToEpisode: Long = 0

    @SerializedName("total_episode")
    var totalEpisode: Long = 0

    @SerializedName("last_added_item_time")
    var lastAddedItemTime: Long = 0
    private var serialVersionUID: Long = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is SeriesStatusStruct) {
            return false
        }
        // Negated "any field differs", which is the same as all six fields being equal.
        return !(playVv != other.playVv || collectVv != other.collectVv || currentEpisode != other.currentEpisode || updatedToEpisode != other.updatedToEpisode || totalEpisode != other.totalEpisode || lastAddedItemTime != other.lastAddedItemTime)
    }

    override fun hashCode(): Int {
        // Objects.hash boxes the six Longs in this order, so reordering them changes the resulting
        // hash.
        return Objects.hash(playVv, collectVv, currentEpisode, updatedToEpisode, totalEpisode, lastAddedItemTime)
    }

    override fun toString(): String {
        // Every field is always printed since none is nullable; the first ", " becomes the prefix,
        // e.g. "SeriesStatusStruct{play_vv=0, collect_vv=0, …}".
        return StringBuilder().append(", play_vv=").append(playVv).append(", collect_vv=").append(collectVv).append(", current_episode=").append(currentEpisode).append(", updated_to_episode=").append(updatedToEpisode).append(", total_episode=").append(totalEpisode).append(", last_added_item_time=").append(lastAddedItemTime).replace(0, 2, "SeriesStatusStruct{").append('}').toString()
    }
}

package com.bytedance.awemeopen.bizmodels.feed.mix

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A mix's counters: which episode an item is, how many episodes are out, and play and collect
 * counts.
 */
class MixStatisStruct : Serializable {
    @SerializedName("current_episode")
    var currentEpisode: Int = 0

    @SerializedName("updated_to_episode")
    var updatedToEpisode: Int = 0

    @SerializedName("play_vv")
    var playVv: Long = 0

    @SerializedName("collect_vv")
    var collectVv: Long = 0
}
